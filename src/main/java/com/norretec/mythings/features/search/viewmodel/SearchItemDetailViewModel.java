/*
 * Loads the parts of one item's detail screen (node data, photos, tags, product info and lending
 * info), each from its own view model, and pushes them to observers supplied by the caller. Every
 * loader first registers its observer in one CompositeDisposable, then shapes the source stream
 * with a debounce whose first emission goes through at once while later ones wait 300 ms, so a
 * burst of updates reaches the screen as its last value. The five first-time flags are shared
 * across calls, and onCleared disposes every registered observer when the ViewModel ends.
 */
package com.norretec.mythings.features.search.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.db.local.entity.LendingInfoEntity;
import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.db.local.entity.ProductInfoEntity;
import com.norretec.mythings.db.local.entity.TagEntity;
import com.norretec.mythings.features.additem.viewmodel.LendingInfoViewModel;
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.features.additem.viewmodel.PhotoViewModel;
import com.norretec.mythings.features.additem.viewmodel.ProductInfoViewModel;
import com.norretec.mythings.features.search.model.NodeEntityModel;
import com.norretec.mythings.features.search.model.SearchNodeModel;
import com.norretec.mythings.features.tags.viewmodel.TagNodeViewModel;
import com.norretec.mythings.model.LendingInfo;
import com.norretec.mythings.model.ProductInfo;
import com.norretec.mythings.utils.EventsHelper;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SearchItemDetailViewModel extends ViewModel {
    private int itemPosition;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    /**
     * One flag per loader; each turns false on that loader's first emission and never resets, so a
     * second call, even for a different id, waits 300 ms from its first item.
     */
    private boolean isNodeFirstTime = true;
    private boolean isPhotoFirstTime = true;
    private boolean isProductFirstTime = true;
    private boolean isTagFirstTime = true;
    private boolean isLendingFirstTime = true;

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    //Getting node Photos by ID
    public void getAllPhotos(String id, PhotoViewModel photoViewModel,
                             DisposableObserver<List<String>> photoUriObserver) {
        // Registering before subscribing ties the observer to onCleared, which disposes it and
        // stops delivery once the ViewModel is gone.
        compositeDisposable.add(photoUriObserver);
        photoViewModel.getAllPhotosByNodeId(id)
                .toObservable()
                .debounce(photoEntities -> {
                    Observable<List<PhotoEntity>> observable;
                    if (isPhotoFirstTime) {
                        isPhotoFirstTime = false;
                        observable = Observable.just(photoEntities);
                    } else {
                        observable = Observable.just(photoEntities)
                                .delay(300L,
                                        TimeUnit.MILLISECONDS);
                    }
                    return observable;
                })
                .debounce(300L,
                        TimeUnit.MILLISECONDS)
                .map(photoEntities -> {
                    // Keeps the photo order and yields an empty list when the node has no photos.
                    List<String> photoUri = new ArrayList<>();
                    for (PhotoEntity photoEntity : photoEntities) {
                        photoUri.add(photoEntity.getLocalUrl());
                    }
                    return photoUri;
                })
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(photoUriObserver);
    }

    //Getting node Tags by ID
    public void getAllTags(String id, SearchNodeModel searchNodeModel,
                           TagNodeViewModel tagNodeViewModel,
                           DisposableObserver<List<TagEntity>> disposableSubscriber) {
        compositeDisposable.add(disposableSubscriber);
        tagNodeViewModel.getTagEntitiesByNodeId(id)
                .toObservable()
                .debounce(tagEntityList -> {
                    Observable<List<TagEntity>> observable;
                    if (isTagFirstTime) {
                        isTagFirstTime = false;
                        observable = Observable.just(tagEntityList);
                    } else {
                        observable = Observable.just(tagEntityList).delay
                                (300L, TimeUnit.MILLISECONDS);
                    }
                    return observable;
                })
                .doOnNext(tagEntityList ->
                        searchNodeModel.setTag(buildCommaSeparatedTags(tagEntityList)))
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(disposableSubscriber);
    }

    //Getting node ProductInfo by ID
    public void getProductInfo(String id, ProductInfoViewModel productInfoViewModel,
                               DisposableObserver<ProductInfo> disposableSubscriber) {
        compositeDisposable.add(disposableSubscriber);
        productInfoViewModel.getProductInfoById(id)
                .toObservable()
                .debounce(productInfoEntity -> {
                    Observable<ProductInfoEntity> observable;
                    if (isProductFirstTime) {
                        isProductFirstTime = false;
                        observable = Observable.just(productInfoEntity);
                    } else {
                        observable = Observable.just(productInfoEntity)
                                .delay(300L,
                                        TimeUnit.MILLISECONDS);
                    }
                    return observable;
                })
                .map(EventsHelper::getProductInfo)
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(disposableSubscriber);
    }

    //Getting Node data from ID
    public void getNodeEntityModel(String id, NodeViewModel nodeViewModel,
                                   DisposableObserver<NodeEntityModel> nodeEntityModelDisposableSubscriber) {
        compositeDisposable.add(nodeEntityModelDisposableSubscriber);
        // Unlike the other loaders, the NodeEntityModel is delivered without any mapping.
        nodeViewModel.getNodeWithParentNameById(id)
                .toObservable()
                .debounce(nodeEntityModel -> {
                    Observable<NodeEntityModel> observable;
                    if (isNodeFirstTime) {
                        isNodeFirstTime = false;
                        observable = Observable.just(nodeEntityModel);
                    } else {
                        observable = Observable.just(nodeEntityModel)
                                .delay(300L,
                                        TimeUnit.MILLISECONDS);
                    }
                    return observable;
                })
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(nodeEntityModelDisposableSubscriber);
    }

    //Getting Lending info by ID
    public void getLendingInfo(String id, LendingInfoViewModel lendingInfoViewModel,
                               DisposableObserver<LendingInfo> disposableSubscriber) {
        compositeDisposable.add(disposableSubscriber);
        lendingInfoViewModel.getLendingInfoById(id)
                .toObservable()
                .debounce(lendingInfoEntity -> {
                    Observable<LendingInfoEntity> observable;
                    if (isLendingFirstTime) {
                        isLendingFirstTime = false;
                        observable = Observable.just(lendingInfoEntity);
                    } else {
                        observable = Observable.just(lendingInfoEntity)
                                .delay(300L,
                                        TimeUnit.MILLISECONDS);
                    }
                    return observable;
                })
                .map(EventsHelper::getLendingInfo)
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(disposableSubscriber);
    }

    //Building comma separated tags string for UI
    private String buildCommaSeparatedTags(List<TagEntity> tagEntityList) {
        // Joins tag names with commas and no spaces: for ["a", "b", "c"] the counter goes 3 to 2
        // and 2 to 1 with a comma each time, then to 0 with none, giving "a,b,c". An empty list
        // gives "", a null list throws NullPointerException at isEmpty, and a null tag name is
        // appended as "null".
        String returnString = "";
        if (!tagEntityList.isEmpty()) {
            StringBuilder stringBuilder = new StringBuilder();
            int counter = tagEntityList.size();
            for (TagEntity tagEntity : tagEntityList) {
                stringBuilder.append(tagEntity.getTagName());
                --counter;
                if (counter > 0) {
                    stringBuilder.append(",");
                }
            }
            returnString = stringBuilder.toString();
        }
        return returnString;
    }

    @Override
    protected void onCleared() {
        // After dispose the CompositeDisposable stays disposed, so any observer a loader adds
        // later is disposed at once instead of receiving data.
        compositeDisposable.dispose();
        super.onCleared();
    }
}
