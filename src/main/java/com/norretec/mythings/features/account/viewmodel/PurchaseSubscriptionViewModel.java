/*
 * Runs the subscription purchase for a screen and reports the outcome through one LiveData.
 * purchaseSubscription builds a request from the plan id and token saved in PreferenceUtils and
 * sends it. It then fetches the current user's details using country, currency, language and
 * currency time from the same preferences, updates the stored currency, and writes the user to the
 * local repository. Only that stored User reaches observers as a success Resource, and a failure
 * at any step goes to NetworkErrorHandler with the same LiveData. Each call's disposable joins one
 * CompositeDisposable, which onCleared disposes.
 */
package com.norretec.mythings.features.account.viewmodel;

import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.model.Resource;
import com.norretec.mythings.network.request.currentuserrequest.CurrentUserRequest;
import com.norretec.mythings.network.request.subscriptionrequest.Subscription;
import com.norretec.mythings.network.request.subscriptionrequest.SubscriptionRequest;
import com.norretec.mythings.network.response.currentuser.User;
import com.norretec.mythings.respository.local.UserLocalRepository;
import com.norretec.mythings.respository.remote.SubscriptionRepository;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.NetworkErrorHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.ProgressBarHandler;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * View model for the subscriptions feature.
 */
public class PurchaseSubscriptionViewModel extends ViewModel{
    /**
     * Collects the disposable of every purchase call so onCleared can cancel work still in flight;
     * RxJava disposes anything added to it after it has been disposed.
     */
    private CompositeDisposable compositeDisposable;
    private PreferenceUtils preferenceUtils;
    private SubscriptionRepository subscriptionRepository;
    /**
     * Carries both success and error results; it is created once in the constructor, so an
     * observer obtained from getSubscriptionMutableLiveData sees every later purchase.
     */
    private MutableLiveData<Resource> subscriptionResourceMutableLiveData;
    private NetworkErrorHandler networkErrorHandler;
    private final UserLocalRepository userLocalRepository;
    private UserRemoteRepository userRemoteRepository;
    public PurchaseSubscriptionViewModel(SubscriptionRepository subscriptionRepository,
                                         PreferenceUtils preferenceUtils,
                                         NetworkErrorHandler networkErrorHandler,
                                         UserLocalRepository userLocalRepository,
                                         UserRemoteRepository userRemoteRepository) {
        this.subscriptionRepository=subscriptionRepository;
        this.preferenceUtils=preferenceUtils;
        this.userLocalRepository=userLocalRepository;
        this.networkErrorHandler=networkErrorHandler;
        this.userRemoteRepository=userRemoteRepository;
        compositeDisposable= new CompositeDisposable();
        subscriptionResourceMutableLiveData = new MutableLiveData<>();
    }

    /**
     * Subscribes to the selected plan, then fetches the current user details and stores them locally.
     */
    public void purchaseSubscription(ProgressBarHandler progressBarHandler){
        // The three steps run strictly in sequence. The first response's value is not read: its
        // success only triggers the user fetch, and an error at any step skips the rest and
        // reaches onError.
        subscriptionRepository.subscribeToPlan(getSubscriptionRequest())
                .flatMap(currentUser -> userRemoteRepository.getCurrentUserDetails(getCurrentUserDetailsRequest()))
                .flatMap(
                currentUser -> {
                    // Currency preferences are changed before the local insert, so they stay
                    // updated even if the insert then fails.
                    preferenceUtils.updateCurrencyForCurrentUser(currentUser);
                    return userLocalRepository.insertUserDetails(currentUser.getUser());
                })
                .compose(RxUtil.applyCommonSchedulersSingle())
                .subscribe(new SingleObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                            // The progress handler is optional; passing null just skips the show
                            // and hide calls.
                            if(progressBarHandler!=null){
                                progressBarHandler.show();
                            }
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(User subscriptionResponse) {
                            if(progressBarHandler!=null){
                                progressBarHandler.hide();
                            }
                            // The value published is the User emitted by insertUserDetails, not
                            // the subscribe response.
                            subscriptionResourceMutableLiveData.setValue(Resource.success(subscriptionResponse));
                    }

                    @Override
                    public void onError(Throwable e) {
                            if(progressBarHandler!=null){
                                progressBarHandler.hide();
                            }
                            // The LiveData is handed over so the error result goes to the same
                            // observers as a success would.
                            networkErrorHandler.onError(e,subscriptionResourceMutableLiveData);
                    }
                });
    }

    /**
     * Runs inside the first flatMap, so the preferences are read only after the subscribe call has
     * succeeded.
     */
    private CurrentUserRequest getCurrentUserDetailsRequest() {
        return new CurrentUserRequest.Builder()
                .country(preferenceUtils.getDefaultCountry())
                .currencyCode(preferenceUtils.getCountryCurrencyCode())
                .language(preferenceUtils.getDefaultLanguage())
                .currencyModifiedTime(preferenceUtils.getCurrencyModifiedTime())
                .build();

    }

    /**
     * Unlike the user request, this is built eagerly when purchaseSubscription is called, so the
     * selected plan and token must already be saved in preferences by then.
     */
    private SubscriptionRequest getSubscriptionRequest() {
        Subscription.Builder subscriptionBuilder = new Subscription.Builder();
        subscriptionBuilder.subscriptionId(preferenceUtils.getSelectedPlan())
                .token(preferenceUtils.getSubscriptionToken())
                .packageName("com.norretec.mythings");
        return new SubscriptionRequest.Builder()
                .subscription(subscriptionBuilder.build())
                .build();
    }

    /**
     * Use to observe the live changes for activity and fragment level
     */
    public MutableLiveData<Resource> getSubscriptionMutableLiveData() {
        return  subscriptionResourceMutableLiveData;
    }

    @Override
    protected void onCleared() {
        Timber.d("On cleared");
        super.onCleared();
        // Disposing here stops a pending chain, so its callbacks no longer touch the progress
        // handler or the LiveData after the ViewModel is gone.
        compositeDisposable.dispose();
    }
}
