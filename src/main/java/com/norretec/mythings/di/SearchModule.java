/*
 * Builds a SearchLocalRepository from a SearchDao. Because the method is static, callers need no
 * SearchModule instance.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.respository.local.SearchLocalRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchModule {



    @Provides
    public static SearchLocalRepository provideProductRepository(SearchDao searchDao) {
        return new SearchLocalRepository(searchDao);

    }
}
