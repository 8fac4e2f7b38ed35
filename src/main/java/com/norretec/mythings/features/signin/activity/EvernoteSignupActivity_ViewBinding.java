/*
 * Connects the signup screen's fields to the views in its layout and sends register-button clicks
 * to the screen's click handler. Each lookup requires the view to exist with the expected type, so
 * a missing or wrong view fails while the binding is being built. The register button is kept in
 * its own field so that unbind can detach its listener. unbind clears every bound field and may
 * run only once.
 */
package com.norretec.mythings.features.signin.activity;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class EvernoteSignupActivity_ViewBinding implements Unbinder {
  private EvernoteSignupActivity target;

  /**
   * Holds the register button so that unbind can remove the click listener attached in the
   * constructor.
   */
  private View view2131361876;

  public EvernoteSignupActivity_ViewBinding(final EvernoteSignupActivity target, View source) {
    this.target = target;

    View view;
    target.firstNameEdt = Utils.findRequiredViewAsType(source, R.id.firstNameEdt, "field 'firstNameEdt'", AppCompatEditText.class);
    target.lastNameEdt = Utils.findRequiredViewAsType(source, R.id.lastNameEdt, "field 'lastNameEdt'", AppCompatEditText.class);
    target.emailEdt = Utils.findRequiredViewAsType(source, R.id.emailEdt, "field 'emailEdt'", AppCompatEditText.class);
    // This view is first looked up as a plain View and then cast, because the same reference is
    // also needed for the listener and the field above.
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onViewClicked'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", Button.class);
    view2131361876 = view;
    // The debouncing listener collapses rapid repeat taps, so a double tap on register runs
    // onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked();
      }
    });
    target.firstNameTIL = Utils.findRequiredViewAsType(source, R.id.firstNameTIL, "field 'firstNameTIL'", TextInputLayout.class);
    target.lastNameTIL = Utils.findRequiredViewAsType(source, R.id.lastNameTIL, "field 'lastNameTIL'", TextInputLayout.class);
    target.emailTIL = Utils.findRequiredViewAsType(source, R.id.emailTIL, "field 'emailTIL'", TextInputLayout.class);
  }

  @Override
  public void unbind() {
    EvernoteSignupActivity target = this.target;
    // A second unbind call finds target already null and throws rather than clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstNameEdt = null;
    target.lastNameEdt = null;
    target.emailEdt = null;
    target.registerBtn = null;
    target.firstNameTIL = null;
    target.lastNameTIL = null;
    target.emailTIL = null;

    // Removing the listener drops its reference to the activity, so the button no longer calls
    // back into a finished screen.
    view2131361876.setOnClickListener(null);
    view2131361876 = null;
  }
}
