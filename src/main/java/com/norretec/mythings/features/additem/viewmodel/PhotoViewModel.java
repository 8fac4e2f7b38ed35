/*
 * Passes photo operations through to PhotoLocalRepository. createPhoto subscribes by itself, runs
 * on the schedulers from RxUtil and starts a sync job after each result. The other methods return
 * the repository's Rx types unchanged, leaving threading and subscription to the caller.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.respository.local.PhotoLocalRepository;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.List;

public class PhotoViewModel extends ViewModel {

    private PhotoLocalRepository photoLocalRepository;

    public PhotoViewModel(PhotoLocalRepository photoLocalRepository) {
        this.photoLocalRepository = photoLocalRepository;
    }

    public void createPhoto(PhotoEntity photoEntity) {
        // startSync runs in doOnNext, so only after the repository emits a result; if creation
        // errors, no sync is started.
        photoLocalRepository.createPhoto(photoEntity)
                .compose(RxUtil.applyCommonSchedulers())
                .doOnNext(integer -> SyncJob.startSync())
                .subscribe();
    }

    /**
     * Package-private like deletePhotosWithIds; unlike createPhoto it neither switches schedulers
     * nor starts a sync.
     */
    Single<Integer> createOrUpdatePhoto(PhotoEntity photoEntity) {
        return photoLocalRepository.createOrUpdatePhoto(photoEntity);
    }

    /**
     * Maybe emits at most one list, or completes empty, while getAllPhotosByNodeId returns a
     * Flowable that may emit many lists.
     */
    public Maybe<List<PhotoEntity>> getAllPhotos(String nodeId) {
        return photoLocalRepository.getAllPhotos(nodeId);
    }

    public Flowable<List<PhotoEntity>> getAllPhotosByNodeId(String nodeId) {
        return photoLocalRepository.getAllPhotosByNodeId(nodeId);
    }

    Single<Integer> deletePhotosWithIds(Integer[] imageIds){
        return photoLocalRepository.deletePhotosWithIds(imageIds);
    }

}
