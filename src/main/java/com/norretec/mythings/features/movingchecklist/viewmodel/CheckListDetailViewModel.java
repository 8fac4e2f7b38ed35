/*
 * Saves a changed checklist item. The UI passes the item and a callback, and the view model copies
 * its id, title and state into a new database entity and hands that entity to the repository's
 * update.
 */
package com.norretec.mythings.features.movingchecklist.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.db.local.entity.CheckListEntity;
import com.norretec.mythings.features.movingchecklist.model.CheckListItem;
import com.norretec.mythings.respository.local.CheckListRepository;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.functions.Consumer;

public class CheckListDetailViewModel extends ViewModel {

    private CheckListRepository checkListRepository;

    public CheckListDetailViewModel(CheckListRepository checkListRepository) {
        this.checkListRepository = checkListRepository;
    }

    public void updateState(CheckListItem checkListItem, Consumer<Integer> integerConsumer) {
        CheckListEntity checkListEntity = new CheckListEntity(checkListItem.getId(),
                checkListItem.getTitle(), checkListItem.getState());
        // RxUtil's transformer sets the threads before the caller's consumer receives the Integer
        // that the update emits.
        checkListRepository.update(checkListEntity)
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(integerConsumer);

    }

}
