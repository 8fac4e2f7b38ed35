/*
 * Stores photo records and keeps their server copy in step. Updates and inserts through
 * createOrUpdatePhoto start the sync job once they succeed. Bulk deletes first write type 300
 * pending-deletion records for photos that have a positive cloud id. All returned streams are
 * lazy, so no database work happens until they are subscribed.
 */
package com.norretec.mythings.respository.local;

import com.norretec.mythings.db.local.dao.MarkDeleteDao;
import com.norretec.mythings.db.local.dao.PhotoDao;
import com.norretec.mythings.db.local.entity.MarkDeleteEntity;
import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.utils.DateConverter;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

public class PhotoLocalRepository {

    private PhotoDao photoDao;
    private MarkDeleteDao markDeleteDao;

    public PhotoLocalRepository(PhotoDao photoDao, MarkDeleteDao markDeleteDao) {
        this.photoDao = photoDao;
        this.markDeleteDao = markDeleteDao;
    }


    /**
     * Stamps both timestamps from one clock read. It emits 0 on success rather than any DAO
     * result, and unlike createOrUpdatePhoto it does not start a sync.
     */
    public Observable<Integer> createPhoto(PhotoEntity photoEntity) {
        return Observable.fromCallable(
                () -> {
                    Date date = DateConverter.toDate(System.currentTimeMillis());
                    photoEntity.setCreatedAt(date);
                    photoEntity.setUpDatedAt(date);
                    photoDao.createPhoto(photoEntity);
                    return 0;
                }
        );
    }

    public Single<Integer> createOrUpdatePhoto(PhotoEntity photoEntity) {
        // The branch is chosen when the method is called, from the id at that moment. An id above
        // zero means an update that writes only updatedAt (as epoch millis), the cloud node id,
        // order and the changed flag, so updatedAt must be non-null. Otherwise the whole entity
        // goes through the DAO's createOrUpdatePhoto and its long result is narrowed to int.
        return photoEntity.getId() > 0 ?
                Single.fromCallable(
                        () -> photoDao.updatePhotoEntity(photoEntity.getId(), photoEntity.getUpDatedAt().getTime(), photoEntity.getCloudNodeId(), photoEntity.getOrder(), photoEntity.getIsChanged())
                ).doOnSuccess(
                        integer -> SyncJob.startSync()
                )
                : Single.fromCallable(
                () -> (int) photoDao.createOrUpdatePhoto(photoEntity)
        ).doOnSuccess(
                integer -> SyncJob.startSync()
        );

    }

    public Maybe<List<PhotoEntity>> getAllPhotos(final String nodeId) {
        return photoDao.getAllPhotos(nodeId);
    }

    public Flowable<List<PhotoEntity>> getAllPhotosByNodeId(final String nodeId) {
        return photoDao.getAllPhotosByNodeId(nodeId);
    }

    private void markDeletion(PhotoEntity photoEntity) {
        // Photos without a positive cloud id are skipped, so no pending-deletion row is written
        // for them.
        if (photoEntity.getCloudId() > 0) {
            MarkDeleteEntity markDeleteEntity = new MarkDeleteEntity();
            markDeleteEntity.setCloudId(photoEntity.getCloudId());
            // type 300: photo deletion
            markDeleteEntity.setType(300);
            markDeleteDao.insert(markDeleteEntity);
        }
    }

    public Single<Integer> deletePhotosWithIds(Integer[] ids) {
        return Single.fromCallable(
                () -> {
                    // Marking runs before the delete so the per-id photo lookups can still find
                    // the rows.
                    markDeletionForBulkDelete(ids);
                    return photoDao.deletePhotosWithIds(ids);
                }
        );
    }

    private void markDeletionForBulkDelete(Integer[] ids) {
        // Each id is looked up separately. A failed or empty lookup is swallowed by
        // onErrorComplete, so that id is skipped rather than aborting the rest of the batch.
        Observable.just(Arrays.asList(ids))
                .flatMapIterable(integers -> integers)
                .flatMapMaybe(integer -> Maybe.fromSingle(photoDao.getPhoto(integer)).onErrorComplete())
                .doOnNext(this::markDeletion)
                .subscribe();
    }
}
