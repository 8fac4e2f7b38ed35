/*
 * Runs a debounced text search over the local repository and keeps the results in one shared list
 * for the screen. initSubject must run before onTextChanged has any effect, because it wires the
 * subject into the search pipeline. Each query waits 300 ms, repeats are dropped, and a non-empty
 * query asks the repository for matches. Every match then gets a parent path, built by walking its
 * parent ids one repository lookup at a time. Move and delete edit the same list by position and
 * forward the change to the SearchOperationListener, which must be set first.
 */
package com.norretec.mythings.features.search.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.features.search.listener.SearchOperationListener;
import com.norretec.mythings.features.search.model.SearchNodeModel;
import com.norretec.mythings.respository.local.SearchLocalRepository;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.Utils;

import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

public class SearchViewModel extends ViewModel {

    public String getSearchString() {
        return searchString;
    }

    /**
     * Written only by the pipeline's map step and by resetEveryThing; searchMatch compares items
     * against it.
     */
    private String searchString;
    private SearchLocalRepository searchLocalRepository;
    /**
     * Created once and never replaced: setSearchNodeModelList clears and refills it, so any
     * reference returned by getSearchNodeModelList always shows the latest results.
     */
    private List<SearchNodeModel> searchNodeModelList;
    private SearchOperationListener operationListener;
    private final PublishSubject<String> subject;

    public SearchViewModel(SearchLocalRepository searchLocalRepository) {
        this.searchLocalRepository = searchLocalRepository;
        this.searchNodeModelList = new ArrayList<>();
        subject = PublishSubject.create();
    }

    public List<SearchNodeModel> getSearchNodeModelList() {
        return searchNodeModelList;
    }

    /**
     * Copies into the existing list instead of swapping the reference, which keeps the list object
     * that callers hold valid.
     */
    private void setSearchNodeModelList(List<SearchNodeModel> searchNodeModelList) {
        this.searchNodeModelList.clear();
        this.searchNodeModelList.addAll(searchNodeModelList);
    }

    /**
     * Does nothing when the list is empty, and then searchString is not cleared either. The empty
     * string pushed here reaches the pipeline after the debounce and empties the list with a
     * cancel callback, unless distinctUntilChanged drops it because the last query passed was
     * already empty.
     */
    public void resetEveryThing() {
        if (searchNodeModelList != null && !searchNodeModelList.isEmpty()) {
            this.searchString = "";
            this.searchNodeModelList.clear();
            subject.onNext("");
        }
    }

    public void initSubject(SearchListener searchListener) {
        // A one-element array is used because lambdas cannot assign a captured local, and the
        // filter, map and subscribe stages all share this flag.
        final boolean[] searchComplete = new boolean[1];
        subject
                .debounce(300, TimeUnit.MILLISECONDS)
                .filter(s -> {
                    // The filter always passes; it only records whether the query is non-empty, so
                    // "a" sets the flag true and "" sets it false.
                    searchComplete[0] = s.length() >= 1;
                    return true;
                })
                .distinctUntilChanged()
                .map(s -> {
                    searchString = s;
                    Timber.d("New String " + s);
                    String searchStr = Utils.getLikeClauseFormat(s);
                    String searchStrSpacePrefix = Utils.getLikeClauseFormatSpacePrefix(s);
                    String searchStrNewLinePrefix = Utils.getLikeClauseFormatNewLinePrefix(s);
                    List<SearchNodeModel> list;
                    // An empty query gives an empty list without touching the repository.
                    if (searchComplete[0]) {
                        List<SearchNodeModel> searchNodeModels = searchLocalRepository.getAllNodes(searchStr, searchStrSpacePrefix, searchStrNewLinePrefix);
                        Timber.d(" SEARCH MODEL " + searchStrNewLinePrefix);
                        list = setSearchNodeModelListParentInfo(searchNodeModels);
                    } else {
                        list = new ArrayList<>();
                    }
                    return list;
                })
                .compose(RxUtil.applyCommonSchedulers())
                .subscribe(nodeTagModels -> {
                    // Both branches replace the list; only the callback differs, so the listener
                    // sees a cancel for an empty query and a complete, carrying the query,
                    // otherwise.
                    if (searchComplete[0]) {
                        setSearchNodeModelList(nodeTagModels);
                        searchListener.onSearchComplete(searchString);
                    } else {
                        setSearchNodeModelList(nodeTagModels);
                        searchListener.onSearchCancel();
                    }
                }, Timber::e);
    }

