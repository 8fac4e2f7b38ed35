/*
 * Shows a guest the paid subscription plans with prices from the Play Billing library, and runs
 * the purchase flow. When the view is created a BillingManager is built with the update listener;
 * once its client setup finishes it queries subscription SKU details, and the response fills the
 * monthly and yearly price texts. Plan row clicks set selectedPlan, confirming starts a purchase,
 * and purchase updates record the last owned SKU and token in currentPlan and currentPlanToken.
 * After a user-started purchase or a restore press, and only if an owned plan is known,
 * validateLaunchSignupScreen saves that plan and token, logs an event and asks the host activity
 * to open sign-up.
 */
package com.norretec.mythings.features.account.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.norretec.mythings.R;
import com.norretec.mythings.custom.CircleImageView;
import com.norretec.mythings.features.account.accountinterface.OnGuestAccountItemClick;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;
import com.norretec.mythings.utils.inapppurchase.BillingConstants;
import com.norretec.mythings.utils.inapppurchase.BillingManager;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class GuestAccountFragment extends BaseFragment {

    public static final String TAG = GuestAccountFragment.class.getSimpleName();
    /**
     * Both stay null until a purchase update reports a non-empty list; a non-null currentPlan lets
     * validateLaunchSignupScreen proceed and makes initiatePurchaseFlow use the overload that
     * takes a SKU list.
     */
    private String currentPlan, currentPlanToken;
    private BillingManager mBillingManager;
    /**
     * Set on confirm and cleared after a failed purchase or a sign-up hand-off; while it is true,
     * each purchase update re-runs validateLaunchSignupScreen.
     */
    private boolean isPurchaseStarted;

    @Inject
    FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

    @Inject
    PreferenceUtils preferenceUtils;

    private OnGuestAccountItemClick onGuestAccountItemClick;

    /**
     * SKU id to buy; set to the monthly id once its price loads and changed by the plan rows. If
     * neither has happened it is null, and that null is what the confirm button passes on.
     */
    private String selectedPlan;

    @BindView(R.id.monthly_plan_img)
    CircleImageView monthlyPlanImg;
    @BindView(R.id.yearly_plan_img)
    CircleImageView yearlyPlanImg;
    @BindView(R.id.start_trial_btn)
    Button startTrialBtn;
    @BindView(R.id.signin_btn)
    TextView signinBtn;
    @BindView(R.id.monthly_title_txt)
    TextView monthlyTitleTxt;
    @BindView(R.id.yearly_title_txt)
    TextView yearlyTitleTxt;
    @BindView(R.id.txt_terms_account)
    TextView txtTermsAccount;
    @BindView(R.id.monthly_plan_relative)
    RelativeLayout monthlyPlanRelative;
    @BindView(R.id.yearly_plan_relative)
    RelativeLayout yearlyPlanRelative;
    @BindView(R.id.restore_purchase_txt)
    TextView restorePurchaseTxt;
    @BindView(R.id.monthly_desc_txt)
    TextView monthlyDescTxt;
    @BindView(R.id.yearly_desc_txt)
    TextView yearlyDescTxt;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.guest_account_card_view)
    CardView guestAccountCV;
    @BindView(R.id.choose_plan_card_view)
    CardView choosePlanCV;

    public static GuestAccountFragment newInstance() {
        return new GuestAccountFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_guest_account, container, false);
        bindView(view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The billing manager is created per view, paired with the destroy in onDestroyView, so a
        // recreated view builds a fresh one.
        setUpBillingManager();
        firebaseAnalyticsEventHandler.recordFirebaseEvent("P_Purchase_Screen_Viewed", null);
    }

    @Override
    public void onDestroyView() {
        // Destroyed before the superclass call, while the manager created in onViewCreated is
        // still referenced.
        mBillingManager.destroy();
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs before the cast so both @Inject fields are set before any view callback;
        // the cast throws ClassCastException if the host activity does not implement
        // OnGuestAccountItemClick.
        AndroidSupportInjection.inject(this);
        onGuestAccountItemClick = (OnGuestAccountItemClick) getActivity();
    }

    // handle in app billing
    private void setUpBillingManager() {
        mBillingManager = new BillingManager(getActivity(), getUpdateListener());
    }

    public SkuDetailsResponseListener getSkuDetailsListener() {
        return (responseCode, skuDetailsList) -> {
            Timber.d("get sku details:" + responseCode);
            // The callback can arrive after the fragment has left its activity; the isAdded check
            // keeps views and getString from being touched then, and a null list leaves the texts
            // unchanged.
            if (skuDetailsList != null && isAdded() && !isDetached()) {
                updateUI(skuDetailsList);
            }
        };
    }

    /**
     * Fills the plan texts for the two known SKU ids and ignores any other; the yearly title is
     * computed from the monthly cost found earlier in the same pass.
     */
    private void updateUI(List<SkuDetails> skuDetailsList) {
        Double mothlyCost = null;
        Double yearlyCost = null;
        for (SkuDetails skuDetails : skuDetailsList) {
            if (skuDetails.getSku().equals("plus.test.monthly.v1")) {
                try {
                    mothlyCost = getPriceInDouble(skuDetails.getPrice());
                    monthlyDescTxt.setText(String.format(getString(R.string.msg_monthly_price), skuDetails.getPrice()));
                    // A loaded monthly price makes monthly the default selectedPlan before any row
                    // is tapped.
                    selectedPlan = "plus.test.monthly.v1";
                } catch (NumberFormatException e) {
                    // A price that leaves no parseable number falls back to an error text, and the
                    // loop still goes on to the other plan.
                    monthlyDescTxt.setText(R.string.subscription_price_error);
                    Timber.e(e);
                }
            } else if (skuDetails.getSku().equals("plus.test.yearly.v1")) {
                try {
                    yearlyCost = getPriceInDouble(skuDetails.getPrice());
                    yearlyTitleTxt.setText(getString(R.string.yearly_title_msg, getPricePercentage(mothlyCost, yearlyCost)));
                    // The per-month figure is yearlyCost / 12 shown with the currency symbol, e.g.
                    // a yearly price of 47.88 gives 3.99.
                    yearlyDescTxt.setText(String.format(getString(R.string.msg_yearly_price),
                            skuDetails.getPrice(), getCurrencySymbol(skuDetails.getPriceCurrencyCode()), yearlyCost / 12));
                } catch (NumberFormatException | ArithmeticException e) {
                    yearlyDescTxt.setText(R.string.subscription_price_error);
                    Timber.e(e);
                }
            }
        }
    }

    private Double getPriceInDouble(String price) {
        // Strips every character that is not a digit or a dot, then parses: "$4.99" becomes 4.99
        // and "US$1,234.50" becomes 1234.50; an empty result throws NumberFormatException.
        return Double.parseDouble(price.replaceAll("[^\\d.]+", ""));
    }

    private String getCurrencySymbol(String currencyCode) {
        // Takes an ISO 4217 code such as USD and returns its symbol for the default locale.
        return Currency.getInstance(currencyCode).getSymbol();
    }

    private String getPricePercentage(Double mothlyCost, Double yearlyCost) {
        // Saving of one yearly payment against twelve monthly ones, rounded to a whole percent:
        // monthly 4.99 and yearly 47.88 give (59.88 - 47.88) / 59.88 * 100 = 20.04, shown as 20.
        return Long.toString(Math.round(((mothlyCost * 12) - yearlyCost) / (mothlyCost * 12) * 100));
    }

    @OnClick({R.id.id_signin_modal, R.id.id_start_trail_modal, R.id.id_monthly_plan_relative, R.id.id_yearly_plan_relative,
            R.id.id_confirm_btn, R.id.restorePurchase, R.id.rootView_GuestAccount_id, R.id.txtTermsAccount})
    public void onViewClicked(View view) {
        // Each branch logs its analytics event before acting, so the event is recorded even when
        // the action does nothing, as with restore when no plan is owned.
        switch (view.getId()) {
            case R.id.id_signin_modal:
                firebaseAnalyticsEventHandler.recordFirebaseEvent("P_Sign_In_Pressed", null);
                onGuestAccountItemClick.onSignInClicked();
                break;
            case R.id.id_start_trail_modal:
                firebaseAnalyticsEventHandler.recordFirebaseEvent("P_Start_Trial_Pressed", null);
                handleChoosePlan(true);
                break;
            case R.id.id_monthly_plan_relative:
                firebaseAnalyticsEventHandler.recordFirebaseEvent("P_Plan_Row_Pressed", null);
                selectPlanCard(true);
                break;
            case R.id.id_yearly_plan_relative:
                firebaseAnalyticsEventHandler.recordFirebaseEvent("P_Plan_Row_Pressed", null);
                selectPlanCard(false);
                break;
            case R.id.id_confirm_btn:
                firebaseAnalyticsEventHandler.recordFirebaseEvent("P_Confirm_Purchase_Pressed", null);
                initiatePurchaseFlow();
                break;
            case R.id.restorePurchase:
                firebaseAnalyticsEventHandler.recordFirebaseEvent("P_Restore_Purchase_Pressed", null);
                validateLaunchSignupScreen();
                break;
            case R.id.txtTermsAccount:
                firebaseAnalyticsEventHandler.recordFirebaseEvent("P_TC_Pressed", null);
                onGuestAccountItemClick.onTermsAndConditionClicked();
                break;
            case R.id.rootView_GuestAccount_id:
                firebaseAnalyticsEventHandler.recordFirebaseEvent("P_Plan_Screen_Back_Pressed", null);
                handleChoosePlan(false);
                break;
        }
    }

    private void initiatePurchaseFlow() {
        // Flagged before the call so the update listener, which may answer at any time after,
        // already sees a user-started purchase.
        isPurchaseStarted = true;
        // With a known owned plan, that SKU is passed in a list along with the new selection;
        // otherwise only the selected SKU is given.
        if (currentPlan != null) {
            ArrayList<String> selectedSku = new ArrayList<>();
            selectedSku.add(currentPlan);
            mBillingManager.initiatePurchaseFlow(selectedPlan, selectedSku, BillingClient.SkuType.SUBS);
        } else {
            mBillingManager.initiatePurchaseFlow(selectedPlan, BillingClient.SkuType.SUBS);
        }
    }

    private void selectPlanCard(boolean isMonthlyPlan) {
        // Exactly one row gets the check mark and bold title; each pair of calls below is the
        // mirror image of the other.
        monthlyPlanImg.setImageResource(isMonthlyPlan ? R.drawable.bullet_check_mark : R.drawable.bullet_mark);
        yearlyPlanImg.setImageResource(isMonthlyPlan ? R.drawable.bullet_mark : R.drawable.bullet_check_mark);
        UiUtils.setTitleTextAppearance(getContext(), isMonthlyPlan ? R.style.StyleBoldPlan : R.style.StyleNormalPlan, monthlyTitleTxt);
        UiUtils.setTitleTextAppearance(getContext(), isMonthlyPlan ? R.style.StyleNormalPlan : R.style.StyleBoldPlan, yearlyTitleTxt);
        UiUtils.setTitleTextAppearance(getContext(), isMonthlyPlan ? R.style.StyleNormalPlanDate : R.style.StyleNormalPlanDate1, monthlyDescTxt);
        UiUtils.setTitleTextAppearance(getContext(), isMonthlyPlan ? R.style.StyleNormalPlanDate1 : R.style.StyleNormalPlanDate, yearlyDescTxt);
        selectedPlan = isMonthlyPlan ? "plus.test.monthly.v1" : "plus.test.yearly.v1";
    }

    private void handleChoosePlan(boolean isShow) {
        if (isShow) {
            Animation bottomUp = AnimationUtils.loadAnimation(getContext(),
                    R.anim.bottom_up);
            choosePlanCV.startAnimation(bottomUp);
            choosePlanCV.setVisibility(View.VISIBLE);
            startTrialBtn.setClickable(false);
        } else {
            choosePlanCV.setVisibility(View.GONE);
            startTrialBtn.setClickable(true);
        }
    }

    public BillingManager.BillingUpdatesListener getUpdateListener() {
        return new BillingManager.BillingUpdatesListener() {
            @Override
            public void onBillingClientSetupFinished() {
                // SKU details are queried only after setup finishes, because the query goes
                // through the billing client; the result then drives updateUI.
                mBillingManager.querySkuDetailsAsync(BillingClient.SkuType.SUBS, BillingConstants.getSkuList(), getSkuDetailsListener());
            }

            @Override
            public void onPurchasesUpdated(List<Purchase> purchases) {
                // Updates that arrive after the fragment is gone are dropped, so currentPlan is
                // not updated in that case.
                if (isAdded() && !isDetached()) {
                    handlePurchases(purchases);
                }
            }

            @Override
            public void onPurchaseFailed(int resultCode) {
                // Any failure clears the flag so a later purchase update does not open sign-up;
                // only the already-owned code shows a message.
                isPurchaseStarted = false;
                Activity activity = getActivity();
                if (resultCode == BillingClient.BillingResponse.ITEM_ALREADY_OWNED && activity != null) {
                    Utils.shortToast(activity, getString(R.string.msg_purchase_oops));
                }
            }
        };
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    private void handlePurchases(List<Purchase> purchases) {
        // With several purchases the loop keeps the SKU and token of the last one; an empty list
        // hides restore but keeps any currentPlan stored earlier.
        if (!purchases.isEmpty()) {
            for (Purchase purchase : purchases) {
                currentPlan = purchase.getSku();
                currentPlanToken = purchase.getPurchaseToken();
            }
            restorePurchaseTxt.setVisibility(View.VISIBLE);
        } else {
            restorePurchaseTxt.setVisibility(View.GONE);
        }
        Timber.d(purchases.toString());
        // Only a user-started purchase moves on to sign-up by itself; otherwise the user has to
        // press restore.
        if (isPurchaseStarted) {
            validateLaunchSignupScreen();
        }
    }

    private void validateLaunchSignupScreen() {
        if (currentPlan != null) {
            isPurchaseStarted = false;
            // The plan is saved and sign-up opened only while the activity is alive; if it is
            // finishing, the flag is already cleared and nothing is saved.
            if (getActivity() != null && !getActivity().isFinishing()) {
                preferenceUtils.setSelectedPlan(currentPlan);
                preferenceUtils.setSubscriptionToken(currentPlanToken);
                recordFirebaseEventPlusPurchased(currentPlan);
                onGuestAccountItemClick.onSignUpClicked();
            }
        }
    }

    private void recordFirebaseEventPlusPurchased(String plan) {
        Bundle params = new Bundle();
        // The interval parameter carries the full SKU id, not a period name.
        params.putString("interval", plan);
        firebaseAnalyticsEventHandler.recordFirebaseEvent("M_Plus_Purchased", params);
    }

}
