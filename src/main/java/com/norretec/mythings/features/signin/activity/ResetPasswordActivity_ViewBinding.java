/*
 * Connects the reset-password screen's fields to the views in its layout and sends clicks from
 * save and back to the same onClick method, which switches on the clicked view's id. Each lookup
 * requires the view to exist with the expected type, so a missing or wrong view fails while the
 * binding is being built. The two clickable views are kept in fields so that unbind can detach
 * their listeners. unbind clears the bound fields and may run only once.
 */
package com.norretec.mythings.features.signin.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  /**
   * Holds the save view so that unbind can remove its click listener.
   */
  private View view2131362668;

  /**
   * Holds the back view so that unbind can remove its click listener.
   */
  private View view2131362060;

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // The save view is fetched as a plain View and then cast, because the same reference feeds the
    // field, the listener and the unbind bookkeeping.
    view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClick'");
    target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
    view2131362668 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, so onClick can tell save from back by its id; a
        // debounced double tap calls it only once.
        target.onClick(clickedView);
      }
    });
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.newPassword, "field 'newPassword'", AppCompatEditText.class);
    target.resetPasswordLayout = Utils.findRequiredViewAsType(source, R.id.resetPasswordLayout, "field 'resetPasswordLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.backPress, "field 'backPress' and method 'onClick'");
    target.backPress = Utils.castView(view, R.id.backPress, "field 'backPress'", ImageView.class);
    view2131362060 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.confirmPassword = Utils.findRequiredViewAsType(source, R.id.confirmPassword, "field 'confirmPassword'", AppCompatEditText.class);
    target.progressBarResetPassword = Utils.findRequiredViewAsType(source, R.id.progressBarResetPassword, "field 'progressBarResetPassword'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind call finds target already null and throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.save = null;
    target.newPassword = null;
    target.resetPasswordLayout = null;
    target.backPress = null;
    target.confirmPassword = null;
    target.progressBarResetPassword = null;

    // Detaching both listeners drops their references to the activity, so taps after unbind no
    // longer reach onClick.
    view2131362668.setOnClickListener(null);
    view2131362668 = null;
    view2131362060.setOnClickListener(null);
    view2131362060 = null;
  }
}
