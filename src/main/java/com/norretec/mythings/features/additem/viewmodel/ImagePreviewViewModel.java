/*
 * Holds the state behind an image preview for one node: the node, its PhotoEntity rows, the image
 * paths derived from them, and the selected positions. fetchAllPhotos loads the node's photos
 * through PhotoLocalRepository. setPhotoEntityList stores the rows and rebuilds imageUrls from
 * them. In edit mode, addOrRemovePos toggles positions, and saveToSdCard copies each selected
 * image to the external folder, choosing an export route per path. selectedPos holds indexes into
 * imageUrls, so both must describe the same list.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.bumptech.glide.Glide;
import com.norretec.mythings.R;
import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.respository.local.PhotoLocalRepository;
import com.norretec.mythings.utils.FileUtils;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.observers.DisposableMaybeObserver;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class ImagePreviewViewModel extends AndroidViewModel {

    private NodeModel nodeModel;
    /**
     * Setters copy into this list, so a reference returned by getImageUrls stays the same object
     * across updates.
     */
    private List<String> imageUrls = new ArrayList<>();
    private List<PhotoEntity> photoEntityList = new ArrayList<>(8);
    /**
     * Selected indexes into imageUrls, kept in the order they were picked; addOrRemovePos keeps
     * each value at most once.
     */
    private List<Integer> selectedPos = new LinkedList<>();
    private boolean isEditMode;
    private PhotoLocalRepository photoLocalRepository;

    public ImagePreviewViewModel(Application application, PhotoLocalRepository photoLocalRepository) {
        super(application);
        this.photoLocalRepository = photoLocalRepository;
    }

    /**
     * setNodeModel must be called first, because with nodeModel null the getId() call throws
     * before any query is built. The observer gets at most one list, on the schedulers set by
     * RxUtil.applySchedulersMaybe.
     */
    public void fetchAllPhotos(DisposableMaybeObserver<List<PhotoEntity>> disposableMaybeObserver) {
        photoLocalRepository.getAllPhotos(nodeModel.getId())
                .compose(RxUtil.applySchedulersMaybe())
                .subscribe(disposableMaybeObserver);
    }

    public List<Integer> getSelectedPos() {
        return selectedPos;
    }

    public NodeModel getNodeModel() {
        return nodeModel;
    }

    public void setNodeModel(NodeModel nodeModel) {
        this.nodeModel = nodeModel;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    /**
     * Clears before copying, so passing this.imageUrls itself would leave it empty; updateUrls
     * avoids that by building a separate list.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls.clear();
        this.imageUrls.addAll(imageUrls);
    }

    public List<PhotoEntity> getPhotoEntityList() {
        return photoEntityList;
    }

    public void setPhotoEntityList(List<PhotoEntity> photoEntityList) {
        this.photoEntityList.clear();
        this.photoEntityList.addAll(photoEntityList);
        updateUrls();
    }

    /**
     * Maps each entity to its local URL one to one, so after this runs, index i in imageUrls
     * matches entry i of photoEntityList.
     */
    private void updateUrls() {
        List<String> imageUrlsTemp = new ArrayList<>();
        for (PhotoEntity photoEntity : photoEntityList) {
            imageUrlsTemp.add(photoEntity.getLocalUrl());
        }
        setImageUrls(imageUrlsTemp);
    }

    public void clearPos() {
        selectedPos.clear();
    }

    /**
     * Resource strings and directory paths are read once on the calling thread and captured by the
     * lambda. Inside the Completable, blockingForEach walks selectedPos in order. An exception
     * from an export, such as an IOException, stops the walk and reaches the observer as onError,
     * so later positions are not exported. doFinally clears the selection whether the save
     * completes, fails or is disposed.
     */
    public void saveToSdCard(DisposableCompletableObserver disposableCompletableObserver) {
        final String norretecDefaultString = getApplication().getString(R.string.path_default_icon);
        final String norretecExternalImagePath = FileUtils.getNorretecExternalPath();
        final String storedImagePath = FileUtils.getNorretecStoredPicsDirectoryPath(getApplication());
        final String norretecPics = getApplication().getString(R.string.path_pics);

        Completable.fromAction(() -> Observable.fromIterable(selectedPos)
                .blockingForEach(position -> {
                    String path = imageUrls.get(position);
                    if (!TextUtils.isEmpty(path)) {
                        // Stored URLs may be percent-encoded, and decoding first lets the contains
                        // checks match plain directory names. The checks run in this order, so a
                        // path containing the default-icon string takes that route even if it also
                        // matches the pics string or is a URL.
                        String imagePath = URLDecoder.decode(path, "UTF-8");
                        Timber.d("Image url" + imagePath);
                        if (imagePath.contains(norretecDefaultString)) {
                            exportBitmapToFile(imagePath, norretecExternalImagePath);
                        } else if (imagePath.contains(norretecPics)) {
                            exportInternalImageToStorage(imagePath, storedImagePath, norretecExternalImagePath);
                        } else if (URLUtil.isHttpUrl(imagePath) || URLUtil.isHttpsUrl(imagePath)) {
                            getBitmapAndSave(imagePath, norretecExternalImagePath);
                        } else {
                            exportOtherImagesToStorage(imagePath, norretecExternalImagePath);
                        }
                    }
                })).doFinally(() -> getSelectedPos().clear())
                .compose(RxUtil.applyCompletableSchedulers())
                .subscribe(disposableCompletableObserver);
    }

    /**
     * Leaving edit mode drops every selection, so old positions can't be saved or deleted later.
     */
    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        if (!isEditMode) {
            selectedPos.clear();
        }
    }

    /**
     * Glide's future get() blocks until the load finishes, so this call belongs on the background
     * path of saveToSdCard. An interrupted or failed load is only logged, and that image is
     * skipped rather than failing the whole save.
     */
    private void getBitmapAndSave(String imagePath, String destinationPath) {
        try {
            Bitmap srcBitMap = Glide.with(getApplication())
                    .load(imagePath)
                    .asBitmap()
                    .into(-1, -1)
                    .get();
            File file = FileUtils.exportBitmapToFile(srcBitMap, new File(destinationPath));
            Utils.startMediaScan(getApplication(), file);
        } catch (InterruptedException | ExecutionException e) {
            Timber.d(e.getMessage());
        }
    }

    /**
     * Only the file name is taken from the stored path, and the source is rebuilt under
     * storedImagePath. For example, "/files/pics" plus "a.jpg" gives "/files/pics/a.jpg" with a
     * "/" separator. A missing source is skipped without logging.
     */
    private void exportInternalImageToStorage(String currentImagePath, String storedImagePath,
                                              String norretecExternalImagePath) throws IOException {
        final String fileName = Utils.getFileNameFromPath(currentImagePath);
        final String sourcePathWithFileName =
                String.format("%s%s%s", storedImagePath, File.separator, fileName);
        File sourceFile = new File(sourcePathWithFileName);
        if (sourceFile.exists()) {
            File file = new File(norretecExternalImagePath);
            file = FileUtils.exportFile(sourceFile, file);
            Utils.startMediaScan(getApplication(), file);
        }
    }


    public void addOrRemovePos(int position) {
        if (selectedPos.contains(position)) {
            // The Integer cast selects List.remove(Object). Without it, remove(int) would delete
            // by index: with [2, 5], toggling 5 would throw IndexOutOfBoundsException instead of
            // removing the value 5.
            selectedPos.remove((Integer)position);
        } else {
            this.selectedPos.add(position);
        }
    }

    /**
     * Treats the decoded string as a plain file path; if nothing exists there, it logs the paths
     * and skips this position.
     */
    private void exportOtherImagesToStorage(String currentImagePath,
                                            String norretecExternalImagePath)
            throws IOException {
        File sourceFile = new File(currentImagePath);
        if (!sourceFile.exists()) {
            Timber.e("Path " + norretecExternalImagePath + " \n: "
                    + currentImagePath + "\n" + sourceFile.getPath());
            return;
        }
        File file = new File(norretecExternalImagePath);
        file = FileUtils.exportFile(sourceFile, file);
        Utils.startMediaScan(getApplication(), file);
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    private void exportBitmapToFile(String imagePath, String destinationPath) {
        // The drawable id is the second segment after splitting on the separator, so "icons/42"
        // gives ["icons", "42"] and id 42. If that segment isn't an integer, parseInt throws
        // NumberFormatException and the save fails.
        final int drawableId = Integer.parseInt(imagePath.split(File.separator)[1]);
        Bitmap srcBitmap = UiUtils.getBitmapFromVectorDrawable(getApplication(), drawableId);
        File file = new File(destinationPath);
        file = FileUtils.exportBitmapToFile(srcBitmap, file);
        Utils.startMediaScan(getApplication(), file);
    }
}
