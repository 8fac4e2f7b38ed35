/*
 * Persists lending details for a node. Create and delete are fire-and-forget tasks on the disk I/O
 * executor, update is a lazy Maybe, and reads return the DAO's streams directly.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.LendingInfoDao;
import com.norretec.mythings.db.local.entity.LendingInfoEntity;
import com.norretec.mythings.utils.AppExecutors;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

public class LendingInfoLocalRepository {

    private LendingInfoDao lendingInfoDao;
    private AppExecutors executor;

    public LendingInfoLocalRepository(LendingInfoDao lendingInfoDao, AppExecutors executor) {
        this.lendingInfoDao = lendingInfoDao;
        this.executor = executor;
    }

    /**
     * Returns before the insert runs and reports neither completion nor failure to the caller.
     */
    public void createLendingInfo(LendingInfoEntity lendingInfoEntity) {
        executor.diskIO()
                .execute(() -> lendingInfoDao.createLendingInfo(lendingInfoEntity));
    }

    /**
     * Once the DAO call returns, emits the same instance that was passed in, not a re-read row. A
     * DAO exception becomes onError.
     */
    public Maybe<LendingInfoEntity> updateLendingInfo(LendingInfoEntity lendingInfoEntity) {
        return Maybe.fromCallable(() -> {
            lendingInfoDao.updateLendingInfo(lendingInfoEntity);
            return lendingInfoEntity;
        });
    }

    /**
     * Queued on the disk I/O executor like createLendingInfo, so callers get no signal when it
     * finishes.
     */
    public void deleteLendingInfo(LendingInfoEntity lendingInfoEntity) {
        executor.diskIO()
                .execute(() -> lendingInfoDao.deleteLendingInfo(lendingInfoEntity));
    }

    /**
     * Both lookups take a node id. This one yields at most one value, while getLendingInfoById
     * hands back the DAO's Flowable.
     */
    public Maybe<LendingInfoEntity> getLendingInfo(String nodeId) {
        return lendingInfoDao.getLendingInfo(nodeId);
    }

    public Flowable<LendingInfoEntity> getLendingInfoById(String nodeId) {
        return lendingInfoDao.getLendingInfoById(nodeId);
    }
}
