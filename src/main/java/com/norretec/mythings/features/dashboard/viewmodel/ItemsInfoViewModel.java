/*
 * Produces the lists behind the item-info screens. Purchase-return, warranty and lending lists are
 * built by zipping two repository streams: the one queried with 1 fills the ITEMS section and the
 * one queried with 0 fills the FOLDERS section. A fourth list is built from the node ids linked to
 * a tag. Each public loader registers the caller's DisposableSubscriber in the CompositeDisposable
 * and subscribes it to a stream using RxUtil's schedulers; onCleared disposes them all. For date
 * lists, buildListIfInfoExists keeps only entries with a usable primary date, fills their labels
 * and expiry flags, and resolves each ancestor chain through getParentNodeInfo.
 */
package com.norretec.mythings.features.dashboard.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.norretec.mythings.R;
import com.norretec.mythings.features.dashboard.model.ItemInfoHeader;
import com.norretec.mythings.features.dashboard.model.ItemInfoModel;
import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.features.tags.model.TagModel;
import com.norretec.mythings.respository.local.ItemInfoRepository;
import com.norretec.mythings.respository.local.SearchLocalRepository;
import com.norretec.mythings.respository.local.TagNodeRepository;
import com.norretec.mythings.utils.DateConverter;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.Utils;

import io.reactivex.Flowable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

public class ItemsInfoViewModel extends AndroidViewModel {

