/*
 * Connects a GuestAccountFragment to the views of its inflated layout. The constructor looks up
 * each required view in source by resource id and assigns it to a field on the fragment. For
 * clickable views it also installs a debouncing listener that forwards the click to the fragment's
 * single onViewClicked method. The private View fields keep the clickable views so that unbind can
 * detach their listeners. unbind must run at most once, after the constructor, and clears both the
 * fragment's fields and those listeners.
 */
package com.norretec.mythings.features.account.fragment;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;
import com.norretec.mythings.custom.CircleImageView;

public class GuestAccountFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment between construction and unbind; a null target means the binding has
   * already been released.
   */
  private GuestAccountFragment target;

  /**
   * Each of these View fields keeps a clickable view only so that unbind can reach it again. Views
   * that take no clicks, such as the cards, images and plan texts, get no such field and are only
   * nulled on the fragment.
   */
  private View txtTermsAccountView;

  private View signinBtnView;

  private View startTrialBtnView;

  private View monthlyPlanRelativeView;

  private View yearlyPlanRelativeView;

  private View restorePurchaseTxtView;

  private View confirmBtnView;

  private View clickView;

  /**
   * The description strings passed to the Utils calls name the field and method being bound and
   * appear in the exception message when a view is missing or has the wrong type. A layout that
   * lacks any of these ids therefore fails here rather than later.
   */
  public GuestAccountFragment_ViewBinding(final GuestAccountFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.txtTermsAccount, "field 'txtTermsAccount' and method 'onViewClicked'");
    target.txtTermsAccount = Utils.castView(view, R.id.txtTermsAccount, "field 'txtTermsAccount'", TextView.class);
    txtTermsAccountView = view;
    // Every listener calls the same onViewClicked, so the fragment must tell the sources apart by
    // view id. DebouncingOnClickListener drops rapid repeat clicks before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_signin_modal, "field 'signinBtn' and method 'onViewClicked'");
    target.signinBtn = Utils.castView(view, R.id.id_signin_modal, "field 'signinBtn'", TextView.class);
    signinBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_start_trail_modal, "field 'startTrialBtn' and method 'onViewClicked'");
    target.startTrialBtn = Utils.castView(view, R.id.id_start_trail_modal, "field 'startTrialBtn'", Button.class);
    startTrialBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are bound only as fields, with no click handling; findRequiredViewAsType does
    // the lookup and the cast in one step.
    target.guestAccountCV = Utils.findRequiredViewAsType(source, R.id.guestAccount_modal_CV, "field 'guestAccountCV'", CardView.class);
    target.choosePlanCV = Utils.findRequiredViewAsType(source, R.id.choosePlan_modal_CV, "field 'choosePlanCV'", CardView.class);
    target.monthlyPlanImg = Utils.findRequiredViewAsType(source, R.id.id_monthly_plan_img, "field 'monthlyPlanImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.id_monthly_plan_relative, "field 'monthlyPlanRelative' and method 'onViewClicked'");
    target.monthlyPlanRelative = Utils.castView(view, R.id.id_monthly_plan_relative, "field 'monthlyPlanRelative'", RelativeLayout.class);
    monthlyPlanRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.yearlyPlanImg = Utils.findRequiredViewAsType(source, R.id.id_yearly_plan_img, "field 'yearlyPlanImg'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.id_yearly_plan_relative, "field 'yearlyPlanRelative' and method 'onViewClicked'");
    target.yearlyPlanRelative = Utils.castView(view, R.id.id_yearly_plan_relative, "field 'yearlyPlanRelative'", RelativeLayout.class);
    yearlyPlanRelativeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.monthlyTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_monthly_plan_title_txt, "field 'monthlyTitleTxt'", TextView.class);
    target.monthlyDescTxt = Utils.findRequiredViewAsType(source, R.id.id_monthly_plan_desc_txt, "field 'monthlyDescTxt'", TextView.class);
    target.yearlyTitleTxt = Utils.findRequiredViewAsType(source, R.id.id_yearly_plan_title_txt, "field 'yearlyTitleTxt'", TextView.class);
    target.yearlyDescTxt = Utils.findRequiredViewAsType(source, R.id.id_yearly_plan_desc_txt, "field 'yearlyDescTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.restorePurchase, "field 'restorePurchaseTxt' and method 'onViewClicked'");
    target.restorePurchaseTxt = Utils.castView(view, R.id.restorePurchase, "field 'restorePurchaseTxt'", TextView.class);
    restorePurchaseTxtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.id_confirm_btn, "field 'confirmBtn' and method 'onViewClicked'");
    target.confirmBtn = Utils.castView(view, R.id.id_confirm_btn, "field 'confirmBtn'", Button.class);
    confirmBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The root layout is bound for clicks only and has no fragment field, so taps on the
    // background also reach onViewClicked, with the root view as argument.
    view = Utils.findRequiredView(source, R.id.rootView_GuestAccount_id, "method 'onViewClicked'");
    clickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GuestAccountFragment target = this.target;
    // Because target is nulled before any other cleanup, a second unbind fails fast here instead
    // of hitting a null pointer further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the bound views, so the fragment holds no views after
    // unbind.
    target.txtTermsAccount = null;
    target.signinBtn = null;
    target.startTrialBtn = null;
    target.guestAccountCV = null;
    target.choosePlanCV = null;
    target.monthlyPlanImg = null;
    target.monthlyPlanRelative = null;
    target.yearlyPlanImg = null;
    target.yearlyPlanRelative = null;
    target.monthlyTitleTxt = null;
    target.monthlyDescTxt = null;
    target.yearlyTitleTxt = null;
    target.yearlyDescTxt = null;
    target.restorePurchaseTxt = null;
    target.confirmBtn = null;

    // Removing each listener drops that listener's reference to the fragment, which the view would
    // otherwise keep. The view fields are then nulled so this binding holds no views either.
    txtTermsAccountView.setOnClickListener(null);
    txtTermsAccountView = null;
    signinBtnView.setOnClickListener(null);
    signinBtnView = null;
    startTrialBtnView.setOnClickListener(null);
    startTrialBtnView = null;
    monthlyPlanRelativeView.setOnClickListener(null);
    monthlyPlanRelativeView = null;
    yearlyPlanRelativeView.setOnClickListener(null);
    yearlyPlanRelativeView = null;
    restorePurchaseTxtView.setOnClickListener(null);
    restorePurchaseTxtView = null;
    confirmBtnView.setOnClickListener(null);
    confirmBtnView = null;
    clickView.setOnClickListener(null);
    clickView = null;
  }
}
