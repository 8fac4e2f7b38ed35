/*
 * Holds the export screen's selection state: a copy of the item list (headers and NodeModel
 * entries) and the adapter positions the user has checked. fetchData asks a NodeViewModel to
 * stream the list into the caller's subscriber, and keeps that subscriber so onCleared can dispose
 * it; the caller passes the result on to setBaseItemTypeList. Selection changes go through
 * updateSelectedList, selectAll and deSelectAll, and the last two tell the registered
 * ExportItemListener to refresh. getSelectedNodeIds maps the chosen positions to cloud ids off the
 * calling thread.
 */
package com.norretec.mythings.features.export.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class ExportViewModel extends ViewModel {

    /**
     * The view model owns this list. setBaseItemTypeList replaces its contents but keeps the
     * reference, so a list handed out by the getter stays current.
     */
    private List<BaseItemType> baseItemTypeList = new ArrayList<>();
    /**
     * Holds indexes into baseItemTypeList. selectAll adds only positions of NodeModel entries, and
     * getSelectedNodeIds casts every entry at these positions to NodeModel.
     */
    private List<Integer> selectedPositions = new ArrayList<>();
    private ExportItemListener exportItemListener;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();
    private boolean isSelectAll;
    /**
     * Counts the NodeModel entries. updateSelectableItemCount fills it on a background thread, and
     * isAllItemsSelected compares it with the selection size.
     */
    private int selectableItemCount;

    public ExportViewModel() {
    }

    public List<BaseItemType> getBaseItemTypeList() {
        return baseItemTypeList;
    }

    public void setBaseItemTypeList(List<BaseItemType> baseItemTypeList) {
        this.baseItemTypeList.clear();
        this.baseItemTypeList.addAll(baseItemTypeList);
    }

    public List<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    public void setExportItemListener(ExportItemListener exportItemListener) {
        this.exportItemListener = exportItemListener;
    }

    /**
     * The subscriber is added to compositeDisposable before the request starts, so onCleared
     * disposes it even if the stream never finishes.
     */
    public void fetchData(NodeViewModel nodeViewModel, DisposableSubscriber<List<BaseItemType>> listDisposableSubscriber) {
        compositeDisposable.add(listDisposableSubscriber);
        nodeViewModel.getNodesWithHeader(listDisposableSubscriber);
    }

    /**
     * Toggles a position: a second call with the same value removes it again.
     */
    public void updateSelectedList(int adapterPosition) {
        if (selectedPositions.contains(adapterPosition)) {
            // Integer.valueOf makes this remove(Object), which matches by value; remove(int) would
            // delete by index instead.
            selectedPositions.remove(Integer.valueOf(adapterPosition));
        } else {
            selectedPositions.add(adapterPosition);
        }
    }

    /**
     * Adds each NodeModel position not already present, so header rows are skipped and no
     * duplicates appear. For example, [header, node, node] with position 2 already selected ends
     * as [2, 1].
     */
    public void selectAll() {
        int index = 0;
        for (BaseItemType baseItemType : baseItemTypeList) {
            if (baseItemType instanceof NodeModel && !selectedPositions.contains(index)) {
                selectedPositions.add(index);
            }
            index++;
        }
        // Both selectAll and deSelectAll need setExportItemListener to have been called first.
        exportItemListener.notifyDataSetChanged();
    }

    public void deSelectAll() {
        selectedPositions.clear();
        exportItemListener.notifyDataSetChanged();
    }

    public boolean isSelectAll() {
        return isSelectAll;
    }

    public void setSelectAll(boolean selectAll) {
        isSelectAll = selectAll;
    }

    public boolean isAnyItemSelected() {
        return !selectedPositions.isEmpty();
    }

    /**
     * Runs on the io scheduler. It resets the count to zero, then adds one per NodeModel in the
     * list as it stands when the action runs.
     */
    public void updateSelectableItemCount() {
        Completable.fromAction(() -> {
            selectableItemCount = 0;
            Timber.d("selectableItemCount  " + Thread.currentThread().getName());
            for (BaseItemType baseItemType : baseItemTypeList) {
                if (baseItemType instanceof NodeModel) {
                    selectableItemCount++;
                }
            }
        }).subscribeOn(Schedulers.io())
                .subscribe(() -> {
                    Timber.d("selectableItemCount updated " + selectableItemCount);
                });
    }


    public boolean isAllItemsSelected() {
        // Also stores the outcome in isSelectAll. For example, 3 selected positions and 3
        // NodeModel entries give true.
        isSelectAll = selectedPositions.size() == selectableItemCount;
        return isSelectAll;
    }


    public void getSelectedNodeIds(DisposableSingleObserver<List<String>> disposableSingleObserver) {
        // Builds the ids in selection order, not list order, turning each cloud id into a string
        // with String.valueOf. RxUtil's transformer sets the threads before the observer gets the
        // list.
        Single.fromCallable(() -> {
            List<String> cloudIds = new ArrayList<>();
            for (Integer index : selectedPositions) {
                NodeModel nodeModel = (NodeModel) baseItemTypeList.get(index);
                cloudIds.add(String.valueOf(nodeModel.getCloudId()));
            }
            return cloudIds;
        }).compose(RxUtil.applyCommonSchedulersSingle()).subscribe(disposableSingleObserver);
    }

    @Override
    protected void onCleared() {
        // clear disposes the tracked subscribers and leaves the container usable.
        compositeDisposable.clear();
        super.onCleared();
    }

    public interface ExportItemListener {
        void notifyDataSetChanged();
    }

}
