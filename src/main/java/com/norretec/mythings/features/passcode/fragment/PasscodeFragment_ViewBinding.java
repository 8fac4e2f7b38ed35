/*
 * Wires the passcode form layout to a PasscodeFragment. It stores each view in the fragment's
 * fields, connects the back arrow and save button to click handlers, and connects the email field
 * to focus and touch handlers. The three views that carry listeners are also kept privately so
 * unbind, which must run once after construction, can detach them. unbind then nulls every
 * fragment field, and a second call throws.
 */
package com.norretec.mythings.features.passcode.fragment;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class PasscodeFragment_ViewBinding implements Unbinder {
  private PasscodeFragment target;

  private View view2131362053;

  private View view2131361976;

  private View view2131362670;

  /**
   * The annotation silences the lint warning about setting a touch listener on a view without
   * overriding performClick.
   */
  @SuppressLint("ClickableViewAccessibility")
  public PasscodeFragment_ViewBinding(final PasscodeFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_press, "field 'backPress' and method 'onBackPressed'");
    target.backPress = Utils.castView(view, R.id.back_press, "field 'backPress'", ImageView.class);
    view2131362053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.passcodeLayout = Utils.findRequiredViewAsType(source, R.id.passcode_layout, "field 'passcodeLayout'", TextInputLayout.class);
    target.passcode = Utils.findRequiredViewAsType(source, R.id.passcode, "field 'passcode'", AppCompatEditText.class);
    target.reEnterPasscodeLayout = Utils.findRequiredViewAsType(source, R.id.re_enter_passcode_layout, "field 'reEnterPasscodeLayout'", TextInputLayout.class);
    target.confirmPasscode = Utils.findRequiredViewAsType(source, R.id.confirm_passcode, "field 'confirmPasscode'", AppCompatEditText.class);
    target.passcodeEmailLayout = Utils.findRequiredViewAsType(source, R.id.passcode_email_layout, "field 'passcodeEmailLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.passcode_email, "field 'passcodeEmail', method 'onUpdateFocusChange', and method 'onUpdateEmailClicked'");
    target.passcodeEmail = Utils.castView(view, R.id.passcode_email, "field 'passcodeEmail'", AppCompatEditText.class);
    view2131361976 = view;
    // Focus changes in either direction call onUpdateFocusChange; the hasFocus flag p1 is dropped.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onUpdateFocusChange();
      }
    });
    // The handler's boolean becomes the touch result, so its false lets the field process the
    // touch normally.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onUpdateEmailClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_passcode, "field 'savePasscode' and method 'onSavePasscodeClicked'");
    target.savePasscode = Utils.castView(view, R.id.save_passcode, "field 'savePasscode'", TextView.class);
    view2131362670 = view;
    // Debounced, so a fast double tap on save runs onSavePasscodeClicked once and does not call
    // onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSavePasscodeClicked();
      }
    });
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  public void unbind() {
    PasscodeFragment target = this.target;
    // Clearing target first turns a repeated unbind into the IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPress = null;
    target.passcodeLayout = null;
    target.passcode = null;
    target.reEnterPasscodeLayout = null;
    target.confirmPasscode = null;
    target.passcodeEmailLayout = null;
    target.passcodeEmail = null;
    target.savePasscode = null;
    target.view = null;

    view2131362053.setOnClickListener(null);
    view2131362053 = null;
    // The email field carries two listeners, so both are removed before the reference is dropped.
    view2131361976.setOnFocusChangeListener(null);
    view2131361976.setOnTouchListener(null);
    view2131361976 = null;
    view2131362670.setOnClickListener(null);
    view2131362670 = null;
  }
}
