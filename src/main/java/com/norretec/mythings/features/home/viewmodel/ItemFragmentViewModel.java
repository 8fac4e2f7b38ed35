package com.norretec.mythings.features.home.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.network.sync.SyncJob;
import com.norretec.mythings.utils.NodeUtils;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.observers.DisposableCompletableObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * ViewModel class for caching the ItemFragment
 */
public class ItemFragmentViewModel extends ViewModel {

    private List<BaseItemType> nodeEntityList = new ArrayList<>();
    private boolean isSelectionMode = false;
    private boolean isGrid;
    private boolean selectAll = false;
    /**
     * Positions in nodeEntityList, not ids. They go stale if that list is reordered or replaced.
     */
    private List<Integer> selectionList = new LinkedList<>();
    /**
     * Used as a stack, since pushNodeInfo pushes at the head.
     */
    private Deque<NodeInfo> parentIdQueue = new ArrayDeque<>();
    /**
     * 100 marks the root level. resetEverything and isRootLevel also use 100, so change all three
     * together.
     */
    private int level = 100;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private boolean manualSort = false;
    private NodeViewModel nodeViewModel;
    /**
     * Created only when manual sort is switched on. updateManualSortOrder requires
     * setManualSort(true) to have been called first.
     */
    private PublishSubject<Integer> manualSortSubject;

    public boolean isManualSort() {
        return manualSort;
    }

    public void setManualSort(boolean manualSort) {
        this.manualSort = manualSort;
        // Each call with true builds a new subject and subscription, and later positions go only
        // to the newest one.
        if (manualSort) {
            initManualSortSubject();
        }
    }

    public void setNodeViewModel(NodeViewModel nodeViewModel) {
        this.nodeViewModel = nodeViewModel;
    }

    public List<BaseItemType> getNodeEntityList() {
        return nodeEntityList;
    }

    /**
     * Keeps the caller's list itself, so resetEverything clears that same list.
     */
    public void setNodeEntityList(List<BaseItemType> nodeEntityList) {
        this.nodeEntityList = nodeEntityList;
    }

    public List<Integer> getSelectionList() {
        return selectionList;
    }

