/*
 * Exposes the bulk removal of pending-deletion records that lack a cloud id as a lazy Single.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.MarkDeleteDao;

import io.reactivex.Single;

public class MarkDeleteRepository {

    private MarkDeleteDao markDeleteDao;

    public MarkDeleteRepository(MarkDeleteDao markDeleteDao) {
        this.markDeleteDao = markDeleteDao;
    }

    /**
     * @return true if deletion successfully done
     */
    public Single<Boolean> deleteRecordsWithoutCloudID() {
        // A DAO exception surfaces as onError, so the Single never emits false.
        return Single.fromCallable(
                () -> {
                    markDeleteDao.deleteRecordsWithoutCloudID();
                    return true;
                }

        );
    }
}
