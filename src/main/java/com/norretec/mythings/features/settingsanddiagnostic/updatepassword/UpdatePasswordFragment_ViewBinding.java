/*
 * Connects the fragment's fields and click handlers to views of the inflated layout and later
 * disconnects them. The constructor looks up each id in source, failing when a view is missing or
 * of the wrong type, and stores the views into the fragment. It also installs click listeners that
 * call onBackPressed and onSaveClicked. unbind reverses all of this and may run only once.
 */
package com.norretec.mythings.features.settingsanddiagnostic.updatepassword;

import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class UpdatePasswordFragment_ViewBinding implements Unbinder {
  private UpdatePasswordFragment target;

  /**
   * Kept so unbind can remove the back icon's click listener.
   */
  private View view2131362060;

  /**
   * Kept so unbind can remove the save button's click listener.
   */
  private View view2131362668;

  @UiThread
  public UpdatePasswordFragment_ViewBinding(final UpdatePasswordFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.bw2_fragment_update_password_id_password_back, "field 'backPress' and method 'onBackPressed'");
    target.backPress = Utils.castView(view, R.id.bw2_fragment_update_password_id_password_back, "field 'backPress'", ImageView.class);
    view2131362060 = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a fast double
    // tap on save calls onSaveClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.currentPassword = Utils.findRequiredViewAsType(source, R.id.bw2_fragment_update_id_password_current, "field 'currentPassword'", AppCompatEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.bw2_fragment_update_id_password_new, "field 'newPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.bw2_fragment_update_id_password_save, "field 'save' and method 'onSaveClicked'");
    target.save = Utils.castView(view, R.id.bw2_fragment_update_id_password_save, "field 'save'", TextView.class);
    view2131362668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClicked();
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.bw2_fragment_update_id_progress_bar_save, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    UpdatePasswordFragment target = this.target;
    // Clearing target first makes a second unbind call throw IllegalStateException instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPress = null;
    target.currentPassword = null;
    target.newPassword = null;
    target.save = null;
    target.progressBar = null;

    // Removing the listeners stops the views from holding the fragment through the anonymous
    // classes.
    view2131362060.setOnClickListener(null);
    view2131362060 = null;
    view2131362668.setOnClickListener(null);
    view2131362668 = null;
  }
}
