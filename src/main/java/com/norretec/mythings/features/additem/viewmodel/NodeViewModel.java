/*
 * Backs the item and folder screens with data from the local node repository: it turns stored
 * folder and item rows into header-sectioned display lists for the root page and for a single
 * folder, ordered by a stored sort preference, and publishes them through LiveData. After a node
 * is created, updated, deleted or moved, it walks up the parent chain and recomputes each
 * ancestor's total value, folder count and item count. It also builds the nested target trees used
 * by quick jump and move, and checks whether another entry may be created. List loads clear the
 * shared CompositeDisposable before subscribing, which also disposes anything else tracked there.
 * onCleared clears it as well.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;
import android.text.TextUtils;

import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.features.additem.model.ItemCountModel;
import com.norretec.mythings.features.home.fragment.ItemsFragment;
import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.features.home.model.ItemHeader;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.features.home.model.RootInfo;
import com.norretec.mythings.features.quickjump.model.QuickNodeModel;
import com.norretec.mythings.features.search.model.NodeEntityModel;
import com.norretec.mythings.features.search.model.SearchNodeModel;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.utils.NodeUtils;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.Utils;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class NodeViewModel extends ViewModel {

    private PreferenceUtils preferenceUtils;
    private NodeLocalRepository localRepository;

    /**
     * Index of the first item row in the last merged list, or -1 when that list had no items.
     * mergeFolderItemListWithHeaders rewrites it on every emission, so it always describes the
     * most recent list.
     */
    private int itemPosition = -1;
    /**
     * Index of the first folder row in the last merged list, or -1 when that list had no folders.
     * Like itemPosition, it is overwritten on every emission.
     */
    private int folderPosition = -1;

    /**
     * Holds the root-info subscription, the current list subscriber and the current sort observer.
     * Each list load clears it, so only the latest list subscription stays alive, and earlier
     * tracked work is disposed with it.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private MutableLiveData<Resource<RootInfo>> rootInfoMutableLiveData = new MutableLiveData<>();
    /**
     * Observer from the most recent sortListByType call. Its own onComplete removes whichever
     * observer this field holds at that moment.
     */
    private DisposableObserver<List<BaseItemType>> sortListDisposableObserver;
    /**
     * Created lazily by getNodeEntityLiveList. The list subscribers write to it directly, so that
     * getter must have been called before the first list emission arrives.
     */
    private MutableLiveData<List<BaseItemType>> nodeEntityLiveList;

    public NodeViewModel(NodeLocalRepository localRepository,
                         PreferenceUtils preferenceUtils) {
        this.localRepository = localRepository;
        this.preferenceUtils = preferenceUtils;
    }

    // Get Folder count & Item count on the root page
    public void getRootInfo() {
        // Single.zip waits for both counts and combines them into one RootInfo. Only a success
        // Resource is ever posted to the LiveData.
        Disposable subscribe = Single.zip(localRepository.getRootFolderCount(), localRepository.getRootItemCount(),
                (folderCount, itemCount) -> {
                    RootInfo rootInfo = new RootInfo();
                    rootInfo.setFolderCount(folderCount);
                    rootInfo.setItemCount(itemCount);
                    return rootInfo;
                })
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(rootInfo -> rootInfoMutableLiveData.setValue(Resource.success(rootInfo)));
        compositeDisposable.add(subscribe);
    }

    public LiveData<Resource<RootInfo>> getRootInfoLiveData() {
        return rootInfoMutableLiveData;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public int getFolderPosition() {
        return folderPosition;
    }

    //---------------------------------------------------------------------------------------------
    //------------------------------------- Common work -------------------------------------------
    //---------------------------------------------------------------------------------------------

    public Single<NodeEntity> createNode(NodeEntity nodeToCreate) {

        // With no name given, a default name is derived from how many siblings of the same kind
        // already exist under the parent. For example, 2 existing items give "Item 3". A non-empty
        // name is inserted unchanged.
        if (TextUtils.isEmpty(nodeToCreate.getName())) {
            // The returned Single is cold. Nothing is counted or inserted until the caller
            // subscribes.
            return localRepository.getChildCount(nodeToCreate.getParentId(), nodeToCreate.getIsLeafItem())
                    .map(integer -> {
                        populateName(nodeToCreate, integer);
                        Timber.d("Node create " + nodeToCreate);
                        return nodeToCreate;
                    })
                    .flatMap(nodeEntity -> {
                        // The ancestor refresh runs on its own io task and is not awaited, so the
                        // created entity is emitted before the parents' totals are rewritten.
                        return localRepository.createNode(nodeToCreate)
                                .map(nodeEntity1 -> {
                                    Timber.d("Node create 2 " + nodeEntity1);
                                    recursivelyUpdateValue(nodeEntity1.getParentId());
                                    return nodeEntity1;
                                });
                    });

        } else {
            // A name was supplied, so the node is inserted directly, followed by the same
            // fire-and-forget ancestor refresh.
            return localRepository.createNode(nodeToCreate)
                    .map(nodeEntity -> {
                        Timber.d("node after creation");
                        recursivelyUpdateValue(nodeEntity.getParentId());
                        return nodeEntity;
                    });
        }
    }

    /**
     * Recomputes the stored totals of parentId and then of each of its ancestors in turn, stopping
     * when an ancestor has a null parent id. Every level runs in its own Completable on the io
     * scheduler. Callers are not notified when the walk finishes, and the work is not tracked in
     * compositeDisposable.
     */
    private void recursivelyUpdateValue(String parentId) {
        if (parentId != null) {
            // The lambda subscribes to the repository calls itself. The loaded parent is changed
            // in place and then written back with updateNode.
            Completable.fromAction(() -> {
                        localRepository.getNode(parentId)
                                .map(parentNode -> {

                                    // Update Folder value
                                    parentNode.setTotalValue(localRepository.getTotalValue(parentNode.getId()));

                                    // Update Folder count
                                    localRepository.getChildCountSum(parentNode.getId(), 0)
                                            .subscribe(nodeCountModel -> {
                                                // The folder count is set inside this callback. It
                                                // adds the child item-count sum, the direct child
                                                // count and the default-quantity count, all queried
                                                // with flag 0. For example, 4 + 2 + 1 gives 7.
                                                int defaultQuantityCount = localRepository.getDefaultQuantityCount(parentNode.getId(), 0);
                                                parentNode.setFolderCount((nodeCountModel.getItemCountSum() + nodeCountModel.getChildCount()) + defaultQuantityCount);
                                            });

                                    // Update Item count
                                    int qtyCount = localRepository.getSumQuantityOfItems(parentNode.getId());
                                    // The item count is the summed quantity of items in this
                                    // folder plus the item counts stored on its child folders. For
                                    // example, quantities totalling 5 plus folder counts of 3 give
                                    // 8.
                                    int folderItemCount = localRepository.getItemCountOfFolders(parentNode.getId());
                                    parentNode.setItemCount(qtyCount + folderItemCount);

                                    // update parent to db
                                    localRepository.updateNode(parentNode).subscribe(new DisposableSingleObserver<NodeEntity>() {
                                        @Override
                                        public void onSuccess(NodeEntity nodeEntity) {
                                            Timber.d("Parent: node success " + nodeEntity);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            Timber.d(e);
                                        }
                                    });

                                    // Update recursively
                                    recursivelyUpdateValue(parentNode.getParentId());

                                    // The map must return a value, so the updated parent is
                                    // returned. The recursive call just above has already started
                                    // refreshing the next ancestor.
                                    return parentNode;
                                })
                                .subscribe();
                    }
            )
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    public Single<NodeEntity> getNode(String nodeId) {
        return localRepository.getNode(nodeId);
    }

    public Flowable<NodeEntityModel> getNodeWithParentNameById(String nodeId) {
        return localRepository.getNodeWithParentNameById(nodeId);
    }

    /**
     * Same contract as createNode's direct path. The saved entity is passed on, and its parent
     * chain is refreshed asynchronously.
     */
    Single<NodeEntity> updateNode(NodeEntity nodeToUpdate) {
        return localRepository.updateNode(nodeToUpdate)
                .flatMap(nodeEntity -> {
                    recursivelyUpdateValue(nodeEntity.getParentId());
                    return Single.just(nodeEntity);
                });
    }

    /**
     * Lazily creates the shared list LiveData. The same instance is returned on every later call,
     * so all list loaders publish to one observer.
     */
    public MutableLiveData<List<BaseItemType>> getNodeEntityLiveList() {
        if (nodeEntityLiveList == null) {
            nodeEntityLiveList = new MutableLiveData<>();
        }
        return nodeEntityLiveList;
    }

    public void deleteNodes(String parentId, String[] nodeIds, Long[] deleteCloudNodeIds) {
        // The parent chain is refreshed only after the delete completes. This subscription is not
        // added to compositeDisposable, so onCleared does not cancel it.
        localRepository.deleteNodes(nodeIds, deleteCloudNodeIds)
                .doOnComplete(() -> {
                    recursivelyUpdateValue(parentId);
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    public void deleteNode(NodeModel nodeModel) {
        // Deletes by both cloud id and local id. The former parent's totals are then recomputed
        // once the delete completes.
        localRepository.deleteNode(nodeModel.getCloudId(), nodeModel.getId())
                .doOnComplete(() -> {
                    recursivelyUpdateValue(nodeModel.getParentId());
                })
                .subscribeOn(Schedulers.io())
                .subscribe();
    }

    //---------------------------------------------------------------------------------------------
    //--------------------------------- Home page ROOT work --------------------------------------
    //---------------------------------------------------------------------------------------------
    public void getNodesWithHeader() {
        // Captures the preference at subscription time so that each emission can detect a sort
        // change made since.
        int sortPreference = getSortPreference();
        DisposableSubscriber<List<BaseItemType>> disposableEntityList =
                new DisposableSubscriber<List<BaseItemType>>() {
                    @Override
                    public void onNext(List<BaseItemType> nodeEntities) {
                        // When the stored preference differs from the captured one, the list is
                        // reloaded with the new order instead of being published. The reload
                        // clears compositeDisposable, which disposes this subscriber.
                        int sortPref = getSortPreference();
                        if (sortPreference == sortPref) {
                            nodeEntityLiveList.setValue(nodeEntities);
                        } else {
                            // Writes back the value that was just read before reloading.
                            // getNodesWithHeader then re-reads it from preferences.
                            setSortPreference(sortPref);
                            getNodesWithHeader();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e("onError ", t);
                    }

                    @Override
                    public void onComplete() {
                        Timber.e("onComplete getNodesWithHeader ");
                    }
                };
        Flowable<List<BaseItemType>> flowableListEntities =
                getFlowableNodeListSorted(sortPreference)
                        .compose(RxUtil.applySchedulersFlowable());

        // The clear must happen before the new subscriber is added. Otherwise the previous list
        // subscription would keep emitting alongside the new one.
        compositeDisposable.clear();
        compositeDisposable.add(disposableEntityList);
        flowableListEntities.subscribe(disposableEntityList);
    }

    /**
     * Same root list, but the caller supplies and owns the subscriber. It is not added to
     * compositeDisposable, so the caller must dispose it.
     */
    public void getNodesWithHeader(DisposableSubscriber<List<BaseItemType>> listDisposableSubscriber) {
        int sortPreference = getSortPreference();
        Flowable<List<BaseItemType>> flowableListEntities =
                getFlowableNodeListSorted(sortPreference)
                        .compose(RxUtil.applySchedulersFlowable());

        flowableListEntities.subscribe(listDisposableSubscriber);
    }

    private Flowable<List<BaseItemType>> getFlowableNodeListSorted(int sortPreference) {
        // 1: name asc, 2: name desc, 3: newest first, 4: oldest first, 5: manual
        Timber.d("Flowable sorted " + sortPreference);
        Flowable<List<BaseItemType>> flowableListEntities;
        // Preference values: 1 name ascending, 2 name descending, 3 newest first, 4 oldest first,
        // 5 manual. getSortPreference never returns 0, but any other stored value falls through to
        // the unsorted repository query.
        switch (sortPreference) {
            case 1:
                flowableListEntities = sortedNameAsc();
                break;
            case 2:
                flowableListEntities = sortedNameDesc();
                break;
            case 3:
                flowableListEntities = sortedDateDesc();
                break;
            case 4:
                flowableListEntities = sortedDateAsc();
                break;
            case 5:
                flowableListEntities = sortedManually();
                break;
            default:
                flowableListEntities = getFlowableNodeListDefault();
                break;
        }
        return flowableListEntities;
    }

    private Flowable<List<BaseItemType>> sortedNameAsc() {
        // Flag 0 supplies the folder list and flag 1 the item list, matching the parameter order
        // of mergeFolderItemListWithHeaders. zip pairs the two streams one emission at a time.
        return Flowable.zip(
                localRepository.getRootNodesAscByName(0),
                localRepository.getRootNodesAscByName(1),
                this::mergeFolderItemListWithHeaders);
    }

    private Flowable<List<BaseItemType>> sortedNameDesc() {
        return Flowable.zip(
                localRepository.getRootNodesDescByName(0),
                localRepository.getRootNodesDescByName(1),
                this::mergeFolderItemListWithHeaders);
    }

    private Flowable<List<BaseItemType>> sortedDateAsc() {
        return Flowable.zip(
                localRepository.getRootNodesAscByDate(0),
                localRepository.getRootNodesAscByDate(1),
                this::mergeFolderItemListWithHeaders);
    }

    private Flowable<List<BaseItemType>> sortedManually() {
        // Both manual-order streams are debounced by 200 ms, so a burst of custom-sort writes
        // yields one merged list built from the latest values.
        return Flowable.zip(
                localRepository.getRootNodesAscByCustomSort(0).debounce(200, TimeUnit.MILLISECONDS),
                localRepository.getRootNodesAscByCustomSort(1).debounce(200, TimeUnit.MILLISECONDS),
                this::mergeFolderItemListWithHeaders);
    }

    private Flowable<List<BaseItemType>> sortedDateDesc() {
        return Flowable.zip(
                localRepository.getRootNodesDescByDate(0),
                localRepository.getRootNodesDescByDate(1),
                this::mergeFolderItemListWithHeaders);
    }

    private Flowable<List<BaseItemType>> getFlowableNodeListDefault() {
        // Used for preference values outside 1 to 5. Folders and items come back in the
        // repository's default order.
        return Flowable.zip(
                localRepository.geAllRootNodes(0),
                localRepository.geAllRootNodes(1),
                this::mergeFolderItemListWithHeaders);
    }

    //---------------------------------------------------------------------------------------------
    //------------------------------------- Fragment work -------------------------------------------
    //---------------------------------------------------------------------------------------------
    public void getNodesWithHeader(String parentId) {
        int sortPreference = getSortPreference();

        DisposableSubscriber<List<BaseItemType>> disposableEntityList =
                new DisposableSubscriber<List<BaseItemType>>() {
                    @Override
                    public void onNext(List<BaseItemType> nodeEntities) {
                        Timber.i("disposableEntityList onNext ");
                        Timber.d("Thread onNext " + Thread.currentThread().getName());
                        // Unlike the root loader, this subscriber publishes every emission without
                        // re-checking the sort preference.
                        nodeEntityLiveList.setValue(nodeEntities);
                    }

                    @Override
                    public void onError(Throwable t) {
                        Timber.e("onError ", t);
                    }

                    @Override
                    public void onComplete() {
                        Timber.e("getNodesWithHeader with header onComplete ");
                    }
                };
        Flowable<List<BaseItemType>> flowableListEntities =
                getFlowableNodeListSorted(parentId, sortPreference)
                        .compose(RxUtil.applySchedulersFlowable());

        // Clearing first means switching folders stops the previous folder's subscription before
        // the new one starts.
        compositeDisposable.clear();
        compositeDisposable.add(disposableEntityList);
        flowableListEntities.subscribe(disposableEntityList);
    }

    private Flowable<List<BaseItemType>> getFlowableNodeListSorted(String parentId, int sortPreference) {
        // by default name ascending
        Timber.d("Sort pref " + sortPreference);

        Flowable<List<BaseItemType>> flowableListEntities;
        // Same preference mapping as the root version, except that manual order uses the
        // per-parent custom-sort query.
        switch (sortPreference) {
            case 1:
                flowableListEntities = sortedNameAsc(parentId);
                break;
            case 2:
                flowableListEntities = sortedNameDesc(parentId);
                break;
            case 3:
                flowableListEntities = sortedDateDesc(parentId);
                break;
            case 4:
                flowableListEntities = sortedDateAsc(parentId);
                break;
            case 5:
                flowableListEntities = sortedCustomSortAsc(parentId);
                break;
            default:
                // For a folder, unknown preference values fall back to name ascending rather than
                // to an unsorted query.
                flowableListEntities = sortedNameAsc(parentId);
                break;
        }
        return flowableListEntities;
    }


    private Flowable<List<BaseItemType>> sortedNameAsc(String parentId) {
        return Flowable.zip(
                localRepository.getNodesAscByName(parentId, 0),
                localRepository.getNodesAscByName(parentId, 1),
                this::mergeFolderItemListWithHeaders);
    }

    private List<BaseItemType> mergeFolderItemListWithHeaders(List<NodeEntity> folderEntityList,
                                                              List<NodeEntity> itemEntityList) {
        // Builds rows as optional FOLDERS header (type 0) and folders, optional ITEMS header (type
        // 1) and items, then a type-3 footer. For example, 2 folders and 3 items give FOLDERS, f1,
        // f2, ITEMS, i1, i2, i3, footer. Here folderPosition is 1 and itemPosition is 4.
        List<BaseItemType> baseItemTypeList = new ArrayList<>();
        if (!folderEntityList.isEmpty()) {
            baseItemTypeList.add(new ItemHeader("FOLDERS", 0));
            // Recorded after the header is added, so it points at the first folder row, not at the
            // header.
            folderPosition = baseItemTypeList.size();
            baseItemTypeList.addAll(buildNodeModelList(folderEntityList));
        } else {
            folderPosition = -1;
        }
        if (!itemEntityList.isEmpty()) {
            baseItemTypeList.add(new ItemHeader("ITEMS", 1));
            itemPosition = baseItemTypeList.size();
            baseItemTypeList.addAll(buildNodeModelList(itemEntityList));
        } else {
            itemPosition = -1;
        }
        // The footer is only added when at least one section exists. With no folders and no items,
        // the list stays empty and both positions are -1.
        if (!baseItemTypeList.isEmpty()) {
            // footer entry
            baseItemTypeList.add(new ItemHeader("ITEMS", 3));
        }

        return baseItemTypeList;
    }

    private Flowable<List<BaseItemType>> sortedNameDesc(String parentId) {
        return Flowable.zip(
                localRepository.getNodesDescByName(parentId, 0),
                localRepository.getNodesDescByName(parentId, 1),
                this::mergeFolderItemListWithHeaders);
    }

    private Flowable<List<BaseItemType>> sortedDateAsc(String parentId) {
        return Flowable.zip(
                localRepository.getNodesAscByDate(parentId, 0),
                localRepository.getNodesAscByDate(parentId, 1),
                this::mergeFolderItemListWithHeaders);
    }

    private Flowable<List<BaseItemType>> sortedDateDesc(String parentId) {
        return Flowable.zip(
                localRepository.getNodesDescByDate(parentId, 0),
                localRepository.getNodesDescByDate(parentId, 1),
                this::mergeFolderItemListWithHeaders);
    }

    private Flowable<List<BaseItemType>> sortedCustomSortAsc(String parentId) {
        return Flowable.zip(
                localRepository.getNodesAscByCustomSort(parentId, 0).debounce(200, TimeUnit.MILLISECONDS),
                localRepository.getNodesAscByCustomSort(parentId, 1).debounce(200, TimeUnit.MILLISECONDS),
                this::mergeFolderItemListWithHeaders);
    }

    public void sortListByType(List<BaseItemType> baseItemTypeList, int sortType, ItemsFragment.ObserverInterface observerInterface) {
        // Sorts the given list in place through subList views, so the caller's list is reordered
        // even though onNext passes nothing back to the interface.
        Observable.fromCallable(() -> sortList(baseItemTypeList, sortType))
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(getSortListDisposableObserver(observerInterface));
    }

    private DisposableObserver<List<BaseItemType>> getSortListDisposableObserver(ItemsFragment.ObserverInterface observerInterface) {
        // The observer only forwards lifecycle signals to the fragment's interface. It is tracked
        // in compositeDisposable until it completes.
        sortListDisposableObserver = new DisposableObserver<List<BaseItemType>>() {
            @Override
            public void onNext(List<BaseItemType> baseItemTypeList) {
                Timber.d("Node onNext " + baseItemTypeList);
                observerInterface.onNext();
            }

            @Override
            public void onError(Throwable e) {
                Timber.d("Node Throw " + e);
                observerInterface.onError(e);
            }

            @Override
            public void onComplete() {
                Timber.d("Node onComplete ");
                observerInterface.onComplete();
                // remove also disposes the observer. This keeps finished sort observers from
                // piling up in the composite.
                if (sortListDisposableObserver != null) {
                    compositeDisposable.remove(sortListDisposableObserver);
                }
            }
        };
        compositeDisposable.add(sortListDisposableObserver);
        return sortListDisposableObserver;
    }

    private List<BaseItemType> sortList(List<BaseItemType> baseItemTypeList, int sortType) {
        // Expects the list shape built by mergeFolderItemListWithHeaders, with a header at index 0
        // and the footer last. An empty list makes get(0) throw.
        ItemHeader folderHeader = (ItemHeader) baseItemTypeList.get(0);
        ItemHeader itemTypeHeader;
        if (folderHeader.getItemType() == 1) {
            // No folder section, so everything between the ITEMS header and the footer is sorted.
            // For example, a size of 5 sorts indices 1 to 3.
            Collections.sort(baseItemTypeList.subList(1, baseItemTypeList.size() - 1), getComparatorByType(sortType));
        } else if (folderHeader.getItemType() == 0) {
            itemTypeHeader = null;
            // Finds the ITEMS header's index. If no element has type 1, the loop runs off the end
            // and the value equals the list size.
            int itemHeaderPosition = 0;
            for (BaseItemType baseItemType : baseItemTypeList) {
                if (baseItemType.getItemType() == 1) {
                    itemTypeHeader = (ItemHeader) baseItemType;
                    break;
                }
                itemHeaderPosition++;
            }

            Timber.d("baseItemTypeList size " + baseItemTypeList.size());
            Timber.d("itemHeaderPosition " + itemHeaderPosition);

            // Folders lie between index 1 and the ITEMS header. Without items, the end becomes
            // size - 1 to leave out the footer. With FOLDERS, f1, f2, ITEMS, i1, i2, i3, footer,
            // the position is 3, so subList(1, 3) covers f1 and f2.
            Collections.sort(baseItemTypeList.subList(1, itemHeaderPosition == baseItemTypeList.size() ? itemHeaderPosition - 1 : itemHeaderPosition), getComparatorByType(sortType));
            if (itemTypeHeader != null) {
                // Items lie after the ITEMS header and before the footer. In the same example,
                // subList(4, 7) covers i1 to i3.
                Collections.sort(baseItemTypeList.subList(itemHeaderPosition + 1, baseItemTypeList.size() - 1), getComparatorByType(sortType));
            }
        } else {
            // The first row is neither a folder nor an item header, so the list is returned
            // untouched.
            return baseItemTypeList;
        }
        return baseItemTypeList;
    }

    private Comparator<BaseItemType> getComparatorByType(int type) {
        Comparator<BaseItemType> comparator;
        switch (type) {
            case 1:
                comparator = getNameAscComparator();
                break;
            case 2:
                comparator = getNameDescComparator();
                break;
            case 3:
                comparator = getNewestTopComparator();
                break;
            case 4:
                comparator = getOldestTopComparator();
                break;
            case 5:
                comparator = getManualSortComparator();
                break;
            default:
                comparator = getNameAscComparator();
        }
        return comparator;
    }

    private Comparator<BaseItemType> getNameAscComparator() {
        // Every comparator casts both rows to NodeModel, so the sorted ranges must never include
        // header or footer rows.
        return (nodeEntity1, nodeEntity2) -> ((NodeModel) nodeEntity1).getName().compareToIgnoreCase(((NodeModel) nodeEntity2).getName());
    }

    private Comparator<BaseItemType> getNameDescComparator() {
        return (nodeEntity1, nodeEntity2) -> ((NodeModel) nodeEntity2).getName().compareToIgnoreCase(((NodeModel) nodeEntity1).getName());
    }

    private Comparator<BaseItemType> getNewestTopComparator() {
        // The operands are swapped, so larger createdAt values, the newest, come first.
        return (nodeEntity1, nodeEntity2) -> ((NodeModel) nodeEntity2).getCreatedAt().compareTo(((NodeModel) nodeEntity1).getCreatedAt());
    }

    private Comparator<BaseItemType> getOldestTopComparator() {
        return (nodeEntity1, nodeEntity2) -> ((NodeModel) nodeEntity1).getCreatedAt().compareTo(((NodeModel) nodeEntity2).getCreatedAt());
    }

    private Comparator<BaseItemType> getManualSortComparator() {
        // Plain three-way comparison of customSort without subtraction, so extreme values cannot
        // wrap around.
        return (nodeEntity1, nodeEntity2) -> ((NodeModel) nodeEntity1).getCustomSort() < ((NodeModel) nodeEntity2).getCustomSort() ? -1
                : (((NodeModel) nodeEntity1).getCustomSort() > ((NodeModel) nodeEntity2).getCustomSort() ? 1 : 0);
    }

    private List<NodeModel> buildNodeModelList(List<NodeEntity> nodeEntities) {
        List<NodeModel> nodeModelList = new ArrayList<>();
        Timber.d("Fetching nodes " + nodeEntities.size());
        for (NodeEntity nodeEntity : nodeEntities) {
            nodeModelList.add(mapEntityToModel(nodeEntity));
        }
        return nodeModelList;
    }

    private NodeModel mapEntityToModel(NodeEntity nodeEntity) {
        // Copies the display fields and formats the count, value and quantity through Utils. The
        // value is formatted with the stored country currency.
        NodeModel.Builder builder = new NodeModel.Builder()
                .createdAt(nodeEntity.getCreatedAt())
                .formattedCount(Utils.getFolderItemCount(nodeEntity.getFolderCount(), nodeEntity.getItemCount()))
                .formattedValue(getFormattedValue(nodeEntity))
                .id(nodeEntity.getId())
                .cloudId(nodeEntity.getCloudId())
                .parentId(nodeEntity.getParentId())
                .name(nodeEntity.getName())
                .level(nodeEntity.getLevel())
                .isLeafItem(nodeEntity.isLeafItem())
                .thumbnailUri(nodeEntity.getThumbnailPath())
                .formattedQuantity(Utils.getFormattedQuantity(nodeEntity.getQuantity()))
                .tertiaryInfo(getTagsNotesOrFormattedValue(nodeEntity))
                .isChanged(nodeEntity.getChanged())
                .cloudId(nodeEntity.getCloudId())
                .customSort(nodeEntity.getCustomSort());

        return builder.build();
    }

    private String getTagsNotesOrFormattedValue(NodeEntity nodeEntity) {
        // Tags win over notes. When both are empty, the tertiary line is an empty string.
        if (!TextUtils.isEmpty(nodeEntity.getTags())) {
            return "Tags : ".concat(nodeEntity.getTags());
        } else if (!TextUtils.isEmpty(nodeEntity.getNotes())) {
            return "Notes : ".concat(nodeEntity.getNotes());
        } else {
            return "";
        }
    }

    private String getFormattedValue(NodeEntity nodeEntity) {
        return Utils.getFormattedValue(nodeEntity.getTotalValue(), preferenceUtils.getCountryCurrency());
    }

    /**
     * Name is set like "Item " or "Folder " + (count + 1)
     *
     * @param nodeToCreate Name is to be set for this entity
     * @param count        number of existing children of the same kind under the parent
     */
    private void populateName(NodeEntity nodeToCreate, Integer count) {

        // The boxed count is pre-incremented, so the name number is one past the existing sibling
        // count. Zero siblings give "Folder 1".
        if (nodeToCreate.isLeafItem()) {
            nodeToCreate.setName(String.format("%s%s", "Item ", ++count));
            Timber.d("Item Name set: " + String.format("%s%s", "Item ", count));
        } else {
            nodeToCreate.setName(String.format("%s%s", "Folder ", ++count));
            Timber.d("Folder Name set: " + String.format("%s%s", "Folder ", count));
        }
    }

    //---------------------------------------------------------------------------------------------
    //------------------------------------------- Quick jump ---------------------------------------
    //---------------------------------------------------------------------------------------------

    public void fetchQuickNodeModels(DisposableSubscriber<List<QuickNodeModel>> disposableSubscriber, List<NodeModel> nodeModelList) {
        // Find longest depth among the list of nodes in hierarchy
        int[] longestDepth = {0};
        // Runs on the io scheduler because findChildDepth queries the repository synchronously for
        // every descendant folder. longestDepth is a one-element array so that the lambda can
        // update it.
        Completable.fromAction(() -> {
            for (NodeModel nodeModel : nodeModelList) {
                if (!nodeModel.isLeafItem()) {
                    NodeEntity nodeEntity = new NodeEntity();
                    nodeEntity.setId(nodeModel.getId());
                    nodeEntity.setParentId(nodeModel.getParentId());
                    nodeEntity.setLevel(nodeModel.getLevel());

                    // Measurement starts at 100. Items in the selection are skipped, and only
                    // folders contribute depth.
                    int depth = findChildDepth(nodeEntity, 100);
                    if (depth > longestDepth[0]) {
                        longestDepth[0] = depth;
                    }
                }
            }
            // Runs after every selected folder has been measured, so the target tree is built with
            // the deepest subtree among them.
            getNodes(disposableSubscriber, nodeModelList, longestDepth[0]);
        })
                .subscribeOn(Schedulers.io())
                .subscribe();

    }

    private void getNodes(DisposableSubscriber<List<QuickNodeModel>> disposableSubscriber, List<NodeModel> nodeModelList, int depth) {
        // Target trees start from root rows fetched with flag 0, the same flag that supplies the
        // folder lists.
        Flowable<List<NodeEntity>> listFlowable = localRepository.geAllRootNodes(0);
        listFlowable
                .map(nodeEntities -> getQuickNodeModelForMove(nodeEntities, nodeModelList, depth))
                .compose(RxUtil.applySchedulersFlowable())
                .subscribe(disposableSubscriber);
    }

    /**
     * Used in move to build the hierarchy of possible target folders,
     * leaving out the nodes being moved and folders too deep for them
     */
    private List<QuickNodeModel> getQuickNodeModelForMove(List<NodeEntity> nodeEntities, List<NodeModel> nodeModelList, int depth) {
        List<QuickNodeModel> quickNodeModels = new ArrayList<>();
        Timber.d("isLongest depth " + NodeUtils.isLongestDepth(depth) + " " + depth);
        // When NodeUtils reports the selection as already at the longest depth, no targets are
        // offered and an empty list is emitted.
        if (!NodeUtils.isLongestDepth(depth)) {
            for (NodeEntity nodeEntity : nodeEntities) {
                NodeModel.Builder builder = new NodeModel.Builder();
                NodeModel nodeModel = builder.id(nodeEntity.getId()).build();
                // Builds a NodeModel holding only the id and tests membership with contains. This
                // depends on NodeModel equality matching such models to the selected nodes, which
                // keeps the moved nodes themselves out of the targets.
                if (!nodeModelList.contains(nodeModel)) {
                    QuickNodeModel quickNodeModel = getQuickNodeModel(nodeEntity);

                    // A target whose level would push the selection too deep is still listed. It
                    // just cannot be expanded.
                    boolean canMove = NodeUtils.isValidDepth(quickNodeModel.getLevel(), depth);
                    Timber.d("Can move " + canMove + " " + quickNodeModel.isChildExists());
                    if (canMove && quickNodeModel.isChildExists()) {
                        quickNodeModel.setQuickNodeModelList(recursivelyFetchChildNodesByDepth(nodeModelList, nodeEntity, depth));
                        // All children were filtered out, so the expand marker is cleared.
                        if (quickNodeModel.getQuickNodeModelList().isEmpty()) {
                            quickNodeModel.setChildExists(false);
                        }
                    } else {
                        quickNodeModel.setChildExists(false);
                    }
                    quickNodeModels.add(quickNodeModel);
                }
            }
        }
        return quickNodeModels;
    }

    /**
     * To Fetch Quick jump directly
     */
    public void getNodes(DisposableSubscriber<List<QuickNodeModel>> disposableSubscriber) {
        Flowable<List<NodeEntity>> listFlowable = localRepository.geAllRootNodes(0);
        listFlowable
                .map(nodeEntities -> {
                    List<QuickNodeModel> quickNodeModels = new ArrayList<>();
                    for (NodeEntity nodeEntity : nodeEntities) {
                        QuickNodeModel quickNodeModel = getQuickNodeModel(nodeEntity);

                        // Quick jump shows the full folder tree. Nothing is excluded and depth is
                        // not limited, and each child level is queried synchronously inside map.
                        if (quickNodeModel.isChildExists()) {
                            quickNodeModel.setQuickNodeModelList(recursivelyFetchChildNodes(nodeEntity));
                        }
                        quickNodeModels.add(quickNodeModel);
                    }
                    return quickNodeModels;
                })
                .compose(RxUtil.applySchedulersFlowable())
                .subscribe(disposableSubscriber);
    }

    private List<QuickNodeModel> recursivelyFetchChildNodes(NodeEntity nodeEntity) {
        // Depth-first walk over flag-0 children. Recursion only continues into nodes whose
        // childExists is true.
        List<NodeEntity> nodeEntities = localRepository.getNodesListByParent(nodeEntity.getId(), 0);
        List<QuickNodeModel> quickNodeModels = new ArrayList<>();
        for (NodeEntity eachNodeEntity : nodeEntities) {
            QuickNodeModel quickNodeModel = getQuickNodeModel(eachNodeEntity);
            if (quickNodeModel.isChildExists()) {
                quickNodeModel.setQuickNodeModelList(recursivelyFetchChildNodes(eachNodeEntity));
            }
            quickNodeModels.add(quickNodeModel);
        }
        return quickNodeModels;
    }

    private List<QuickNodeModel> recursivelyFetchChildNodesByDepth(List<NodeModel> nodeModelList, NodeEntity nodeEntity, int depth) {
        List<NodeEntity> nodeEntities = localRepository.getNodesListByParent(nodeEntity.getId(), 0);
        List<QuickNodeModel> quickNodeModels = new ArrayList<>();
        for (NodeEntity eachNodeEntity : nodeEntities) {
            QuickNodeModel quickNodeModel = getQuickNodeModel(eachNodeEntity);
            NodeModel.Builder builder = new NodeModel.Builder();
            NodeModel nodeModel = builder.id(eachNodeEntity.getId()).build();
            // The same exclusion and depth rules as at the root level are applied at every nested
            // level, so moved nodes never appear as targets anywhere in the tree.
            if (!nodeModelList.contains(nodeModel)) {
                boolean canMove = NodeUtils.isValidDepth(quickNodeModel.getLevel(), depth);
                Timber.d("Recursive depth " + quickNodeModel + " " + canMove + " " + depth + " " + quickNodeModel.getLevel());
                if (canMove && quickNodeModel.isChildExists()) {
                    quickNodeModel.setQuickNodeModelList(recursivelyFetchChildNodesByDepth(nodeModelList, eachNodeEntity, depth));
                    if (quickNodeModel.getQuickNodeModelList().isEmpty()) {
                        quickNodeModel.setChildExists(false);
                    }
                } else {
                    quickNodeModel.setChildExists(false);
                }
                quickNodeModels.add(quickNodeModel);
            }
        }

        return quickNodeModels;
    }

    private QuickNodeModel getQuickNodeModel(NodeEntity nodeEntity) {
        QuickNodeModel quickNodeModel = new QuickNodeModel();
        quickNodeModel.setId(nodeEntity.getId());
        quickNodeModel.setPid(nodeEntity.getParentId());
        quickNodeModel.setName(nodeEntity.getName());
        quickNodeModel.setCloudId(nodeEntity.getCloudId());
        quickNodeModel.setParentCloudId(nodeEntity.getParentCloudId());
        quickNodeModel.setLevel(nodeEntity.getLevel());
        // childExists comes only from the stored folder count, which recursivelyUpdateValue
        // maintains. A stale count therefore changes which nodes are expandable.
        quickNodeModel.setChildExists(nodeEntity.getFolderCount() > 0);
        quickNodeModel.setThumbnailUri(nodeEntity.getThumbnailPath());
        quickNodeModel.setLeafItem(nodeEntity.isLeafItem());
        return quickNodeModel;
    }


    public void moveNodes(List<NodeModel> nodeModelList, QuickNodeModel quickNodeModel, CompletableObserver completableObserver) {
        // The work runs on io and completes on the main thread. SyncJob.startSync is triggered
        // before the caller's observer is notified.
        Completable.fromAction(() -> {
            // Only the first selected node's parent is compared with the target. When they match,
            // nothing is moved but the observer still completes. An empty list makes get(0) throw.
            if (Objects.equals(nodeModelList.get(0).getParentId(), quickNodeModel.getId())) {
                Timber.d("Both are root ");
            } else {
                for (NodeModel nodeModel : nodeModelList) {
                    NodeEntity eachNodeEntity = buildNodeEntity(nodeModel);
                    // The stored row is reloaded so that the update keeps all fields not shown in
                    // the NodeModel.
                    localRepository.getNode(eachNodeEntity.getId()).subscribe(nodeEntity1 -> {
                        String oldParentId = nodeModel.getParentId();
                        Timber.d("MOVE fetched node..." + nodeEntity1);
                        // Reparents with both the local id and the cloud id of the target.
                        nodeEntity1.setParentId(quickNodeModel.getId());
                        nodeEntity1.setParentCloudId(quickNodeModel.getCloudId());
                        int oldLevel = nodeEntity1.getLevel();
                        nodeEntity1.setLevel(NodeUtils.increaseLevel(quickNodeModel.getLevel()));

                        localRepository.updateNode(nodeEntity1).subscribe();
                        Timber.d("MOVE Updated node..." + nodeEntity1);

                        // Descendant levels are rewritten only when the old level differs from the
                        // target level plus 100. For example, moving a level-200 node under a
                        // level-100 target skips the descendant walk.
                        if (oldLevel != quickNodeModel.getLevel() + 100) {
                            recursivelyUpdateChildNodesLevel(nodeEntity1.getId(), NodeUtils.increaseLevel(nodeEntity1.getLevel()));
                        }

                        // Both the old and the new ancestor chains are refreshed, so totals leave
                        // the old parent and reach the new one.
                        recursivelyUpdateValue(oldParentId);
                        recursivelyUpdateValue(quickNodeModel.getId());
                    });
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnComplete(SyncJob::startSync)
                .subscribe(completableObserver);

    }

    private NodeEntity buildNodeEntity(NodeModel nodeModel) {
        // Carries only id, parent id and level. moveNodes uses just the id to reload the full row.
        NodeEntity nodeEntity = new NodeEntity();
        nodeEntity.setLevel(nodeModel.getLevel());
        nodeEntity.setId(nodeModel.getId());
        nodeEntity.setParentId(nodeModel.getParentId());
        return nodeEntity;
    }

    private void recursivelyUpdateChildNodesLevel(String parentId, int newLevel) {
        // Depth-first: each child gets newLevel, and its own children get NodeUtils.increaseLevel
        // of that value. The update Singles are subscribed without observers.
        List<NodeEntity> nodeEntityList = localRepository.getAllNodesByParentId(parentId);
        for (NodeEntity nodeEntity : nodeEntityList) {
            nodeEntity.setLevel(newLevel);
            localRepository.updateNode(nodeEntity).subscribe();
            recursivelyUpdateChildNodesLevel(nodeEntity.getId(), NodeUtils.increaseLevel(nodeEntity.getLevel()));
        }
    }

    /**
     * The result starts from depth and adds 100 when this node has entries returned for flag 0.
     * Each child is then measured from that value, and the deepest result is kept.
     */
    private int findChildDepth(NodeEntity nodeEntity, int depth) {
        int newDepth = depth;
        // For example, a folder A with subfolder B, which holds subfolder C, called with 100: A
        // becomes 200, B is measured from 200 and becomes 300, C stays 300. A returns 300.
        List<NodeEntity> nodeEntities = localRepository.getNodesListByParent(nodeEntity.getId(), 0);
        if (!nodeEntities.isEmpty()) {
            newDepth += 100;
        }
        int baseDepth = newDepth;
        for (NodeEntity node : nodeEntities) {
            // Every child is measured from the same baseDepth, so siblings do not add up. Only the
            // deepest branch counts.
            newDepth = Math.max(newDepth, findChildDepth(node, baseDepth));
        }
        return newDepth;
    }

    //---------------------------------------------------------------------------------------------
    //---------------------------------- Build node model for search ------------------------------
    //---------------------------------------------------------------------------------------------

    public NodeModel buildNodeModel(SearchNodeModel searchNodeModel) {
        // Only identity, hierarchy, name and thumbnail are carried over. Formatted count, value,
        // quantity and createdAt stay unset.
        NodeModel.Builder builder = new NodeModel.Builder()
                .id(searchNodeModel.getNodeId())
                .parentId(searchNodeModel.getParentId())
                .name(searchNodeModel.getName())
                .level(searchNodeModel.getLevel())
                .isLeafItem(searchNodeModel.isLeafItem())
                .cloudId(searchNodeModel.getCloudId())
                .thumbnailUri(searchNodeModel.getThumbnailPath());

        return builder.build();
    }


    //---------------------------------------------------------------------------------------------
    //---------------------------------------- Shared pref work -----------------------------------
    //---------------------------------------------------------------------------------------------
    public int getSortPreference() {
        // A stored 0 is read as unset and replaced with 3, which the list loaders treat as newest
        // first.
        int sortOrder = preferenceUtils.getIntPreference("sortConstant");
        // if no value stored, send default sort (newest first)
        if (sortOrder == 0) {
            sortOrder = 3;
        }
        return sortOrder;
    }

    public void setSortPreference(int sortPreference) {
        // The list loaders read the same key, and the root list subscriber compares against it on
        // every emission.
        preferenceUtils.setIntPreference("sortConstant", sortPreference);
    }

    public void updateCustomSortById(String nodeId, long updatedAt, int sortPos) {
        // Writes the manual position and timestamp directly. No ancestor refresh is triggered,
        // since totals do not depend on order.
        localRepository.updateCustomSortById(nodeId, updatedAt, sortPos);
    }

    public void canCreateNodeEntity(DisposableSingleObserver<ItemCountModel> disposableSingleObserver) {
        localRepository.getAllEntriesCount()
                .map(integer -> {
                    // Creation is refused only for non-premium users who already have 110 or more
                    // entries. For example, 109 is allowed and 110 is refused, and premium users
                    // are always allowed.
                    boolean canCreate = (!preferenceUtils.isPremiumUser()) && integer >= 110 ? false : true;
                    return canCreate ? new ItemCountModel(true, integer) : new ItemCountModel(false, integer);
                })
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(disposableSingleObserver);
    }

    @Override
    protected void onCleared() {
        // Only the subscriptions tracked in compositeDisposable are disposed. Deletes, ancestor
        // refreshes, moves and quick-jump work run independently of it.
        compositeDisposable.clear();
        super.onCleared();
    }

}
