// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.moreoptions.features.settings.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the Touch ID switch to touchIdStatus and forwards every change of its checked state, with
 * the switch and the new value, to onUseTouchIdClicked.
 */
public class TouchIdViewHolder_ViewBinding implements Unbinder {
  private TouchIdViewHolder target;

  private View view2131362397;

  @UiThread
  public TouchIdViewHolder_ViewBinding(final TouchIdViewHolder target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.touch_id_switch, "field 'touchIdStatus' and method 'onUseTouchIdClicked'");
    target.touchIdStatus = Utils.castView(view, R.id.touch_id_switch, "field 'touchIdStatus'", Switch.class);
    view2131362397 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        // p1 is the new checked state.
        target.onUseTouchIdClicked(p0, p1);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TouchIdViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The field is cleared first; then the listener comes off the stored view, which is released
    // last.
    target.touchIdStatus = null;

    ((CompoundButton) view2131362397).setOnCheckedChangeListener(null);
    view2131362397 = null;
  }
}
