/*
 * Connects the reset-passcode fragment's views to its fields and sends their clicks, focus changes
 * and touches to fragment methods. The constructor runs once with the inflated root view. It
 * stores the fragment in target and keeps the views that have listeners in the view2131… fields.
 * unbind later uses those saved views to detach the listeners and null the fragment's fields, and
 * it may be called only once.
 */
package com.norretec.mythings.features.passcode.fragment;

import android.annotation.SuppressLint;
import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.AppCompatEditText;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ResetPasscodeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, so a second unbind throws instead of clearing
   * twice.
   */
  private ResetPasscodeFragment target;

  /**
   * Kept only so unbind can remove the listener from this view after the fragment's own field has
   * been nulled.
   */
  private View view2131362053;

  private View view2131361976;

  private View view2131361885;

  private View view2131361886;

  private View view2131361887;

  @SuppressLint("ClickableViewAccessibility")
  public ResetPasscodeFragment_ViewBinding(final ResetPasscodeFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the description string only labels
    // that error with the field and method it was meant for.
    view = Utils.findRequiredView(source, R.id.fragment_reset_passcode_back, "field 'backPress' and method 'onBackPressed'");
    target.backPress = Utils.castView(view, R.id.fragment_reset_passcode_back, "field 'backPress'", ImageView.class);
    view2131362053 = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the previous click has
    // been handled, so repeated taps give one onBackPressed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    target.passcodeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_reset_passcode_layout, "field 'passcodeLayout'", TextInputLayout.class);
    target.passcode = Utils.findRequiredViewAsType(source, R.id.fragment_reset_passcode_passcode, "field 'passcode'", AppCompatEditText.class);
    target.reEnterPasscodeLayout = Utils.findRequiredViewAsType(source, R.id.fragment_reset_passcode_re_enter_layout, "field 'reEnterPasscodeLayout'", TextInputLayout.class);
    target.confirmPasscode = Utils.findRequiredViewAsType(source, R.id.fragment_reset_passcode_re_enter_passcode, "field 'confirmPasscode'", AppCompatEditText.class);
    target.passcodeEmailLayout = Utils.findRequiredViewAsType(source, R.id.fragment_reset_passcode_email_layout, "field 'passcodeEmailLayout'", TextInputLayout.class);
    // The email field is the one view with two listeners, focus and touch, so unbind must clear
    // both on view2131361976.
    view = Utils.findRequiredView(source, R.id.fragment_reset_passcode_email, "field 'passcodeEmail', method 'onUpdateFocusChange', and method 'onUpdateEmailClicked'");
    target.passcodeEmail = Utils.castView(view, R.id.fragment_reset_passcode_email, "field 'passcodeEmail'", AppCompatEditText.class);
    view2131361976 = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onUpdateFocusChange();
      }
    });
    // Returning true from onTouch consumes the event, so the EditText's own touch handling is
    // skipped; the fragment's boolean decides that.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onUpdateEmailClicked();
      }
    });
    // The three buttons share onButtonPressed and pass the clicked view, so the fragment must tell
    // them apart by that view.
    view = Utils.findRequiredView(source, R.id.fragment_reset_passcode_turn_off, "field 'turnOffPasscode' and method 'onButtonPressed'");
    target.turnOffPasscode = Utils.castView(view, R.id.fragment_reset_passcode_turn_off, "field 'turnOffPasscode'", Button.class);
    view2131361885 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_reset_passcode, "field 'updatePasscode' and method 'onButtonPressed'");
    target.updatePasscode = Utils.castView(view, R.id.fragment_reset_passcode, "field 'updatePasscode'", Button.class);
    view2131361886 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_reset_passcode_email_update, "field 'updatePasscodeEmail' and method 'onButtonPressed'");
    target.updatePasscodeEmail = Utils.castView(view, R.id.fragment_reset_passcode_email_update, "field 'updatePasscodeEmail'", Button.class);
    view2131361887 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonPressed(p0);
      }
    });
    // Bound without a listener, so no reference is saved for unbind.
    target.view = Utils.findRequiredView(source, R.id.view_reset, "field 'view'");
  }

  @Override
  public void unbind() {
    ResetPasscodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding counts as used even if a later step throws.
    this.target = null;

    target.backPress = null;
    target.passcodeLayout = null;
    target.passcode = null;
    target.reEnterPasscodeLayout = null;
    target.confirmPasscode = null;
    target.passcodeEmailLayout = null;
    target.passcodeEmail = null;
    target.turnOffPasscode = null;
    target.updatePasscode = null;
    target.updatePasscodeEmail = null;
    target.view = null;

    // Listeners are removed because each anonymous listener holds the fragment; leaving them would
    // keep it reachable from the views.
    view2131362053.setOnClickListener(null);
    view2131362053 = null;
    view2131361976.setOnFocusChangeListener(null);
    view2131361976.setOnTouchListener(null);
    view2131361976 = null;
    view2131361885.setOnClickListener(null);
    view2131361885 = null;
    view2131361886.setOnClickListener(null);
    view2131361886 = null;
    view2131361887.setOnClickListener(null);
    view2131361887 = null;
  }
}
