/*
 * Connects the fragment's layout to its fields and click handlers, and undoes this in unbind. The
 * constructor looks up each view by id and casts it to the field's type. The four clickable views
 * are also stored here, so unbind can remove their listeners after clearing the fragment's fields.
 * Click listeners are DebouncingOnClickListener instances that forward to the matching fragment
 * method.
 */
package com.norretec.mythings.features.settingsanddiagnostic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class SettingsAndDiagnosticFragment_ViewBinding implements Unbinder {
  private SettingsAndDiagnosticFragment target;

  private View cloudActivityView;

  private View changePasswordView;

  private View backPressView;

  private View fullSyncView;

  @UiThread
  public SettingsAndDiagnosticFragment_ViewBinding(final SettingsAndDiagnosticFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout; the text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.cloud_activity, "field 'cloudActivity' and method 'onCloudActivityClicked'");
    // castView fails with an error if the view is not of the field's type.
    target.cloudActivity = Utils.castView(view, R.id.cloud_activity, "field 'cloudActivity'", LinearLayout.class);
    // Kept so unbind can remove this listener later.
    cloudActivityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloudActivityClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_password, "field 'changePassword' and method 'onChangePasswordClicked'");
    target.changePassword = Utils.castView(view, R.id.change_password, "field 'changePassword'", LinearLayout.class);
    changePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_press, "field 'backPress' and method 'onBackClicked'");
    target.backPress = Utils.castView(view, R.id.back_press, "field 'backPress'", ImageView.class);
    backPressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClicked();
      }
    });
    // The switches have no click binding, so a typed lookup is enough and no view reference is
    // kept.
    target.enableSyncOnWifi = Utils.findRequiredViewAsType(source, R.id.enable_sync_on_wifi, "field 'enableSyncOnWifi'", Switch.class);
    target.disableSync = Utils.findRequiredViewAsType(source, R.id.disable_sync, "field 'disableSync'", Switch.class);
    view = Utils.findRequiredView(source, R.id.full_sync, "field 'fullSync' and method 'onFullSyncClicked'");
    target.fullSync = Utils.castView(view, R.id.full_sync, "field 'fullSync'", Button.class);
    fullSyncView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFullSyncClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsAndDiagnosticFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cloudActivity = null;
    target.changePassword = null;
    target.backPress = null;
    target.enableSyncOnWifi = null;
    target.disableSync = null;
    target.fullSync = null;

    // The anonymous listeners hold the fragment, so removing them lets the views stop referencing
    // it.
    cloudActivityView.setOnClickListener(null);
    cloudActivityView = null;
    changePasswordView.setOnClickListener(null);
    changePasswordView = null;
    backPressView.setOnClickListener(null);
    backPressView = null;
    fullSyncView.setOnClickListener(null);
    fullSyncView = null;
  }
}
