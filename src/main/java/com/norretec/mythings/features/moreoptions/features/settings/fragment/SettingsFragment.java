/*
 * Runs the settings screen: a RecyclerView of settings rows built from SettingsViewModel's item
 * list, whose clicks come back through SettingsItemClickListener and open a currency picker, a
 * sort-order popup, Dropbox sign-in or unlinking, the passcode screen, or fingerprint handling.
 * Each choice is saved through PreferenceUtils, then the view model updates the affected item by
 * position and the adapter is notified. settingsItemPosition carries the clicked row from a click
 * to the later picker or popup callback. Injection happens in onAttach, the view model and adapter
 * are built in onViewCreated, and a preference listener keeps the passcode row in step with
 * "passcodeStatus".
 */
package com.norretec.mythings.features.moreoptions.features.settings.fragment;

import android.app.KeyguardManager;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dropbox.core.android.Auth;
import com.dropbox.core.v2.users.FullAccount;
import com.mynameismidori.currencypicker.CurrencyPicker;
import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.DialogClickListener;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.home.helper.MoreOptionAdapterCallback;
import com.norretec.mythings.features.moreoptions.features.settings.adapter.SettingsAdapter;
import com.norretec.mythings.features.moreoptions.features.settings.callback.SettingsItemClickListener;
import com.norretec.mythings.features.moreoptions.features.settings.model.DropBox;
import com.norretec.mythings.features.moreoptions.features.settings.viewmodel.SettingsViewModel;
import com.norretec.mythings.features.moreoptions.features.settings.viewmodel.factory.SettingsModelFactory;
import com.norretec.mythings.utils.FingerprintUtil;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Fragment class for settings which houses global settings
 */
public class SettingsFragment extends BaseFragment implements SettingsItemClickListener {

    public static final String TAG = SettingsFragment.class.getSimpleName();
    @BindView(2131362051)
    ImageView backPress;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    private SettingsAdapter settingsAdapter;
    private SettingsViewModel settingsViewModel;
    private PopupWindow sortPopupWindow;
    private CurrencyPicker currencyPicker;
    private MoreOptionAdapterCallback moreOptionCallback;
    /**
     * Position of the last row whose click opened the currency picker or sort popup; their
     * callbacks read it later to update that same item.
     */
    private int settingsItemPosition;
    /**
     * Holds the Dropbox account request's subscription; created in onViewCreated and disposed in
     * onDestroyView.
     */
    private CompositeDisposable compositeDisposable;
    /**
     * Fires for any preference change but acts only on the "passcodeStatus" key, letting the view
     * model refresh its passcode item and the whole list redraw.
     */
    SharedPreferences.OnSharedPreferenceChangeListener sharedPreferenceChangeListener =
            (sharedPreferences, s) -> {
                if (s.equals("passcodeStatus")) {
                    settingsViewModel.changePasscodeStatus();
                    if (settingsAdapter != null)
                        settingsAdapter.notifyDataSetChanged();
                }
            };

    @Inject
    PreferenceUtils preferenceUtils;

