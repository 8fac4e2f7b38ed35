/*
 * Lets the user pick the monthly or yearly Plus subscription, buys it through Google Play Billing
 * and hands the result to PurchaseSubscriptionViewModel. onCreate builds a BillingManager whose
 * setup callback queries subscription SKU details, and updateUI fills in prices and the yearly
 * saving. The confirm button starts the purchase flow and sets isPurchaseStarted. When
 * onPurchasesUpdated reports purchases while that flag is set, the plan and token go into
 * PreferenceUtils and the view model is asked to purchase, and a SUCCESS result ends the activity
 * with RESULT_OK. currentPlan, currentPlanToken and selectedPlan are state shared by these
 * callbacks and the click handler.
 */
package com.norretec.mythings.features.account.activity;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.norretec.mythings.R;
import com.norretec.mythings.custom.CircleImageView;
import com.norretec.mythings.features.account.viewmodel.PurchaseSubscriptionViewModel;
import com.norretec.mythings.features.account.viewmodel.factory.PurchaseSubscriptionFactory;
import com.norretec.mythings.features.base.BaseActivity;
import com.norretec.mythings.model.Resource;
import com.norretec.mythings.model.Status;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.NavigationUtil;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.ProgressBarHandler;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;
import com.norretec.mythings.utils.inapppurchase.BillingConstants;
import com.norretec.mythings.utils.inapppurchase.BillingManager;

import dagger.android.AndroidInjection;

import java.util.ArrayList;
import java.util.Currency;
import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Class for notify user regarding Plus purchase status.
 * This class shows different type of plus subscription to purchase.
 * This class purchases the subscription from the Google Play store and passes it on through the
 * view model.
 */
public class PurchaseSubscriptionActivity extends BaseActivity {

  /**
   * SKU ids compared against SkuDetails.getSku and stored as selectedPlan for the purchase flow.
   */
  private static final String S_STANDARD_MONTHLY = "plus.test.monthly.v1";
  private static final String S_STANDARD_YEARLY = "plus.test.yearly.v1";

  @Inject PurchaseSubscriptionFactory purchaseSubscriptionFactory;
  @Inject PreferenceUtils preferenceUtils;
  @Inject FirebaseAnalyticsEventHandler analyticsEventHandler;

  @BindView(R.id.monthlyPlanImg) CircleImageView monthlyPlanImg;
  @BindView(R.id.monthlyPlanRelative) RelativeLayout monthlyPlanRelative;
  @BindView(R.id.monthlyDescTxt) TextView monthlyDescTxt;
  @BindView(R.id.monthlyTitleTxt) TextView monthlyTitleTxt;

  @BindView(R.id.yearlyPlanImg) CircleImageView yearlyPlanImg;
  @BindView(R.id.yearlyPlanRelative) RelativeLayout yearlyPlanRelative;
  @BindView(R.id.yearlyDescTxt) TextView yearlyDescTxt;
  @BindView(R.id.yearlyTitleTxt) TextView yearlyTitleTxt;

  @BindView(R.id.confirmBtn) Button confirmBtn;
  @BindView(R.id.txtTermsAccount) TextView txtTermsAccount;

  /**
   * Set by a confirm click and cleared on a failed purchase or when the purchase is handed to the
   * view model; while set, purchase updates go to validateLaunchSignupScreen.
   */
  private boolean isPurchaseStarted;
  /**
   * SKU and token of the last purchase reported by onPurchasesUpdated; when set,
   * initiatePurchaseFlow passes the SKU as the subscription to replace.
   */
  private String currentPlan;
  private String currentPlanToken;
  /**
   * SKU to buy, set by selectPlanCard or defaulted to monthly once the monthly details parse in
   * updateUI; null until one of those runs.
   */
  private String selectedPlan;
  private ProgressBarHandler progressBarHandler;
  private PurchaseSubscriptionViewModel purchaseSubscriptionViewModel;
  private BillingManager mBillingManager;

