/*
 * Connects a PasscodeViewHolder to its row. It fills passcodeStatus and passcodeLayout and routes
 * clicks on the layout to onPasscodeClicked. unbind clears the fields and the click listener
 * exactly once.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class PasscodeViewHolder_ViewBinding implements Unbinder {
  private PasscodeViewHolder target;

  private View view2131362317;

  public PasscodeViewHolder_ViewBinding(final PasscodeViewHolder target, View source) {
    this.target = target;

    View view;
    target.passcodeStatus = Utils.findRequiredViewAsType(source, R.id.passcode_status, "field 'passcodeStatus'", TextView.class);
    // One lookup serves both the passcodeLayout field and the click handler, so the view is found
    // once, cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.setting_passcode_layout, "field 'passcodeLayout' and method 'onPasscodeClicked'");
    target.passcodeLayout = Utils.castView(view, R.id.setting_passcode_layout, "field 'passcodeLayout'", RelativeLayout.class);
    view2131362317 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPasscodeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PasscodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind throw at the check above.
    this.target = null;

    target.passcodeStatus = null;
    target.passcodeLayout = null;

    view2131362317.setOnClickListener(null);
    view2131362317 = null;
  }
}
