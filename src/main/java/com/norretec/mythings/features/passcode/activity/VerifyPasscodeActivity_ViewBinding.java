/*
 * Connects a keypad layout's views to fields of a VerifyPasscodeActivity and routes their clicks
 * back to it. The constructor looks up each view in the source tree, casts it and stores it in the
 * activity. For the ten digit keys, the backspace and the forgot button, it also installs a
 * debouncing click listener that passes the tapped view to onKeyBoardPressed, and keeps that view
 * in a private field. unbind must be called once, after the constructor, to null every activity
 * field and remove those listeners; a second call throws.
 */
package com.norretec.mythings.features.passcode.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;
import com.norretec.mythings.features.passcode.custom.PasscodeRoundButton;

public class VerifyPasscodeActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private VerifyPasscodeActivity target;

  /**
   * Each of these private view fields keeps a view that received a click listener, so unbind can
   * detach that listener later without searching the tree again.
   */
  private View view2131362649;

  private View view2131362712;

  private View view2131362695;

  private View view2131362608;

  private View view2131362605;

  private View view2131362681;

  private View view2131362678;

  private View view2131362596;

  private View view2131362646;

  private View view2131362719;

  private View view2131362061;

  private View view2131362606;

  /**
   * source must be the view tree containing every id used here. findRequiredView and
   * findRequiredViewAsType throw if an id is missing or the view has the wrong type, and the
   * quoted text names the field and method in that error. target is final so the anonymous
   * listeners can capture it.
   */
  public VerifyPasscodeActivity_ViewBinding(final VerifyPasscodeActivity target, View source) {
    this.target = target;

    View view;
    // The same view serves as both the one field and a click source, so it is looked up once and
    // then cast.
    view = Utils.findRequiredView(source, R.id.unlock_one, "field 'one' and method 'onKeyBoardPressed'");
    target.one = Utils.castView(view, R.id.unlock_one, "field 'one'", TextView.class);
    view2131362649 = view;
    // A debouncing listener lets one click through and ignores further clicks until it re-enables
    // itself, so a rapid double tap on a digit reaches onKeyBoardPressed once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve listeners call the same onKeyBoardPressed, so the handler must tell keys
        // apart by the view p0 it receives, not by which listener fired.
        target.onKeyBoardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_two, "field 'two' and method 'onKeyBoardPressed'");
    target.two = Utils.castView(view, R.id.unlock_two, "field 'two'", TextView.class);
    view2131362712 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_three, "field 'three' and method 'onKeyBoardPressed'");
    target.three = Utils.castView(view, R.id.unlock_three, "field 'three'", TextView.class);
    view2131362695 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_four, "field 'four' and method 'onKeyBoardPressed'");
    target.four = Utils.castView(view, R.id.unlock_four, "field 'four'", TextView.class);
    view2131362608 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_five, "field 'five' and method 'onKeyBoardPressed'");
    target.five = Utils.castView(view, R.id.unlock_five, "field 'five'", TextView.class);
    view2131362605 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_six, "field 'six' and method 'onKeyBoardPressed'");
    target.six = Utils.castView(view, R.id.unlock_six, "field 'six'", TextView.class);
    view2131362681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_seven, "field 'seven' and method 'onKeyBoardPressed'");
    target.seven = Utils.castView(view, R.id.unlock_seven, "field 'seven'", TextView.class);
    view2131362678 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_eight, "field 'eight' and method 'onKeyBoardPressed'");
    target.eight = Utils.castView(view, R.id.unlock_eight, "field 'eight'", TextView.class);
    view2131362596 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_nine, "field 'nine' and method 'onKeyBoardPressed'");
    target.nine = Utils.castView(view, R.id.unlock_nine, "field 'nine'", TextView.class);
    view2131362646 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardPressed(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.unlock_zero, "field 'zero' and method 'onKeyBoardPressed'");
    target.zero = Utils.castView(view, R.id.unlock_zero, "field 'zero'", TextView.class);
    view2131362719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardPressed(p0);
      }
    });
    // Backspace is bound as an ImageView, but its clicks go through the same onKeyBoardPressed as
    // the digits.
    view = Utils.findRequiredView(source, R.id.backspace_layout, "field 'backspace' and method 'onKeyBoardPressed'");
    target.backspace = Utils.castView(view, R.id.backspace_layout, "field 'backspace'", ImageView.class);
    view2131362061 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardPressed(p0);
      }
    });
    // The four indicator circles, the fingerprint icon, the prompt text and the progress bar are
    // only stored and get no listener, so unbind has nothing to detach for them.
    target.passcodeRoundButtonOne = Utils.findRequiredViewAsType(source, R.id.one_rb, "field 'passcodeRoundButtonOne'", PasscodeRoundButton.class);
    target.passcodeRoundButtonTwo = Utils.findRequiredViewAsType(source, R.id.two_rb, "field 'passcodeRoundButtonTwo'", PasscodeRoundButton.class);
    target.passcodeRoundButtonThree = Utils.findRequiredViewAsType(source, R.id.three_rb, "field 'passcodeRoundButtonThree'", PasscodeRoundButton.class);
    target.passcodeRoundButtonFour = Utils.findRequiredViewAsType(source, R.id.four_rb, "field 'passcodeRoundButtonFour'", PasscodeRoundButton.class);
    target.fingerprint = Utils.findRequiredViewAsType(source, R.id.fingerprint, "field 'fingerprint'", ImageView.class);
    target.passcodeToUnlock = Utils.findRequiredViewAsType(source, R.id.unlock_passcode, "field 'passcodeToUnlock'", TextView.class);
    // The forgot button also feeds onKeyBoardPressed, which makes it the twelfth view that handler
    // must recognise.
    view = Utils.findRequiredView(source, R.id.forgot_button, "field 'forgotPasscode' and method 'onKeyBoardPressed'");
    target.forgotPasscode = Utils.castView(view, R.id.forgot_button, "field 'forgotPasscode'", TextView.class);
    view2131362606 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onKeyBoardPressed(p0);
      }
    });
    target.progressBarPasscode = Utils.findRequiredViewAsType(source, R.id.progress_bar_passcode, "field 'progressBarPasscode'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local and nulling the field first means a second unbind hits the
    // exception instead of clearing everything twice.
    VerifyPasscodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity fields drops its references to the view tree once the bindings are no
    // longer wanted.
    target.one = null;
    target.two = null;
    target.three = null;
    target.four = null;
    target.five = null;
    target.six = null;
    target.seven = null;
    target.eight = null;
    target.nine = null;
    target.zero = null;
    target.backspace = null;
    target.passcodeRoundButtonOne = null;
    target.passcodeRoundButtonTwo = null;
    target.passcodeRoundButtonThree = null;
    target.passcodeRoundButtonFour = null;
    target.fingerprint = null;
    target.passcodeToUnlock = null;
    target.forgotPasscode = null;
    target.progressBarPasscode = null;

    // Removing each listener matters because the anonymous listeners hold target; left in place,
    // they would keep the activity reachable from any view that outlives it.
    view2131362649.setOnClickListener(null);
    view2131362649 = null;
    view2131362712.setOnClickListener(null);
    view2131362712 = null;
    view2131362695.setOnClickListener(null);
    view2131362695 = null;
    view2131362608.setOnClickListener(null);
    view2131362608 = null;
    view2131362605.setOnClickListener(null);
    view2131362605 = null;
    view2131362681.setOnClickListener(null);
    view2131362681 = null;
    view2131362678.setOnClickListener(null);
    view2131362678 = null;
    view2131362596.setOnClickListener(null);
    view2131362596 = null;
    view2131362646.setOnClickListener(null);
    view2131362646 = null;
    view2131362719.setOnClickListener(null);
    view2131362719 = null;
    view2131362061.setOnClickListener(null);
    view2131362061 = null;
    view2131362606.setOnClickListener(null);
    view2131362606 = null;
  }
}