  @Override protected void onCreate(Bundle savedInstanceState) {
    AndroidInjection.inject(this);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_purchase_subscription);
    progressBarHandler = new ProgressBarHandler(this);
    ButterKnife.bind(this);
    purchaseSubscriptionViewModel = ViewModelProviders.of(this, purchaseSubscriptionFactory)
        .get(PurchaseSubscriptionViewModel.class);
    // Billing setup comes last because its callbacks use the bound views and the view model
    // created above.
    setUpBillingManager();
  }

  private void setUpBillingManager() {
    mBillingManager = new BillingManager(this, getUpdateListener());
  }

  public BillingManager.BillingUpdatesListener getUpdateListener() {
    return new BillingManager.BillingUpdatesListener() {
      @Override public void onBillingClientSetupFinished() {
        // SKU details are queried only once setup has finished, and the results reach updateUI
        // through getSkuDetailsListener.
        mBillingManager.querySkuDetailsAsync(BillingClient.SkuType.SUBS,
            BillingConstants.getSkuList(), getSkuDetailsListener());
      }

      @Override public void onPurchasesUpdated(List<Purchase> purchases) {
        if (!purchases.isEmpty()) {
          // The loop keeps only the last purchase's SKU and token; with purchases [A, B],
          // currentPlan ends as B's SKU.
          for (Purchase purchase : purchases) {
            currentPlan = purchase.getSku();
            currentPlanToken = purchase.getPurchaseToken();
          }
          Timber.d("Purchases updated: %d", purchases.size());
          // Updates that arrive when no purchase was started only record the current plan, which a
          // later confirm click passes as the SKU to replace.
          if (isPurchaseStarted) {
            validateLaunchSignupScreen();
          }
        }
      }

      @Override public void onPurchaseFailed(int result) {
        // Resets the flag so a later purchases update is not treated as the outcome of this
        // attempt.
        isPurchaseStarted = false;
      }
    };
  }

  @OnClick({
      R.id.yearlyPlanRelative, R.id.monthlyPlanRelative, R.id.confirmBtn, R.id.txtTermsAccount
  }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.yearlyPlanRelative:
        analyticsEventHandler.recordFirebaseEvent("P_Plan_Row_Pressed", null);
        selectPlanCard(false);
        break;
      case R.id.monthlyPlanRelative:
        analyticsEventHandler.recordFirebaseEvent("P_Plan_Row_Pressed", null);
        selectPlanCard(true);
        break;
      case R.id.confirmBtn:
        analyticsEventHandler.recordFirebaseEvent("P_Confirm_Purchase_Pressed", null);
        initiatePurchaseFlow();
        break;
      case R.id.txtTermsAccount:
        analyticsEventHandler.recordFirebaseEvent("P_TC_Pressed", null);
        NavigationUtil.launchTermsActivity(this);
        break;
      default:
    }
  }

  /**
   * Selects/unselects plan card and update view accordingly.
   *
   * @param isMonthlyPlan : true if monthly plan is selected.
   */

  private void selectPlanCard(boolean isMonthlyPlan) {
    // Each style pair is chosen by the same flag with its two arms swapped, so one card always
    // shows selected and the other unselected.
    monthlyPlanImg.setImageResource(
        isMonthlyPlan ? R.drawable.select_account_plan : R.drawable.unselect_account_plan);
    yearlyPlanImg.setImageResource(
        isMonthlyPlan ? R.drawable.unselect_account_plan : R.drawable.select_account_plan);
    UiUtils.setTitleTextAppearance(this,
        isMonthlyPlan ? R.style.AccountPlanLabelSelected : R.style.AccountPlanLabelUnselected,
        monthlyTitleTxt);
    UiUtils.setTitleTextAppearance(this,
        isMonthlyPlan ? R.style.AccountPlanLabelUnselected : R.style.AccountPlanLabelSelected,
        yearlyTitleTxt);
    UiUtils.setTitleTextAppearance(this,
        isMonthlyPlan ? R.style.AccountPlanText : R.style.AccountPlanTextGray, monthlyDescTxt);
    UiUtils.setTitleTextAppearance(this,
        isMonthlyPlan ? R.style.AccountPlanTextGray : R.style.AccountPlanText, yearlyDescTxt);
    // This is the SKU initiatePurchaseFlow will buy.
    selectedPlan = isMonthlyPlan ? S_STANDARD_MONTHLY : S_STANDARD_YEARLY;
  }

  /**
   * Validate plan details and send to server for purchasing plus.
   */

  private void validateLaunchSignupScreen() {
    // Without a reported purchase there is nothing to hand on, and the flag stays set.
    if (currentPlan != null) {
      isPurchaseStarted = false;
      // When the activity is already closing, the preference writes and the view model call are
      // skipped, though the flag was still cleared.
      if (!isFinishing()) {
        preferenceUtils.setSelectedPlan(currentPlan);
        preferenceUtils.setSubscriptionToken(currentPlanToken);
        recordFirebaseEventPlusPurchased(currentPlanToken);
        purchaseSubscriptionViewModel.purchaseSubscription(progressBarHandler);
        // The observer is tied to this activity's lifecycle, so results stop arriving once it is
        // destroyed.
        purchaseSubscriptionViewModel.getSubscriptionMutableLiveData()
            .observe(this, getPurchaseObserver());
      }
    }
  }

  /**
   * Method send firebase event regarding plus Subscription purchased by user.
   *
   * @param currentPlanToken : purchase token of the subscription purchased by user.
   */

  private void recordFirebaseEventPlusPurchased(String currentPlanToken) {
    Bundle params = new Bundle();
    params.putString("interval", currentPlanToken);
    analyticsEventHandler.recordFirebaseEvent("M_Plus_Purchased", params);
  }

  /**
   * Listener which provide sku details like name,description, price etc...
   *
   * @return SkuDetailsResponseListener : Listener instance.
   */

  public SkuDetailsResponseListener getSkuDetailsListener() {
    return (responseCode, skuDetailsList) -> {
      // The response code is only logged; a non-null list is shown whatever the code.
      Timber.d("get sku details:" + responseCode);
      if (skuDetailsList != null) updateUI(skuDetailsList);
    };
  }

  /**
   * Set plus subscription description according to plan price.
   *
   * @param skuDetailsList : list of sku data.
   */

  private void updateUI(List<SkuDetails> skuDetailsList) {
    Double mothlyCost = null;
    // mothlyCost is filled only by a monthly entry, so the yearly saving is computed from a
    // monthly price found earlier in the same list.
    for (SkuDetails skuDetails : skuDetailsList) {
      if (skuDetails.getSku().equals(S_STANDARD_MONTHLY)) {
        try {
          mothlyCost = getPriceInDouble(skuDetails.getPrice());
          monthlyDescTxt.setText(String.format(getString(R.string.desc_monthly_plan_format),
              skuDetails.getPrice()));
          // Monthly becomes the default selection once its price parses, before any card is
          // tapped.
          selectedPlan = S_STANDARD_MONTHLY;
        } catch (NumberFormatException e) {
          monthlyDescTxt.setText(R.string.lbl_not_available);
          Timber.e(e);
        }
      } else if (skuDetails.getSku().equals(S_STANDARD_YEARLY)) {
        try {
          Double yearlyCost = getPriceInDouble(skuDetails.getPrice());
          // The title shows the saving from getPricePercentage; the description shows the yearly
          // price, the currency symbol and yearlyCost / 12, so 47.88 gives 3.99 a month.
          yearlyTitleTxt.setText(
              getString(R.string.title_yearly_plan_format, getPricePercentage(mothlyCost,
                  yearlyCost)));
          yearlyDescTxt.setText(
              String.format(getString(R.string.desc_yearly_plan_format), skuDetails.getPrice(),
                  getCurrencySymbol(skuDetails.getPriceCurrencyCode()), yearlyCost / 12));
        } catch (NumberFormatException | ArithmeticException e) {
          yearlyDescTxt.setText(R.string.lbl_not_available);
          Timber.e(e);
        }
      }
    }
  }

  /**
   * Convert price in double form.
   */

  private Double getPriceInDouble(String price) {
    // Strips every character that is not a digit or a dot, then parses, so "$4.99" becomes "4.99"
    // and then 4.99; a price with no digits makes parseDouble throw NumberFormatException.
    return Double.parseDouble(price.replaceAll("[^\\d.]+", ""));
  }

  /**
   * Returns the symbol of the currency for the currency code.
   *
   * @param currencyCode : currency code.
   */

  private String getCurrencySymbol(String currencyCode) {
    // Currency.getInstance throws IllegalArgumentException for a code that is not an ISO 4217
    // currency.
    return Currency.getInstance(currencyCode).getSymbol();
  }

  /**
   * Calculates the percentage saved by the yearly subscription compared to twelve monthly
   * payments.
   *
   * @param monthlyPrice : price per month.
   * @param yearlyPrice : price per year.
   */

  private String getPricePercentage(Double monthlyPrice, Double yearlyPrice) {
    // Twelve monthly payments minus the yearly price, as a share of twelve monthly payments,
    // rounded to a whole percent: 4.99 and 47.88 give 12 / 59.88 * 100 = 20.04, so "20".
    return Long.toString(
        Math.round(((monthlyPrice * 12) - yearlyPrice) / (monthlyPrice * 12) * 100));
  }

  /**
   * Initiate purchase for plus subscription.
   */

  private void initiatePurchaseFlow() {
    // Set before launching so that the onPurchasesUpdated which follows is handed to
    // validateLaunchSignupScreen.
    isPurchaseStarted = true;
    // With an existing subscription, its SKU goes in as the one to replace; otherwise a plain
    // purchase of selectedPlan starts.
    if (currentPlan != null) {
      ArrayList<String> replacingSkusList = new ArrayList<>();
      replacingSkusList.add(currentPlan);
      mBillingManager.initiatePurchaseFlow(selectedPlan, replacingSkusList,
          BillingClient.SkuType.SUBS);
    } else {
      mBillingManager.initiatePurchaseFlow(selectedPlan, BillingClient.SkuType.SUBS);
    }
  }

  /**
   * Observer for plus subscription purchase status.
   */

  public Observer<Resource> getPurchaseObserver() {
    return resource -> {
      // A null resource shows an internal server error toast, and a non-SUCCESS one shows its own
      // message and keeps the screen open.
      if (resource != null) {
        if (resource.status.equals(Status.SUCCESS)) {
          // RESULT_OK tells a caller that started this screen for a result that the purchase went
          // through.
          setResult(RESULT_OK);
          finish();
        } else {
          Utils.shortToast(this, resource.message);
        }
      } else {
        Utils.shortToast(this, getString(R.string.msg_internal_server_error));
      }
    };
  }
}
