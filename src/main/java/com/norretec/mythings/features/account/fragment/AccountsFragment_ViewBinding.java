/*
 * Binds an AccountsFragment to views found in an inflated layout and wires their clicks to the
 * fragment's handler methods. The constructor looks up each required view by resource id and casts
 * it into the matching fragment field. For six clickable views it installs a debouncing listener
 * that forwards to one handler, and it keeps those six views in its own fields. unbind reverses
 * this by nulling the fragment's view fields and detaching and dropping every listener, and it may
 * run only once per binding.
 */
package com.norretec.mythings.features.account.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class AccountsFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value here marks the binding as already cleared.
   */
  private AccountsFragment target;

  /**
   * Kept only so unbind can detach the listener set on this view; the five view fields below
   * follow the same pattern.
   */
  private View view2131362636;

  private View view2131362676;

  private View view2131361871;

  private View view2131362071;

  private View view2131362578;

  private View view2131362433;

  public AccountsFragment_ViewBinding(final AccountsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from source or the view has another type;
    // the quoted text names the field in that error message.
    target.syncImg = Utils.findRequiredViewAsType(source, R.id.sync_img, "field 'syncImg'", ImageView.class);
    target.syncAccountTxt = Utils.findRequiredViewAsType(source, R.id.sync_account_text, "field 'syncAccountTxt'", TextView.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.logout_account_txt, "field 'logoutAccountTxt' and method 'onViewClicked'");
    target.logoutAccountTxt = Utils.castView(view, R.id.logout_account_txt, "field 'logoutAccountTxt'", TextView.class);
    view2131362636 = view;
    // The debouncing listener ignores repeat clicks that arrive before it re-enables itself, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.settings_and_diagnostic_text, "field 'settingsAndDiagnosticTxt' and method 'onSettingsClicked'");
    target.settingsAndDiagnosticTxt = Utils.castView(view, R.id.settings_and_diagnostic_text, "field 'settingsAndDiagnosticTxt'", TextView.class);
    view2131362676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSettingsClicked();
      }
    });
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.account_email_txt, "field 'emailTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manage_subscription_btn, "field 'manageSubscriptionBtn' and method 'onManageSubscriptionClicked'");
    target.manageSubscriptionBtn = Utils.castView(view, R.id.manage_subscription_btn, "field 'manageSubscriptionBtn'", Button.class);
    view2131361871 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onManageSubscriptionClicked();
      }
    });
    target.subscriptionType = Utils.findRequiredViewAsType(source, R.id.sync_subscription_text, "field 'subscriptionType'", TextView.class);
    target.subscriptionInfoTxt = Utils.findRequiredViewAsType(source, R.id.subscription_info, "field 'subscriptionInfoTxt'", TextView.class);
    target.warningImg = Utils.findRequiredViewAsType(source, R.id.warning_img, "field 'warningImg'", ImageView.class);
    target.lastSyncTime = Utils.findRequiredViewAsType(source, R.id.last_sync_time, "field 'lastSyncTime'", TextView.class);
    target.autoSaveEvernoteSwitch = Utils.findRequiredViewAsType(source, R.id.auto_save_evernote_switch, "field 'autoSaveEvernoteSwitch'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.evernote_info_img, "field 'evernoteInfoImg' and method 'onEvernoteInfoClicked'");
    target.evernoteInfoImg = Utils.castView(view, R.id.evernote_info_img, "field 'evernoteInfoImg'", ImageView.class);
    view2131362071 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEvernoteInfoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_subscription_type_layout, "field 'changeSubscriptionType' and method 'switchSubscriptionAction'");
    target.changeSubscriptionType = Utils.castView(view, R.id.change_subscription_type_layout, "field 'changeSubscriptionType'", LinearLayout.class);
    view2131362578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchSubscriptionAction();
      }
    });
    // The sync button has no field in the fragment; only its click is bound, so view2131362433 is
    // the one reference to it.
    view = Utils.findRequiredView(source, R.id.sync_btn, "method 'onSyncClicked'");
    view2131362433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSyncClicked();
      }
    });
  }

  @Override
  public void unbind() {
    AccountsFragment target = this.target;
    // A second unbind throws rather than passing silently, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.syncImg = null;
    target.syncAccountTxt = null;
    target.logoutAccountTxt = null;
    target.settingsAndDiagnosticTxt = null;
    target.emailTxt = null;
    target.manageSubscriptionBtn = null;
    target.subscriptionType = null;
    target.subscriptionInfoTxt = null;
    target.warningImg = null;
    target.lastSyncTime = null;
    target.autoSaveEvernoteSwitch = null;
    target.evernoteInfoImg = null;
    target.changeSubscriptionType = null;

    // Listeners are removed from the views themselves so the views stop forwarding clicks to a
    // fragment whose view fields are now null.
    view2131362636.setOnClickListener(null);
    view2131362636 = null;
    view2131362676.setOnClickListener(null);
    view2131362676 = null;
    view2131361871.setOnClickListener(null);
    view2131361871 = null;
    view2131362071.setOnClickListener(null);
    view2131362071 = null;
    view2131362578.setOnClickListener(null);
    view2131362578 = null;
    view2131362433.setOnClickListener(null);
    view2131362433 = null;
  }
}
