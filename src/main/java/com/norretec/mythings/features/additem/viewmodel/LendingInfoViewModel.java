/*
 * Thin ViewModel that forwards lending-info create, update, delete and lookup calls to
 * LendingInfoLocalRepository with no logic of its own. Threading and error handling are left to
 * the repository and to whoever subscribes to the returned streams.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.db.local.entity.LendingInfoEntity;
import com.norretec.mythings.respository.local.LendingInfoLocalRepository;

import io.reactivex.Flowable;
import io.reactivex.Maybe;

public class LendingInfoViewModel extends ViewModel {

    private LendingInfoLocalRepository localRepository;

    public LendingInfoViewModel(LendingInfoLocalRepository localRepository) {
        this.localRepository = localRepository;
    }

    /**
     * Package-private, like updateLendingInfo, so only classes in this package can create or
     * update records through this ViewModel.
     */
    void createLendingInfo(LendingInfoEntity lendingInfoEntity) {
        localRepository.createLendingInfo(lendingInfoEntity);
    }

    Maybe<LendingInfoEntity> updateLendingInfo(LendingInfoEntity lendingInfoEntity) {
        return localRepository.updateLendingInfo(lendingInfoEntity);
    }

    public void deleteLendingInfo(LendingInfoEntity lendingInfoEntity) {
        localRepository.deleteLendingInfo(lendingInfoEntity);
    }

    /**
     * A Maybe yields at most one record and then completes, whereas getLendingInfoById returns a
     * Flowable that can emit more than once.
     */
    public Maybe<LendingInfoEntity> getLendingInfo(String nodeId) {
        return localRepository.getLendingInfo(nodeId);
    }

    public Flowable<LendingInfoEntity> getLendingInfoById(String nodeId) {
        return localRepository.getLendingInfoById(nodeId);
    }
}