    private int itemType;
    private List<BaseItemType> baseItemTypeList = new ArrayList<>();
    private ItemInfoRepository itemInfoRepository;
    private TagNodeRepository tagNodeRepository;
    private SearchLocalRepository searchLocalRepository;
    private boolean showSecondaryInfo = false;
    /**
     * Disposed in onCleared; after that, RxJava disposes any subscriber added to it at once.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public ItemsInfoViewModel(Application application,
                              ItemInfoRepository itemInfoRepository,
                              TagNodeRepository tagNodeRepository,
                              SearchLocalRepository searchLocalRepository) {
        super(application);
        this.itemInfoRepository = itemInfoRepository;
        this.tagNodeRepository = tagNodeRepository;
        this.searchLocalRepository = searchLocalRepository;
    }

    public boolean isShowSecondaryInfo() {
        return showSecondaryInfo;
    }

    public void setShowSecondaryInfo(boolean showSecondaryInfo) {
        this.showSecondaryInfo = showSecondaryInfo;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public List<BaseItemType> getBaseItemTypeList() {
        return baseItemTypeList;
    }

    public void setBaseItemTypeList(List<BaseItemType> itemList) {
        // Copies into the existing list rather than replacing it, so a reference obtained earlier
        // from getBaseItemTypeList sees the new contents.
        this.baseItemTypeList.clear();
        this.baseItemTypeList.addAll(itemList);
    }

    public void getProductReturnInfo(DisposableSubscriber<List<BaseItemType>> disposableSubscriber) {
        // Registered before subscribing so that onCleared can cancel it even if the streams never
        // emit.
        compositeDisposable.add(disposableSubscriber);
        // Flowable.zip pairs the n-th item list with the n-th folder list, so a combined list is
        // emitted only once both streams have emitted again. Items always come before folders in
        // the result. The three date loaders differ only in the repository query and the label
        // resource.
        Flowable.zip(itemInfoRepository.getProductReturnInfo(1),
                itemInfoRepository.getProductReturnInfo(0),
                (itemInfoModelListItem, itemInfoModelListFolder) -> {
                    List<BaseItemType> baseItemTypeArrayList = new ArrayList<>();
                    buildListIfInfoExists(itemInfoModelListItem, baseItemTypeArrayList, R.string.purchase_return_date, true);
                    buildListIfInfoExists(itemInfoModelListFolder, baseItemTypeArrayList, R.string.purchase_return_date, false);
                    return baseItemTypeArrayList;
                }).compose(RxUtil.applySchedulersFlowable()).subscribe(disposableSubscriber);
    }

    public void getProductWarrantyInfo(DisposableSubscriber<List<BaseItemType>> disposableSubscriber) {
        compositeDisposable.add(disposableSubscriber);
        Flowable.zip(itemInfoRepository.getProductWarrantyInfo(1),
                itemInfoRepository.getProductWarrantyInfo(0),
                (itemInfoModelListItem, itemInfoModelListFolder) -> {
                    List<BaseItemType> baseItemTypeArrayList = new ArrayList<>();
                    buildListIfInfoExists(itemInfoModelListItem, baseItemTypeArrayList, R.string.warranty_expiration_date, true);
                    buildListIfInfoExists(itemInfoModelListFolder, baseItemTypeArrayList, R.string.warranty_expiration_date, false);
                    return baseItemTypeArrayList;
                }).compose(RxUtil.applySchedulersFlowable()).subscribe(disposableSubscriber);
    }

    public void getLendingInfo(DisposableSubscriber<List<BaseItemType>> disposableSubscriber) {
        compositeDisposable.add(disposableSubscriber);
        Timber.d("Item list getLendingInfo ");
        // Due dates go through the same filter as the other lists, so a lent entry without a due
        // date is left out.
        Flowable.zip(itemInfoRepository.getLentItemInfo(1),
                itemInfoRepository.getLentItemInfo(0),
                (itemInfoModelListItem, itemInfoModelListFolder) -> {
                    Timber.d("Item list " + String.valueOf(itemInfoModelListItem));
                    List<BaseItemType> baseItemTypeArrayList = new ArrayList<>();
                    buildListIfInfoExists(itemInfoModelListItem, baseItemTypeArrayList, R.string.due_date, true);
                    buildListIfInfoExists(itemInfoModelListFolder, baseItemTypeArrayList, R.string.due_date, false);
                    return baseItemTypeArrayList;
                }).compose(RxUtil.applySchedulersFlowable()).subscribe(disposableSubscriber);
    }

    /**
     * An entry passes only if setPrimaryInfo accepts its primary date; each accepted entry then
     * gets the optional secondary expiry info, its ancestor list and its path text. The header is
     * added only when at least one entry passed: three folders of which one has a date give
     * [FOLDERS, that folder], and none give nothing.
     */
    private void buildListIfInfoExists(List<ItemInfoModel> itemInfoModelList, List<BaseItemType> baseItemTypeArrayList, int dateType, boolean isLeafItem) {
        List<ItemInfoModel> tempItemInfoModelList = new ArrayList<>();
        for (ItemInfoModel itemInfoModel : itemInfoModelList) {
            if (setPrimaryInfo(itemInfoModel, dateType)) {
                Timber.d("ItemsInfo getSecondaryDate " + itemInfoModel.getSecondaryDate());
                // The secondary date always gets the indicates_item_expiry label, whichever list
                // is being built.
                if (itemInfoModel.getSecondaryDate() != null && DateConverter.toTimestamp(itemInfoModel.getSecondaryDate()) > 0) {
                    setSecondaryInfo(itemInfoModel, R.string.indicates_item_expiry);
                }
                List<NodeInfo> nodeInfoList = new ArrayList<>();
                StringBuilder builder = new StringBuilder();
                // true marks the first step, the direct parent, for Utils.getFormattedPath; the
                // recursive calls pass false.
                getParentNodeInfo(nodeInfoList, itemInfoModel.getParentId(),
                        builder, true);
                itemInfoModel.setNodeInfoList(nodeInfoList);
                itemInfoModel.setParentPath(builder.toString());
                tempItemInfoModelList.add(itemInfoModel);
            } else {
                Timber.d("ItemsInfo primary not set " + itemInfoModel);
            }
        }
        if (!tempItemInfoModelList.isEmpty()) {
            baseItemTypeArrayList.add(new ItemInfoHeader(isLeafItem ? "ITEMS" : "FOLDERS"));
            baseItemTypeArrayList.addAll(tempItemInfoModelList);
        }
    }

    // Walks up the parent chain, prepending each ancestor and building the path text
    private void getParentNodeInfo(List<NodeInfo> nodeInfoList, String parentId, StringBuilder builder, boolean isLast) {
        // A null parentId ends the walk at the top. Each ancestor is inserted at index 0, so the
        // finished list runs from the topmost ancestor down to the direct parent. Each lookup is a
        // direct repository call made inside the stream's combiner.
        if (parentId != null) {
            NodeInfo parentNode = searchLocalRepository.getNodeInfo(parentId);
            nodeInfoList.add(0, parentNode);
            StringBuilder stringBuilder = Utils.getFormattedPath(parentNode, builder, isLast);
            getParentNodeInfo(nodeInfoList, parentNode.getParentId(), stringBuilder, false);
        }
    }

