/*
 * Backs the moving checklist screen. On load, each list of checklist entities the repository emits
 * is mapped into header rows and item rows and delivered to a subscriber the caller supplies.
 * Titles are classified with a lookup built from two parallel string-array resources. Inserts run
 * on the io scheduler, and their subscriptions join a CompositeDisposable that onCleared clears. A
 * separate in-memory list holds whatever rows the UI last stored.
 */
package com.norretec.mythings.features.movingchecklist.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.norretec.mythings.R;
import com.norretec.mythings.db.local.entity.CheckListEntity;
import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.features.movingchecklist.model.CheckListHeader;
import com.norretec.mythings.features.movingchecklist.model.CheckListItem;
import com.norretec.mythings.respository.local.CheckListRepository;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class CheckListViewModel extends AndroidViewModel {

    /**
     * The same list object lives as long as the view model. The setter swaps its contents rather
     * than the reference, so a list obtained earlier from the getter reflects later sets.
     */
    private List<BaseItemType> checkListEntityList = new ArrayList<>();
    private Disposable completableDisposable;
    private CheckListRepository checkListRepository;
    private CompositeDisposable compositeDisposable = new CompositeDisposable();

    public CheckListViewModel(CheckListRepository checkListRepository, Application application) {
        super(application);
        this.checkListRepository = checkListRepository;
    }

    public List<BaseItemType> getCheckListEntityList() {
        return checkListEntityList;
    }

    public void setCheckListEntityList(List<BaseItemType> checkListEntityList) {
        this.checkListEntityList.clear();
        this.checkListEntityList.addAll(checkListEntityList);
    }


    public void insert(CheckListEntity... checkListEntity) {
        // fromAction defers the insert until subscription, and subscribeOn moves it to the io
        // thread. There is no observeOn, so the observer callbacks also run there.
        Completable.fromAction(() -> checkListRepository.insert(checkListEntity))
                .subscribeOn(Schedulers.io())
                .subscribe(new CompletableObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        completableDisposable = d;
                        // Registering it lets onCleared dispose an insert that is still in
                        // progress.
                        compositeDisposable.add(completableDisposable);
                        Timber.d("onSubscribe " + d);
                    }

                    @Override
                    public void onComplete() {
                        Timber.d("Insertion complete ");
                        if (completableDisposable != null && !completableDisposable.isDisposed())
                            completableDisposable.isDisposed();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError " + e);
                    }
                });
    }


    public void getAllCheckListEntity(DisposableSubscriber<List<BaseItemType>> consumer) {

        checkListRepository.getAllCheckList()
                .map(checkListEntities -> {
                    // The lookup is rebuilt on every emission, so each new database list is
                    // classified from the current resources.
                    Map<String, String> checkListMap = initMapData();
                    List<BaseItemType> checkList = new ArrayList<>();

                    for (CheckListEntity checkListEntity : checkListEntities) {

                        // A row is a header only when its title is a key whose value is exactly
                        // HEADER. Titles absent from the lookup, or mapped to other values, become
                        // item rows with item id, title and state. Rows keep the entities' order.
                        if (checkListMap.get(checkListEntity.getTitle()) != null && "HEADER".equals(checkListMap.get(checkListEntity.getTitle()))) {
                            checkList.add(new CheckListHeader(checkListEntity.getTitle()));
                        } else {
                            checkList.add(new CheckListItem(checkListEntity.getItemId(), checkListEntity.getTitle(), checkListEntity.getState()));
                        }
                    }
                    return checkList;
                })

                .compose(RxUtil.applySchedulersFlowable())
                .subscribe(consumer);
    }


    private Map<String, String> initMapData() {
        Map<String, String> checkListMap = new HashMap<>();

        String[] items = getApplication().getResources().getStringArray(R.array.array_headers);
        String[] headers = getApplication().getResources().getStringArray(R.array.array_headers_strings);

        // Pairs items[i] with headers[i], so headers must be at least as long as items. Because
        // the loop runs from the last index down, a repeated key keeps its earliest value: with
        // the same title at index 0 and index 3, index 0 is put last and wins.
        for (int i = items.length - 1; i >= 0; i--) {
            checkListMap.put(items[i], headers[i]);
        }

        return checkListMap;
    }

    @Override
    protected void onCleared() {
        compositeDisposable.clear();
        super.onCleared();
    }

}
