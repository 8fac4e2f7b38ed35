/*
 * Backs an editable image grid: it keeps the image path list, a parallel list of grid display
 * models, and the selected positions. The path list may end with the "Add Photos" entry.
 * getImageList turns that entry into an AddPhotoModel, and addPhotosUrl and removeAddPhotosIfExist
 * maintain it with a cap of 8 entries. onItemMove reorders paths and grid models together.
 * deletePhotos and saveToSdCard act on the selected positions and clear them when done. imageUrls
 * is the caller's own list, so every change here is visible to whoever passed it in.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.URLUtil;

import com.bumptech.glide.Glide;
import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.Image;
import com.norretec.mythings.features.additem.model.RearrangeTip;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.model.AddPhotoModel;
import com.norretec.mythings.utils.FileUtils;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.observers.DisposableCompletableObserver;

import java.io.File;
import java.io.IOException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.ExecutionException;

import timber.log.Timber;

public class ItemGridImageViewModel extends AndroidViewModel {

    private NodeModel nodeModel;
    /**
     * Starts null, so setImageUrls must run before getImageList, onItemMove or deletePhotos, or
     * they fail with NullPointerException when they touch it.
     */
    private List<String> imageUrls;
    private List<BaseDataModel> gridList = new ArrayList<>();
    private List<Integer> selectedPos = new LinkedList<>();
    private boolean isEditMode;

    public ItemGridImageViewModel(Application application) {
        super(application);
    }

    public void setNodeModel(NodeModel nodeModel) {
        this.nodeModel = nodeModel;
    }

    public List<String> getImageUrls() {
        return imageUrls;
    }

    public void setImageUrls(List<String> imageUrls) {
        // Stores the given reference without copying, unlike setGridList, so later swaps and
        // removals change the caller's list too.
        this.imageUrls = imageUrls;
    }

    public List<BaseDataModel> getGridList() {
        return gridList;
    }

    /**
     * Copies the given models and appends a RearrangeTip, so gridList is one entry longer than the
     * input, with the tip last after each call.
     */
    public void setGridList(List<BaseDataModel> gridList) {
        this.gridList.clear();
        this.gridList.addAll(gridList);
        this.gridList.add(new RearrangeTip());
    }

    public List<Integer> getSelectedPos() {
        return selectedPos;
    }

    public boolean isEditMode() {
        return isEditMode;
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        if (!isEditMode) {
            selectedPos.clear();
        }
    }

    public void addOrRemovePos(int position) {
        if (selectedPos.contains(position)) {
            // The Integer cast picks remove(Object), so the value is removed rather than the
            // element at that index.
            selectedPos.remove((Integer)position);
        } else {
            this.selectedPos.add(position);
        }
    }

    public void clearPos() {
        selectedPos.clear();
    }

    /**
     * Moves one item by successive adjacent swaps, applied to both lists at the same indexes so
     * paths and grid models stay aligned. For example, moving 1 to 3 in [a, b, c, d] swaps (1,2)
     * then (2,3), giving [a, c, d, b]. Both lists need at least max(from, to) + 1 entries.
     */
    public void onItemMove(int fromPosition, int toPosition) {
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                Collections.swap(imageUrls, i, i + 1);
                Collections.swap(gridList, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                Collections.swap(imageUrls, i, i - 1);
                Collections.swap(gridList, i, i - 1);
            }
        }
    }

    /**
     * Builds fresh models on every call and keeps the order of imageUrls. The literal "Add Photos"
     * entry becomes an AddPhotoModel, and every other string becomes an Image holding that path.
     */
    public List<BaseDataModel> getImageList() {
        List<BaseDataModel> imageList = new ArrayList<>();
        List<String> urls = getImageUrls();
        for (String url : urls) {
            if ("Add Photos".equals(url)) {
                imageList.add(new AddPhotoModel());
            } else {
                Image image = new Image();
                image.setPath(url);
                imageList.add(image);
            }
        }
        return imageList;
    }

    /**
     * Routes each selected path as ImagePreviewViewModel does: the index is read against
     * imageUrls, the path is decoded, and the first matching check picks the default-icon,
     * internal-pics, HTTP(S) or plain-file export. An exception from an export ends the loop and
     * reaches the observer as an error. doFinally clears the selection in every outcome.
     */
    public void saveToSdCard(DisposableCompletableObserver disposableCompletableObserver) {
        final String norretecDefaultString = getApplication().getString(R.string.path_default_icon);
        final String norretecExternalImagePath = FileUtils.getNorretecExternalPath();
        final String storedImagePath = FileUtils.getNorretecStoredPicsDirectoryPath(getApplication());
        final String norretecPics = getApplication().getString(R.string.path_pics);

        Timber.d("List " + imageUrls + " " + selectedPos);
        Completable.fromAction(() -> Observable.fromIterable(selectedPos)
                .blockingForEach(position -> {
                    String path = imageUrls.get(position);
                    if (!TextUtils.isEmpty(path)) {
                        String imagePath = URLDecoder.decode(path, "UTF-8");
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
     * Blocks on Glide's future; if the load is interrupted or fails, the error is logged and only
     * that image is skipped.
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
            Timber.e(e);
        }
    }

    /**
     * Rebuilds the source as storedImagePath, the separator and the file name taken from the
     * stored path. If that file is missing, it logs the paths and returns without exporting.
     */
    private void exportInternalImageToStorage(String currentImagePath, String storedImagePath,
                                              String norretecExternalImagePath) throws IOException {
        final String fileName = Utils.getFileNameFromPath(currentImagePath);
        final String sourcePathWithFileName =
                String.format("%s%s%s", storedImagePath, File.separator, fileName);
        File sourceFile = new File(sourcePathWithFileName);
        if (!sourceFile.exists()) {
            Timber.e("Path " + fileName + " : "
                    + sourcePathWithFileName + "\n" + sourceFile.getPath());
            return;
        }
        File file = FileUtils.exportFile(sourceFile, new File(norretecExternalImagePath));
        Utils.startMediaScan(getApplication(), file);
    }

    private void exportOtherImagesToStorage(String currentImagePath,
                                            String norretecExternalImagePath)
            throws IOException {
        File sourceFile = new File(currentImagePath);
        if (!sourceFile.exists()) {
            Timber.e("Path " + norretecExternalImagePath + " \n: "
                    + currentImagePath + "\n" + sourceFile.getPath());
            return;
        }
        File file = FileUtils.exportFile(sourceFile, new File(norretecExternalImagePath));
        Utils.startMediaScan(getApplication(), file);
    }

    private void exportBitmapToFile(String imagePath, String destinationPath) {
        // Expects the drawable id as the second separator-delimited segment, for example
        // "icons/42" yields 42. A non-numeric segment makes parseInt throw and fails the save.
        final int drawableId = Integer.parseInt(imagePath.split(File.separator)[1]);
        Bitmap srcBitmap = UiUtils.getBitmapFromVectorDrawable(getApplication(), drawableId);
        File file = FileUtils.exportBitmapToFile(srcBitmap, new File(destinationPath));
        Utils.startMediaScan(getApplication(), file);
    }

    /**
     * intValue() makes remove delete by index, not by value. For example, selected [1, 3] on [a,
     * b, c, d, e] is sorted to [3, 1] and leaves [a, c, e]. addPhotosUrl then appends "Add Photos"
     * if it is absent and there is room. selectedPos is sorted in place and stays descending until
     * doFinally clears it.
     */
    public void deletePhotos(DisposableCompletableObserver disposableCompletableObserver) {
        Completable.fromAction(() -> {
            // Remove from the highest index down so earlier removals don't shift later ones
            Collections.sort(selectedPos, (integer, t1) -> t1.compareTo(integer));
            Timber.d("Selected pos " + selectedPos);
            Observable.fromIterable(selectedPos)
                    .forEach(pos -> getImageUrls().remove(pos.intValue()));
            Timber.d("New Image List " + getImageUrls());
            addPhotosUrl(getImageUrls());
        }).doFinally(() -> getSelectedPos().clear())
                .compose(RxUtil.applyCompletableSchedulers())
                .subscribe(disposableCompletableObserver);
    }

    /**
     * Appends the entry only when it is absent and the list has fewer than 8 entries: 7 photos
     * grow to 8, while 8 photos get nothing. It changes the list passed in, which deletePhotos
     * passes as imageUrls.
     */
    public void addPhotosUrl(List<String> imageUrls) {
        if (!imageUrls.contains("Add Photos")
                && imageUrls.size() < 8) {
            imageUrls.add("Add Photos");
        }
    }

    /**
     * remove(Object) drops only the first matching entry; addPhotosUrl adds the entry only when it
     * is absent.
     */
    public void removeAddPhotosIfExist() {
        if (getImageUrls().contains("Add Photos")) {
            getImageUrls().remove("Add Photos");
        }
    }
}