    /**
     * Fills parentPath on the given items in place and returns the same list. Items above level
     * 100 get a path walked from their parents, while level 100 or lower gets "Items".
     */
    private List<SearchNodeModel> setSearchNodeModelListParentInfo(List<SearchNodeModel> searchNodeModels) {
        for (SearchNodeModel searchNodeModel : searchNodeModels) {
            if (searchNodeModel.getLevel() > 100) {
                StringBuilder stringBuilder = new StringBuilder();
                // The direct parent is passed with isLast true; every higher ancestor gets false
                // in the recursion.
                getParentNodeInfo(searchNodeModel.getNodeInfoList(), searchNodeModel.getParentId(), stringBuilder, true);
                searchNodeModel.setParentPath(stringBuilder.toString());
            } else {
                searchNodeModel.setParentPath("Items");
            }
        }

        return searchNodeModels;
    }

    /**
     * Recurses until a parentId is null, doing one repository lookup per ancestor. Each parent is
     * inserted at index 0, so for a node under B, where B sits under A, nodeInfoList ends as [A,
     * B].
     */
    private void getParentNodeInfo(List<NodeInfo> nodeInfoList, String parentId, StringBuilder stringBuilder, boolean isLast) {
        if (parentId != null) {
            NodeInfo parentNode = searchLocalRepository.getNodeInfo(parentId);
            nodeInfoList.add(0, parentNode);
            stringBuilder = Utils.getFormattedPath(parentNode, stringBuilder, isLast);
            getParentNodeInfo(nodeInfoList, parentNode.getParentId(), stringBuilder, false);
        }
    }

    public void onTextChanged(String query) {
        subject.onNext(query);
    }

    public void setOperationListener(SearchOperationListener operationListener) {
        this.operationListener = operationListener;
    }

    /**
     * A negative position is ignored. Any other position must be inside the list, or set throws
     * before the listener is told.
     */
    public void onMoveNode(SearchNodeModel searchNodeModel, int pos) {
        if (pos >= 0) {
            getSearchNodeModelList().set(pos, searchNodeModel);
            operationListener.onMove(searchNodeModel.getNodeId(), pos);
        }
    }

    /**
     * The item is removed before the listener is notified, so the listener sees the list without
     * it.
     */
    public void onDeleteNode(SearchNodeModel searchNodeModel, int pos) {
        if (pos >= 0) {
            getSearchNodeModelList().remove(pos);
            operationListener.onDelete(searchNodeModel.getNodeId(), pos);
        }
    }

    /**
     * True if any one of the six fields matches the current searchString under Utils.searchMatch.
     */
    public boolean searchMatch(SearchNodeModel searchNodeModel) {
        return Utils.searchMatch(searchNodeModel.getName(), searchString)
                || Utils.searchMatch(searchNodeModel.getNotes(), searchString)
                || Utils.searchMatch(searchNodeModel.getTag(), searchString)
                || Utils.searchMatch(searchNodeModel.getProductName(), searchString)
                || Utils.searchMatch(searchNodeModel.getSerialNumber(), searchString)
                || Utils.searchMatch(searchNodeModel.getBorrowerName(), searchString);
    }

    /**
     * Looks up the entity for the label URL, turns it into a SearchNodeModel with its parent path,
     * and delivers it to the caller's observer through the RxUtil schedulers.
     */
    public void searchByLabelUrl(String lableUrl, DisposableSingleObserver<SearchNodeModel> disposableSingleObserver) {
        searchLocalRepository.getNodeEntityByLabelUrl(lableUrl)
                .map(nodeEntity -> prepareSearchNodeModelOnScanningPreQrLabel(nodeEntity))
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(disposableSingleObserver);
    }

    public boolean isListEmpty() {
        return getSearchNodeModelList().isEmpty();
    }

    /**
     * Copies only id, parent, level, name and leaf flag. It then wraps the model in a one-item
     * list so that the same parent-path logic used for search results fills it.
     */
    private SearchNodeModel prepareSearchNodeModelOnScanningPreQrLabel(NodeEntity nodeEntity) {
        SearchNodeModel searchNodeModel = new SearchNodeModel();
        searchNodeModel.setNodeId(nodeEntity.getId());
        searchNodeModel.setParentId(nodeEntity.getParentId());
        searchNodeModel.setLevel(nodeEntity.getLevel());
        searchNodeModel.setName(nodeEntity.getName());
        searchNodeModel.setIsLeafItem(nodeEntity.getIsLeafItem());
        List<SearchNodeModel> models = new ArrayList<>();
        models.add(searchNodeModel);
        List<SearchNodeModel> nodeModelList = setSearchNodeModelListParentInfo(models);
        return  nodeModelList.get(0);
    }

    /**
     * Receives the outcome of each query that reaches the end of the pipeline in initSubject.
     */
    public interface SearchListener {
        void onSearchComplete(String query);

        void onSearchCancel();
    }
}
