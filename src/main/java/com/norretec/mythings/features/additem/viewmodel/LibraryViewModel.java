/*
 * Queries the device's MediaStore for images, hands the resulting cursor to a local repository,
 * and publishes what the repository reads back as a list of BaseDataModel through one LiveData. A
 * caller first calls setCursor, with an empty bucket name to list albums or with an album's bucket
 * display name to list that album's images, then one of the fetch methods. Both fetch methods
 * write into the same LiveData returned by getAlbumList. Their subscriptions are collected in one
 * CompositeDisposable that is cleared with the ViewModel.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.respository.local.LibraryLocalRepository;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class LibraryViewModel extends ViewModel {

    /**
     * Columns read when listing albums: bucket id and bucket name identify the album, and DATA
     * gives the file path of the row's image.
     */
    private static final String[] PROJECTION_ALBUM = new String[]{
            MediaStore.Images.Media.BUCKET_ID,
            MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };

    /**
     * Columns read when listing the images inside one album: row id, file name and file path.
     */
    private static final String[] PROJECTION_IMAGE = new String[]{
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATA
    };

    private LibraryLocalRepository localRepository;
    private MutableLiveData<List<BaseDataModel>> albumList;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    /**
     * Package-private, so outside this package instances come through LibraryViewModelFactory.
     */
    LibraryViewModel(LibraryLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    public void setCursor(Context context, String bucketDisplayName) {
        // Without a bucket name all albums are queried, otherwise the images of that album
        Cursor cursor;
        if (TextUtils.isEmpty(bucketDisplayName)) {
            // No sort direction is given, so rows come in ascending DATE_ADDED order by SQL
            // default.
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION_ALBUM,
                    null,
                    null,
                    MediaStore.Images.Media.DATE_ADDED);
        } else {
            // The bucket name is bound to the "?" placeholder instead of being joined into the
            // selection text, so names with quotes match exactly as written.
            cursor = context.getContentResolver().query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    PROJECTION_IMAGE,
                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME + " =?",
                    new String[]{bucketDisplayName},
                    MediaStore.Images.Media.DATE_ADDED);
        }

        // The resolver's result, including a null cursor when the query cannot run, is passed on
        // unchanged.
        localRepository.setCursor(cursor);
    }

    public void fetchImages() {
        // The repository's list is copied into a new List<BaseDataModel>, because a list of a
        // subtype is not assignable to List<BaseDataModel> in Java generics. The copy is pre-sized
        // to the source. Each emission replaces the whole LiveData value.
        Disposable disposable = localRepository.fetchImages().map(albums -> {
            List<BaseDataModel> iDataModels = new ArrayList<>(albums.size());
            iDataModels.addAll(albums);
            return iDataModels;
        }).compose(RxUtil.applyCommonSchedulers()).subscribe(iDataModels -> getAlbumList().setValue(iDataModels));

        // Kept so onCleared can dispose the subscription.
        compositeDisposable.add(disposable);
    }

    public void fetchDetailImages() {
        // Same mapping as fetchImages and the same target LiveData, so whichever fetch emits last
        // decides what observers see.
        Disposable disposable = localRepository.fetchDetailImages().map(albums -> {
            List<BaseDataModel> iDataModels = new ArrayList<>(albums.size());
            iDataModels.addAll(albums);
            return iDataModels;
        }).compose(RxUtil.applyCommonSchedulers()).subscribe(iDataModels -> getAlbumList().setValue(iDataModels));
        compositeDisposable.add(disposable);
    }

    public MutableLiveData<List<BaseDataModel>> getAlbumList() {
        // Created lazily on first use, so observers and both fetch results share one instance.
        if (albumList == null) {
            albumList = new MutableLiveData<>();
        }
        return albumList;
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // clear disposes every added subscription, so no result is posted after the ViewModel is
        // gone.
        compositeDisposable.clear();
    }
}
