/*
 * Lets the injector build a new CheckListRepository around a CheckListDao each time one is
 * requested.
 */
package com.norretec.mythings.di;

import com.norretec.mythings.db.local.dao.CheckListDao;
import com.norretec.mythings.respository.local.CheckListRepository;

import dagger.Module;
import dagger.Provides;

@Module
public class CheckListModule {

    @Provides
    public CheckListRepository provideCheckListRepository(CheckListDao checkListDao) {
        return new CheckListRepository(checkListDao);
    }
}