    @Inject
    SettingsModelFactory settingsModelFactory;
    /**
     * Shared by all five sort entries: ascending maps to 1, descending to 2, newest first to 3,
     * oldest first to 4, manual to 5, and any other id falls back to 1. The null check skips
     * clicks when no popup has been built.
     */
    private View.OnClickListener popupItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (sortPopupWindow != null) {
                switch (v.getId()) {
                    case R.id.tvSortAscending:
                        updateSortingOrder(1);
                        break;
                    case R.id.tvSortDescending:
                        updateSortingOrder(2);
                        break;
                    case R.id.tvSortShowNewestFirst:
                        updateSortingOrder(3);
                        break;
                    case R.id.tvSortShowOldestFirst:
                        updateSortingOrder(4);
                        break;
                    case R.id.clManually:
                        updateSortingOrder(5);
                        break;
                    default:
                        updateSortingOrder(1);
                        break;
                }
                sortPopupWindow.dismiss();
            }
        }

        private void updateSortingOrder(int sortConstant) {
            // showSortPopup reads this same "sortConstant" key to decide which entry gets the
            // check mark the next time the popup opens.
            preferenceUtils.setIntPreference("sortConstant", sortConstant);
            settingsViewModel.changeSortOrder(settingsItemPosition);
            settingsAdapter.notifyDataSetChanged();
        }
    };

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        bindView(view);
        // Registered on each view creation; the listener reads settingsViewModel and
        // settingsAdapter, which are only set up in onViewCreated.
        preferenceUtils.registerSharedPreferenceListener(sharedPreferenceChangeListener);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A fresh composite per view, because onDestroyView disposes the previous one and a
        // disposed composite immediately disposes anything added to it.
        compositeDisposable = new CompositeDisposable();
        // Order matters: setAdapter hands the view model's item list to the adapter, so the list
        // must be prepared first, and the currency picker's listener later uses both.
        initialiseViewModelAndPrepareData();       // initialising and preparing data
        setAdapter();
        initialiseCountryList();
    }


    @Override
    public void onDestroyView() {
        // Cancels a Dropbox account request still in flight so its callbacks do not reach the
        // adapter after the view is gone.
        compositeDisposable.clear();
        compositeDisposable.dispose();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach and before any view exists, so preferenceUtils and
        // settingsModelFactory are set by the time onCreateView uses them.
        AndroidSupportInjection.inject(this);
        if (context instanceof MoreOptionAdapterCallback) {
            moreOptionCallback = (MoreOptionAdapterCallback) context;
        }
        super.onAttach(context);
    }

    @Override
    public void onOrderClicked(int position, int x, int y) {
        // x and y become the top-left position of the popup window in showSortPopup.
        this.settingsItemPosition = position;
        Point point = new Point();
        point.x = x;
        point.y = y;
        showSortPopup(point);
    }

    @Override
    public void onItemClicked(int adapterPosition, int viewId) {
        settingsItemPosition = adapterPosition;
        switch (viewId) {
            // Opens the picker built in initialiseCountryList; its listener later applies the
            // chosen currency to the row at settingsItemPosition.
            case R.id.currency_type:
                currencyPicker.show(getActivity().getSupportFragmentManager(), getString(R.string.dialog_country_picker_TAG));
                break;
            case R.id.dropbox_item:
                // An empty stored access token means no account is linked, so a click starts
                // OAuth2 sign-in and the result is picked up in onResume; otherwise the click asks
                // to unlink.
                if (TextUtils.isEmpty(preferenceUtils.getDropboxAccessToken())) {
                    Auth.startOAuth2Authentication(getActivity(), getString(R.string.dropbox_app_key));
                } else {
                    UiUtils.showAlertDialog(getString(R.string.dropbox), getString(R.string.are_u_sure), getActivity(), new DialogClickListener() {
                        @Override
                        public void onDialogOkClicked() {
                            // Unlinking clears the stored token, the stored email and the email on
                            // the row's DropBox item, then redraws only that row; the cast
                            // requires the item at this position to be a DropBox.
                            DropBox dropBox = (DropBox) settingsViewModel.getItemList().get(adapterPosition);
                            preferenceUtils.setDropboxAccessToken("");
                            preferenceUtils.setDropboxEmailId("");
                            dropBox.setEmail("");
                            settingsAdapter.notifyItemChanged(adapterPosition);
                        }

                        @Override
                        public void onDialogCancelClicked() {
                        }
                    }, getString(R.string.unlink), getString(R.string.cancel));
                }
                break;
            case R.id.setting_passcode_layout:
                // Requires moreOptionCallback, meaning a host activity that implements
                // MoreOptionAdapterCallback.
                moreOptionCallback.launchNewFragmentByTitle("Passcode");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Once Auth.startOAuth2Authentication has finished, Auth.getOAuth2Token returns the new
        // token; if it is present, the account is fetched and the token and email are saved.
        if (!TextUtils.isEmpty(Auth.getOAuth2Token())) {
            getEmailFromDropBox(Auth.getOAuth2Token());
        }
    }

    private void getEmailFromDropBox(String oAuth2Token) {
        settingsViewModel.getEmailFromDropbox(Auth.getOAuth2Token()).
                subscribe(new SingleObserver<FullAccount>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding the subscription lets onDestroyView cancel it.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onSuccess(FullAccount fullAccount) {
                        preferenceUtils.setDropboxAccessToken(oAuth2Token);
                        preferenceUtils.setDropboxEmailId(fullAccount.getEmail());
                        // The list is cleared and rebuilt in place rather than replaced, because
                        // the adapter holds this same list instance.
                        settingsViewModel.getItemList().clear();
                        settingsViewModel.prepareData();
                        settingsAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed lookup saves nothing, so the token and email preferences keep
                        // their previous values.
                        Utils.shortToast(getContext(), getString(R.string.error_has_occur));
                        Timber.e(e);
                    }
                });

    }

    @Override
    public void onTouchIdClicked(int position, boolean checked) {
        // With no passcode set, the switch only flips the row through the view model. With a
        // passcode: switching off while "touchIdStatus" is true turns it off in both the view
        // model and preferences; switching on with enrolled fingerprints and a secure lock screen
        // asks the host to enable it; with no enrolled fingerprints and a secure lock screen the
        // host is asked to start enrolment. Any other case changes nothing, and
        // checkLockScreenEnabled shows a toast when the lock screen is not secure.
        if (preferenceUtils.getBooleanPreference("passcodeStatus")) {
            if (!checked && preferenceUtils.getBooleanPreference("touchIdStatus")) {
                settingsViewModel.changeTouchIdStatus(position);
                preferenceUtils.setBooleanPreference("touchIdStatus", false);
            } else if (checked && FingerprintUtil.isEnrolledFingerprints(getContext()) && checkLockScreenEnabled()) {
                moreOptionCallback.enableFingerprint();
            } else if (!FingerprintUtil.isEnrolledFingerprints(getContext()) && checkLockScreenEnabled()) {
                moreOptionCallback.enrollFingerprint();
            }
        } else {
            settingsViewModel.changeTouchIdStatus(position);
        }
    }

    @OnClick(2131362051)
    public void onBackPressed() {
        getActivity().onBackPressed();
    }

    private void showSortPopup(Point point) {
        LayoutInflater layoutInflater = (LayoutInflater) getActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        if (layoutInflater != null) {
            // Inflated without a parent because the PopupWindow supplies its own container.
            View popupView = layoutInflater.inflate(R.layout.more_option_sort_popup, null);
            TextView tvSortAscending = (TextView) popupView.findViewById(R.id.tvSortAscending);
            TextView tvSortDescending = (TextView) popupView.findViewById(R.id.tvSortDescending);
            TextView tvSortNewest = (TextView) popupView.findViewById(R.id.tvSortShowNewestFirst);
            TextView tvSortOldest = (TextView) popupView.findViewById(R.id.tvSortShowOldestFirst);
            TextView tvSortManual = (TextView) popupView.findViewById(R.id.tvSortManually);
            LinearLayout manualSortLayout = (LinearLayout) popupView.findViewById(R.id.clManually);
            // The manual-sort text forwards its click to the enclosing layout, so both reach
            // popupItemClickListener as clManually, which maps to constant 5.
            tvSortManual.setOnClickListener(view -> manualSortLayout.performClick());

            tvSortAscending.setOnClickListener(popupItemClickListener);
            tvSortDescending.setOnClickListener(popupItemClickListener);
            tvSortNewest.setOnClickListener(popupItemClickListener);
            tvSortOldest.setOnClickListener(popupItemClickListener);
            manualSortLayout.setOnClickListener(popupItemClickListener);

            // The entry matching the saved "sortConstant" gets a check drawable on its right; any
            // value outside 1 to 5 marks no entry.
            int sortPreference = preferenceUtils.getIntPreference("sortConstant");
            if (sortPreference == 1) {
                setTextDrawableRight(tvSortAscending);
            } else if (sortPreference == 2) {
                setTextDrawableRight(tvSortDescending);
            } else if (sortPreference == 3) {
                setTextDrawableRight(tvSortNewest);
            } else if (sortPreference == 4) {
                setTextDrawableRight(tvSortOldest);
            } else if (sortPreference == 5) {
                setTextDrawableRight(tvSortManual);
            }
            // A new window is built on every open and replaces the one the item click listener
            // dismisses.
            sortPopupWindow = new PopupWindow(getContext());

            sortPopupWindow.setContentView(popupView);
            sortPopupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
            sortPopupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
            // Focusable with a background drawable lets a touch outside the popup dismiss it.
            sortPopupWindow.setFocusable(true);
            sortPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // START|TOP gravity makes x and y offsets from the top-left corner of the window.
            sortPopupWindow.showAtLocation(popupView,
                    Gravity.START | Gravity.TOP,
                    point.x, point.y);
        }
    }

    private void setTextDrawableRight(TextView textView) {
        // Only the right slot gets a drawable; the left, top and bottom slots are set to null.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(getContext(), R.drawable.ic_done), null);
    }

    //initialising viewmodel and preparing list
    private void initialiseViewModelAndPrepareData() {
        // Built through the injected factory and scoped to this fragment, so the same view model
        // instance survives configuration changes.
        settingsViewModel = ViewModelProviders.of(this, settingsModelFactory)
                .get(SettingsViewModel.class);
        settingsViewModel.prepareData();
    }

    //setting recycler view adapter
    private void setAdapter() {
        settingsAdapter = new SettingsAdapter(settingsViewModel.getItemList(), this);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(settingsAdapter);
    }

    private void initialiseCountryList() {
        currencyPicker = CurrencyPicker.newInstance(getString(R.string.select_your_currency));
        // When the picked code equals the compared string resource, the stored currency becomes
        // the none_symbol resource instead of the picker's symbol; either way the code itself is
        // saved. The modification time from Utils.iso8601FormattedDate is stored before the user
        // detail and the row at settingsItemPosition are updated.
        currencyPicker.setListener((name, code, symbol, flagDrawableResID) -> {
            if (code.equals(getString(2131755366))) {
                preferenceUtils.setStringPreference("currencyCode", code);
                preferenceUtils.setStringPreference("currency", getResources().getString(R.string.none_symbol));
            } else {
                preferenceUtils.setStringPreference("currencyCode", code);
                preferenceUtils.setStringPreference("currency", symbol);
            }
            preferenceUtils.setCurrencyModifiedTime(Utils.iso8601FormattedDate());
            settingsViewModel.updateUserDetail();
            settingsViewModel.changeCurrency(settingsItemPosition);
            settingsAdapter.notifyDataSetChanged();
            Utils.hideKeyBoard(getActivity());
            currencyPicker.dismiss();
        });
    }

    /**
     * Returns false and shows a toast only when the keyguard reports no secure lock; returns true
     * otherwise, including when no KeyguardManager is returned.
     */
    public boolean checkLockScreenEnabled() {
        KeyguardManager keyguardManager = (KeyguardManager) getContext().getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager != null && !keyguardManager.isKeyguardSecure()) {
            Utils.shortToast(getContext(), getString(R.string.add_lock_screen));
            return false;
        }
        return true;
    }
}
