/*
 * Builds a TagNodeRepository around the TagNodeDao the graph supplies. Being unscoped, each
 * request creates a new repository.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.TagNodeDao;
import com.norretec.mythings.respository.local.TagNodeRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class TagNodeModule {

    @Provides
    public TagNodeRepository provideLocalRepository(TagNodeDao tagDao){
        return new TagNodeRepository(tagDao);
    }
}