    /**
     * Requires a non-null primary date whose timestamp is above 0. It then sets the formatted
     * date, an expired flag that is true when the date is now or earlier, and the label from the
     * given string resource id. Otherwise it returns false without touching the model, and the
     * caller drops the entry.
     */
    private boolean setPrimaryInfo(ItemInfoModel itemInfoModel, int string) {
        boolean isInfoAvailable;
        if (itemInfoModel.getPrimaryDate() != null && DateConverter.toTimestamp(itemInfoModel.getPrimaryDate()) > 0) {
            isInfoAvailable = true;
            itemInfoModel.setPrimaryInfo(Utils.getDate(itemInfoModel.getPrimaryDate()));
            itemInfoModel.setPrimaryExpired(itemInfoModel.getPrimaryDate().compareTo(new Date()) <= 0);
            itemInfoModel.setPrimaryInfoLabel(getApplication().getString(string));
        } else {
            isInfoAvailable = false;
        }
        return isInfoAvailable;
    }

    /**
     * Applies the same test and sets the same kind of fields as setPrimaryInfo, but for the
     * secondary date; does nothing when that date is missing or its timestamp is not above 0.
     */
    private void setSecondaryInfo(ItemInfoModel itemInfoModel, int string) {
        if (itemInfoModel.getSecondaryDate() != null && DateConverter.toTimestamp(itemInfoModel.getSecondaryDate()) > 0) {
            itemInfoModel.setSecondaryInfo(Utils.getDate(itemInfoModel.getSecondaryDate()));
            itemInfoModel.setSecondaryExpired(itemInfoModel.getSecondaryDate().compareTo(new Date()) <= 0);
            itemInfoModel.setSecondaryInfoLabel(getApplication().getString(string));
        }
    }

    public void getNodesWithTags(long tagId, DisposableSubscriber<List<BaseItemType>> disposableSubscriber) {
        compositeDisposable.add(disposableSubscriber);
        // Each emitted list of node ids is mapped into one list. Each header appears only if its
        // group is non-empty, so an empty id list gives an empty result.
        tagNodeRepository.getNodeIdAssociatedWithTag(tagId).map(nodeIds -> {

            List<BaseItemType> baseItemList = new ArrayList<>();
            List<BaseItemType> baseFolderList = new ArrayList<>();
            setItemAndFolderList(nodeIds, baseItemList, baseFolderList);
            return baseItemList;
        }).compose(RxUtil.applySchedulersFlowable()).subscribe(disposableSubscriber);
    }

    private void setItemAndFolderList(List<String> nodeIds, List<BaseItemType> baseItemList, List<BaseItemType> baseFolderList) {
        for (String nodeId : nodeIds) {
            // One repository lookup per id; isLeafItem decides whether the node goes to the items
            // group or the folders group.
            TagModel tagModel = tagNodeRepository.getTagModelByNodeId(nodeId);
            if (tagModel.isLeafItem()) {
                if (baseItemList.isEmpty()) {
                    baseItemList.add(new ItemInfoHeader("ITEMS"));
                }
                baseItemList.add(buildItemModelFromTagModel(tagModel));
            } else {
                if (baseFolderList.isEmpty()) {
                    baseFolderList.add(new ItemInfoHeader("FOLDERS"));
                }
                ItemInfoModel itemInfoModel = buildItemModelFromTagModel(tagModel);
                baseFolderList.add(itemInfoModel);
            }
        }
        // Folders are appended after items, so baseItemList holds the whole result; ids for two
        // items and one folder give [ITEMS, item, item, FOLDERS, folder].
        baseItemList.addAll(baseFolderList);
    }

    private ItemInfoModel buildItemModelFromTagModel(TagModel tagModel) {
        ItemInfoModel itemInfoModel = new ItemInfoModel();
        itemInfoModel.setIsLeafItem(tagModel.getIsLeafItem());
        itemInfoModel.setLevel(tagModel.getLevel());
        itemInfoModel.setName(tagModel.getName());
        itemInfoModel.setNodeId(tagModel.getId());
        itemInfoModel.setParentId(tagModel.getParentId());
        itemInfoModel.setThumbnailUri(tagModel.getThumbnailUri());
        // Tag entries have no date here, so the primary label carries the tag text and no expiry
        // flag is set.
        itemInfoModel.setPrimaryInfoLabel("Tags : " + tagModel.getTags());
        // Only the direct parent is added, not the full chain that getParentNodeInfo walks, and no
        // parent path text is set.
        if (tagModel.getParentId() != null) {
            NodeInfo parentNode = searchLocalRepository.getNodeInfo(tagModel.getParentId());
            itemInfoModel.getNodeInfoList().add(0, parentNode);
        }
        return itemInfoModel;
    }

    @Override
    protected void onCleared() {
        // Unlike clear, dispose also makes the container dispose anything added to it later.
        compositeDisposable.dispose();
        super.onCleared();
    }
}
