/*
 * Thin layer over the checklist DAO: inserts and reads go straight to it, while updates are
 * wrapped in a lazy Single.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.CheckListDao;
import com.norretec.mythings.db.local.entity.CheckListEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class CheckListRepository {

    private CheckListDao checkListDao;


    public CheckListRepository(CheckListDao checkListDao) {
        this.checkListDao = checkListDao;
    }

    /**
     * Runs the insert synchronously on the caller's thread and accepts any number of entities,
     * including none.
     */
    public void insert(CheckListEntity... checkListEntity) {
        checkListDao.createCheckListItems(checkListEntity);
    }

    public Flowable<List<CheckListEntity>> getAllCheckList() {
        return checkListDao.getAllCheckListEntities();
    }

    public Single<Integer> update(CheckListEntity checkListEntity) {
        // Nothing is written until the Single is subscribed, and it then emits the DAO's integer
        // result.
        return Single.fromCallable(() -> checkListDao.update(checkListEntity));
    }
}
