/*
 * Builds and keeps the flat row list for the settings screen. The list mixes section headers with
 * sort order, currency, passcode, fingerprint and Dropbox rows read from PreferenceUtils.
 * prepareData fills the list, and the change methods then rewrite single rows in place after a
 * preference changes. The caller must run prepareData first and refresh the matching adapter
 * positions itself. Separately, it fetches the Dropbox account for a token as a Single and sends
 * stored locale and currency details to the user repository.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.text.TextUtils;

import com.dropbox.core.DbxRequestConfig;
import com.dropbox.core.http.OkHttp3Requestor;
import com.dropbox.core.v2.DbxClientV2;
import com.dropbox.core.v2.users.FullAccount;
import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.moreoptions.features.settings.model.CountryCurrency;
import com.norretec.mythings.features.moreoptions.features.settings.model.DropBox;
import com.norretec.mythings.features.moreoptions.features.settings.model.Passcode;
import com.norretec.mythings.features.moreoptions.features.settings.model.SettingsHeader;
import com.norretec.mythings.features.moreoptions.features.settings.model.SortOrder;
import com.norretec.mythings.features.moreoptions.features.settings.model.TouchId;
import com.norretec.mythings.network.request.currentuserrequest.CurrentUserRequest;
import com.norretec.mythings.network.response.currentuser.CurrentUser;
import com.norretec.mythings.respository.remote.UserRemoteRepository;
import com.norretec.mythings.utils.FingerprintUtil;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class SettingsViewModel extends AndroidViewModel {

    private PreferenceUtils preferenceUtils;
    /**
     * getItemList hands out this same list, so an adapter holding it sees row changes once it is
     * notified.
     */
    private List<BaseDataModel> itemList;
    private CompositeDisposable compositeDisposable;
    private UserRemoteRepository userRemoteRepository;

    public SettingsViewModel(Application application, PreferenceUtils preferenceUtils, UserRemoteRepository userRemoteRepository) {
        super(application);
        itemList = new ArrayList<>();
        this.preferenceUtils = preferenceUtils;
        this.compositeDisposable = new CompositeDisposable();
        this.userRemoteRepository = userRemoteRepository;
    }

    public List<BaseDataModel> getItemList() {
        return itemList;
    }

    /**
     * Appends rows in a fixed order: 0 app behaviour header, 1 sort order, 2 currency, 3 security
     * header and 4 passcode. A fingerprint row follows at 5 only when the sensor is available,
     * then the account header and Dropbox row. changePasscodeStatus depends on indexes 4 and 5,
     * and a second call appends a second set of rows.
     */
    public void prepareData() {

        SettingsHeader appBehaviour = new SettingsHeader(getApplication().getString(R.string.app_behaviour));
        itemList.add(appBehaviour);

        SortOrder sortOrder = new SortOrder(getSortOrder());
        itemList.add(sortOrder);


        CountryCurrency currency = new CountryCurrency();
        // Code first, then name in brackets: code USD and name US Dollar give "USD (US Dollar)".
        // changeCurrency builds the same text by concatenation.
        currency.setCurrency(String.format("%s (%s)", preferenceUtils.getCountryCurrencyCode(), preferenceUtils.getCountryCurrency()));
        itemList.add(currency);

        SettingsHeader security = new SettingsHeader(getApplication().getString(R.string.security));
        itemList.add(security);

        Passcode passcode = new Passcode();
        if (preferenceUtils.getBooleanPreference("passcodeStatus"))
            passcode.setStatus(getApplication().getString(R.string.on));
        else
            passcode.setStatus(getApplication().getString(R.string.off));
        itemList.add(passcode);

        // Touch ID status: 1 = on, 2 = off, 3 = disabled (no passcode set)
        if (FingerprintUtil.isFingerprintSensorAvailable(getApplication()) && preferenceUtils.getBooleanPreference("passcodeStatus")) {
            // Sensor present and passcode on: the status follows the stored touchIdStatus flag.
            TouchId touchId = new TouchId();
            if (preferenceUtils.getBooleanPreference("touchIdStatus"))
                touchId.setTouchIdStatus(1);
            else
                touchId.setTouchIdStatus(2);
            itemList.add(touchId);
        } else if (FingerprintUtil.isFingerprintSensorAvailable(getApplication()) && !preferenceUtils.getBooleanPreference("passcodeStatus")) {
            // Sensor present but no passcode: the row is still shown, with status 3. Without a
            // sensor no fingerprint row is added, and the account rows move up by one.
            TouchId touchId = new TouchId();
            touchId.setTouchIdStatus(3);
            itemList.add(touchId);
        }

        SettingsHeader accountLink = new SettingsHeader(getApplication().getString(R.string.account_links));
        itemList.add(accountLink);

        DropBox dropBox = new DropBox();
        dropBox.setEmail(preferenceUtils.getDropboxEmailId());
        itemList.add(dropBox);

    }

    /**
     * Values 1 to 4 pick the four fixed labels; any other stored value, such as 0 or 5, falls
     * through to "Manual Sort".
     */
    private String getSortOrder() {

        int sortPreference = preferenceUtils.getIntPreference("sortConstant");

        return sortPreference == 1 ? "Ascending - A to Z" :
                (sortPreference == 2 ? "Descending - Z to A" :
                        sortPreference == 3 ? "Newest on Top" : sortPreference == 4 ? "Oldest on Top" : "Manual Sort");

    }

    /**
     * A position holding another row type is left alone, while a position past the end throws
     * IndexOutOfBoundsException from ArrayList.get.
     */
    public void changeSortOrder(int settingsItemPosition) {

        if (itemList.get(settingsItemPosition) instanceof SortOrder) {
            SortOrder sortOrder = ((SortOrder) itemList.get(settingsItemPosition));
            sortOrder.setSortOrder(getSortOrder());
            // The row was mutated in place, so this stores the same instance back.
            itemList.set(settingsItemPosition, sortOrder);
        }
    }

    public void changeCurrency(int settingsItemPosition) {
        if (itemList.get(settingsItemPosition) instanceof CountryCurrency) {
            CountryCurrency currency = ((CountryCurrency) itemList.get(settingsItemPosition));
            currency.setCurrency(preferenceUtils.getCountryCurrencyCode() + " (" + preferenceUtils.getCountryCurrency() + ")");
            itemList.set(settingsItemPosition, currency);
        }
    }

    /**
     * Uses the fixed passcode index 4 from prepareData, and the size check keeps an unprepared
     * list from throwing. The row at 5 is then reset either way.
     */
    public void changePasscodeStatus() {
        if (itemList.size() > 4 && itemList.get(4) instanceof Passcode && preferenceUtils.getBooleanPreference("passcodeStatus")) {
            Passcode passcode = (Passcode) itemList.get(4);
            passcode.setStatus(getApplication().getString(R.string.on));
            itemList.set(4, passcode);
        } else if (itemList.size() > 4 && itemList.get(4) instanceof Passcode && !preferenceUtils.getBooleanPreference("passcodeStatus")) {
            Passcode passcode = (Passcode) itemList.get(4);
            passcode.setStatus(getApplication().getString(R.string.off));
            itemList.set(4, passcode);
        }

        // When no sensor exists, index 5 holds the account header and the instanceof check skips
        // it.
        changeTouchIdStatus(5);

    }

    /**
     * The row becomes 2 if a passcode is now set, or 3 if not; unlike prepareData, the stored
     * touchIdStatus is not read here.
     */
    public void changeTouchIdStatus(int position) {
        if (itemList.size() > position && itemList.get(position) instanceof TouchId) {
            TouchId touchId = ((TouchId) itemList.get(position));
            if (preferenceUtils.getBooleanPreference("passcodeStatus"))
                touchId.setTouchIdStatus(2);
            else if (!preferenceUtils.getBooleanPreference("passcodeStatus"))
                touchId.setTouchIdStatus(3);
            itemList.set(position, touchId);
        }
    }

    /**
     * The client is built now with the token, but the account request runs only when the Single is
     * subscribed; Dropbox errors arrive through onError.
     */
    public Single<FullAccount> getEmailFromDropbox(String oAuth2Token) {
        DbxClientV2 dbxClientV2 = new DbxClientV2(getRequestConfig(), oAuth2Token);
        return Single.fromCallable(() -> dbxClientV2.users().getCurrentAccount()).compose(RxUtil.applyCommonSchedulersSingle());

    }

    private DbxRequestConfig getRequestConfig() {
        return DbxRequestConfig.newBuilder("mythings_dropbox")
                .withHttpRequestor(new OkHttp3Requestor(OkHttp3Requestor.defaultOkHttpClient()))
                .build();
    }

    /**
     * Skips the request when the token is null or empty. The result is only logged and changes no
     * state.
     */
    public void updateUserDetail() {
        if (!TextUtils.isEmpty(preferenceUtils.getAccessToken())) {
            userRemoteRepository.getCurrentUserDetails(getCurrentUserDetailsRequest())
                    .compose(RxUtil.applyCommonSchedulersSingle())
                    .subscribe(new SingleObserver<CurrentUser>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            compositeDisposable.add(d);
                        }

                        @Override
                        public void onSuccess(CurrentUser currentUser) {
                            Timber.d("Details has been sent successfully");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Timber.d("Error in sending the detail");
                        }
                    });
        }
    }

    /**
     * Reads the country, currency code, language and currency modified time at call time.
     */
    private CurrentUserRequest getCurrentUserDetailsRequest() {
        return new CurrentUserRequest.Builder().country(preferenceUtils.getDefaultCountry()).currencyCode(preferenceUtils.getCountryCurrencyCode())
                .language(preferenceUtils.getDefaultLanguage())
                .currencyModifiedTime(preferenceUtils.getCurrencyModifiedTime())
                .build();
    }

}