    public Deque<NodeInfo> getParentIdQueue() {
        return parentIdQueue;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * This method resets the level, the parent queue and the node list to the initial state
     */
    public void resetEverything() {
        level = 100;
        parentIdQueue.clear();
        nodeEntityList.clear();
    }

    /**
     * Flag to help setting up the layout state
     *
     * @return boolean state
     */
    public boolean isGrid() {
        return isGrid;
    }

    public void setGrid(boolean grid) {
        isGrid = grid;
    }

    /**
     * Helper method to help understand whether the current is selection mode
     *
     * @return boolean state
     */
    public boolean isSelectionMode() {
        return isSelectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        isSelectionMode = selectionMode;
    }

    /**
     * Helps understand whether all the items has been selected or not
     *
     * @return boolean state
     */
    public boolean isSelectAll() {
        return selectAll;
    }

    /**
     * Helper set method for selectAll
     *
     * @param selectAll flag for selection state
     */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    /**
     * Decrease the level to the required one
     */
    public void reduceLevel() {
        level = NodeUtils.decreaseLevel(level);
    }

    /**
     * Increase the level
     */
    public void increaseLevel() {
        level = NodeUtils.increaseLevel(level);
    }

    /**
     * A helper method to help understand whether the current queue is empty or not
     *
     * @return boolean state
     */
    public boolean isParentQueueEmpty() {
        return parentIdQueue.isEmpty();
    }

    /**
     * Moves the item at the source index to the destination index by successive swaps,
     * only when both items are of the same leaf type
     *
     * @param fromPosition source index
     * @param toPosition   destination index
     * @return boolean value whether the item can be moved to the destination
     */
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Both positions must hold NodeModel entries; a header at either one throws
        // ClassCastException.
        NodeModel nodeModelSource = (NodeModel) nodeEntityList.get(fromPosition);
        NodeModel nodeModelDestination = (NodeModel) nodeEntityList.get(toPosition);
        boolean isMovable = false;
        // Items move only within their own group, leaf to leaf or folder to folder. Adjacent swaps
        // shift the items in between by one. For example, moving 1 to 4 turns [a,b,c,d,e] into
        // [a,c,d,e,b].
        if (nodeModelSource.isLeafItem() == nodeModelDestination.isLeafItem()) {
            isMovable = true;
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(nodeEntityList, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(nodeEntityList, i, i - 1);
                }
            }
        }
        return isMovable;
    }

    /**
     * This method is helper method around the level to understand whether the current is Root level or not
     *
     * @return boolean state
     */
    public boolean isRootLevel() {
        return getLevel() == 100;
    }

    /**
     * This method is written to hold the node information in stack
     *
     * @param nodeEntityModel source combo info
     */
    public void pushNodeInfo(NodeModel nodeEntityModel) {
        NodeInfo nodeInfo = new NodeInfo();
        nodeInfo.setId(nodeEntityModel.getId());
        nodeInfo.setParentId(nodeEntityModel.getParentId());
        nodeInfo.setName(nodeEntityModel.getName());
        nodeInfo.setLevel(nodeEntityModel.getLevel());
        getParentIdQueue().push(nodeInfo);
    }

    /**
     * This method is written to extract the options menu selected items to move them to some different location
     *
     * @param consumer action observer just written to give a callback to prepare the data to move
     */
    public void prepareSelectedItemsForMove(Consumer<List<NodeModel>> consumer) {
        List<NodeModel> nodeModelList = new ArrayList<>();
        Observable.fromCallable(() -> {
            List<Integer> selectedList = getSelectionList();
            List<BaseItemType> nodesList = getNodeEntityList();
            for (Integer index : selectedList) {
                nodeModelList.add((NodeModel) nodesList.get(index));
            }
            // The selection is cleared after it is read, so a second call yields an empty list.
            selectedList.clear();
            return nodeModelList;
        })
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(consumer);
    }

    /**
     * This helper method prepares the cloud ids for the selected leaf items
     *
     * @param cloudNodeIdsConsumer consumer to get the items
     */
    public void prepareCloudIdsForSelectedItems(Consumer<List<String>> cloudNodeIdsConsumer) {
        Observable.fromCallable(() -> {
            List<Integer> selectedList = getSelectionList();
            ArrayList<String> selectedCloudNodeIds = new ArrayList<>();
            List<BaseItemType> nodeEntities = getNodeEntityList();
            //This is in the descending order, just not to worry about the indexing
            for (int i = selectedList.size() - 1; i >= 0; --i) {
                NodeModel nodeModel = (NodeModel) nodeEntities.get(selectedList.get(i));
                selectedCloudNodeIds.add(String.valueOf(nodeModel.getCloudId()));
            }
            return selectedCloudNodeIds;
        })
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(cloudNodeIdsConsumer);
    }

    /**
     * Update manual sort order of items
     *
     * @param toPosition index of the item to be changed
     */
    public void updateManualSortOrder(Integer toPosition) {
        manualSortSubject.onNext(toPosition);
    }

    /**
     * Manual sort subject will throw the item to destination which should then be handled to change the priority
     * of the remaining items
     */
    private void initManualSortSubject() {
        manualSortSubject = PublishSubject.create();
        // Waits 1000 ms after the last position, so a burst of drag moves leads to one batch of
        // writes and one sync.
        manualSortSubject.debounce((long) 1000, TimeUnit.MILLISECONDS)
                .doOnNext(toPosition -> {
                    // Worked example with 10 entries and item position 6. A leaf updates indices 6
                    // to 9. A folder at folder position 1 updates 1 to 4. When the item position
                    // is -1, the folder end is size - 1.
                    if (((NodeModel) nodeEntityList.get(toPosition)).isLeafItem()) {
                        int recyclerPosition = nodeViewModel.getItemPosition();
                        updateNodes(recyclerPosition, nodeEntityList.size());
                    } else {
                        int recyclerPosition = nodeViewModel.getItemPosition();
                        updateNodes(nodeViewModel.getFolderPosition(), recyclerPosition == -1 ? nodeEntityList.size() - 1 : recyclerPosition - 1);
                    }
                    SyncJob.startSync();
                })
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(integer -> Timber.d("Manual Sort Order update complete..."), Timber::e);
    }

    /**
     * This method helps updating the positions decreasing order
     *
     * @param startPosition source index
     * @param endPosition   destination index
     */
    private void updateNodes(int startPosition, int endPosition) {
        Timber.d("positions " + startPosition + ": " + endPosition);
        // endPosition is exclusive and indices run downward, so (3, 6) touches 5, 4, 3. Only type
        // 2 entries are written, each with its list index.
        for (int index = endPosition - 1; index >= startPosition; --index) {
            BaseItemType baseItemType = nodeEntityList.get(index);
            if (baseItemType.getItemType() == 2) {
                NodeModel nodeModel = (NodeModel) baseItemType;
                String nodeId = nodeModel.getId();
                long updatedAt = System.currentTimeMillis();
                nodeViewModel.updateCustomSortById(nodeId, updatedAt, index);
            }
        }
    }

    /**
     * Deletes the selected nodes in the background; the given observer is added to the CompositeDisposable,
     * which disposes it when the ViewModel is cleared
     *
     * @param nodeVM                source model
     * @param selectedItemList      source selection list
     * @param deleteNodesSubscriber observer which handles the completion or the error of the delete action
     */
    public void deleteNodes(NodeViewModel nodeVM, List<Integer> selectedItemList, DisposableCompletableObserver deleteNodesSubscriber) {
        Timber.d("selected list " + selectedItemList + " " + selectionList);
        //Attach the disposable observer to the compositeDisposable
        compositeDisposable.add(deleteNodesSubscriber);
        Completable.fromAction(() -> {
            Timber.d("selected list " + selectedItemList + " " + selectionList);
            String[] deleteNodeIds = new String[selectedItemList.size()];
            Long[] deleteCloudNodeIds = new Long[selectedItemList.size()];
            List<BaseItemType> nodeEntities = getNodeEntityList();
            // One parent id, taken from the first selected item, is used for every node. An empty
            // selection throws IndexOutOfBoundsException.
            String parentId = ((NodeModel) nodeEntities.get(selectedItemList.get(0))).getParentId();
            // Both arrays are filled at index i, so the id and cloud id for one node share a slot,
            // in selection order.
            for (int i = selectedItemList.size() - 1; i >= 0; --i) {
                NodeModel nodeModel = (NodeModel) nodeEntities.get(selectedItemList.get(i));
                deleteNodeIds[i] = nodeModel.getId();
                deleteCloudNodeIds[i] = nodeModel.getCloudId();
            }
            nodeVM.deleteNodes(parentId, deleteNodeIds, deleteCloudNodeIds);
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(deleteNodesSubscriber);
    }

    @Override
    protected void onCleared() {
        // Disposes only the observers that deleteNodes added.
        compositeDisposable.clear();
        super.onCleared();
    }
}
