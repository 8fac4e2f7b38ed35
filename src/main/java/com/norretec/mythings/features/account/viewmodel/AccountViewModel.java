/*
 * Loads data for the account view and publishes it through LiveData: the Evernote auto-save flag
 * from the remote repository, and the root folder and item counts from the local repository. Each
 * request subscribes once and adds its Disposable to a shared CompositeDisposable. On success it
 * posts a Resource.success value, and onCleared clears that container so pending work stops when
 * the view model is discarded. Callers trigger the loads and observe the getters' LiveData.
 */
package com.norretec.mythings.features.account.viewmodel;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.features.home.model.RootInfo;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.network.request.evernote.EvernoteAutoSaveStatusRequest;
import com.norretec.mythings.network.response.evernote.EvernoteAutoSaveStatusResponse;
import com.norretec.mythings.respository.local.NodeLocalRepository;
import com.norretec.mythings.respository.remote.EvernoteRepository;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

public class AccountViewModel extends ViewModel {
  private final PreferenceUtils preferenceUtils;
  private NodeLocalRepository nodeLocalRepository;
  private MutableLiveData<Resource<RootInfo>> rootInfoMutableLiveData;
  private EvernoteRepository evernoteRepository;
  /**
   * Shared by reading and writing the auto-save flag, so an observer sees the response of
   * whichever call finished last.
   */
  private MutableLiveData<Resource> autoSaveMutableLiveData;
  private CompositeDisposable compositeDisposable;
  private NetworkErrorHandler networkErrorHandler;

  public AccountViewModel(EvernoteRepository evernoteRepository, NodeLocalRepository nodeLocalRepository,
      NetworkErrorHandler networkErrorHandler, PreferenceUtils preferenceUtils) {
    this.nodeLocalRepository = nodeLocalRepository;
    this.evernoteRepository = evernoteRepository;
    this.networkErrorHandler = networkErrorHandler;
    this.preferenceUtils = preferenceUtils;
    rootInfoMutableLiveData = new MutableLiveData<>();
    autoSaveMutableLiveData = new MutableLiveData<>();
    compositeDisposable = new CompositeDisposable();
  }

  public void getEvernoteAutoSaveStatus() {
    evernoteRepository.getEvernoteAutoSaveStatus().compose(RxUtil.<EvernoteAutoSaveStatusResponse>applyCommonSchedulersSingle())
        .subscribe(new SingleObserver<EvernoteAutoSaveStatusResponse>() {
          @Override
          public void onSubscribe(Disposable d) {
            compositeDisposable.add(d);
          }

          @Override
          public void onSuccess(EvernoteAutoSaveStatusResponse evernoteAutoSaveStatusResponse) {
            // setValue must run on the main thread, so this relies on the schedulers applied by
            // RxUtil delivering the result there; the same holds for the other setValue calls in
            // this class.
            autoSaveMutableLiveData.setValue(Resource.success(evernoteAutoSaveStatusResponse));
          }

          @Override
          public void onError(Throwable e) {
            // A failed read is only logged and leaves the LiveData at its previous value, whereas
            // a failed write is reported through networkErrorHandler.
            Timber.e(e);
          }
        });
  }

  public void setEvernoteAutoSave(boolean isEnable) {
    evernoteRepository.setEvernoteAutoSaveStatus(new EvernoteAutoSaveStatusRequest(isEnable, "$", preferenceUtils.getEvernoteToken()))
        .compose(RxUtil.<EvernoteAutoSaveStatusResponse>applyCommonSchedulersSingle()).subscribe(new SingleObserver<EvernoteAutoSaveStatusResponse>() {
      @Override
      public void onSubscribe(Disposable d) {
        compositeDisposable.add(d);
      }

      @Override
      public void onSuccess(EvernoteAutoSaveStatusResponse evernoteAutoSaveStatusResponse) {
        autoSaveMutableLiveData.setValue(Resource.success(evernoteAutoSaveStatusResponse));
      }

      @Override
      public void onError(Throwable e) {
        Timber.e(e);
        networkErrorHandler.onError(e, autoSaveMutableLiveData);
      }
    });
  }

  public void getRootInfo() {
    // Single.zip waits for both counts and combines them into one RootInfo. If either count fails,
    // no value is posted and the error is only logged.
    Disposable subscribe =
        Single.zip(nodeLocalRepository.getRootFolderCount(), nodeLocalRepository.getRootItemCount(), (folderCount, itemCount) -> {
          RootInfo rootInfo = new RootInfo();
          rootInfo.setFolderCount(folderCount);
          rootInfo.setItemCount(itemCount);
          return rootInfo;
        }).compose(RxUtil.<RootInfo>applyCommonSchedulersSingle()).subscribe(rootInfo -> rootInfoMutableLiveData.setValue(Resource.success(rootInfo)),
            throwable -> Timber.e(throwable));
    compositeDisposable.add(subscribe);
  }

  public LiveData<Resource<RootInfo>> getRootInfoLiveData() {
    return rootInfoMutableLiveData;
  }

  /**
   * Returns the mutable object itself, so observers could also set values on it, while the root
   * info getter exposes only LiveData.
   */
  public MutableLiveData<Resource> getAutoSaveMutableLiveData() {
    return autoSaveMutableLiveData;
  }

  @Override
  protected void onCleared() {
    // clear disposes every pending subscription, so no callback sets LiveData after the view model
    // is gone.
    compositeDisposable.clear();
    super.onCleared();
  }
}
