/*
 * Builds a TagRepository from a TagDao and a MarkDeleteDao supplied by the graph. With no scope
 * annotation, each request yields a new repository.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.TagDao;
import com.norretec.mythings.respository.local.TagRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class TagModule {

    @Provides
    public TagRepository provideLocalRepository(TagDao tagDao, MarkDeleteDao markDeleteDao){
        return new TagRepository(tagDao, markDeleteDao);
    }
}
