// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.helpandsupport.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DebugInfoFragment's back arrow and send button, each with a click handler. unbind removes
 * both listeners and clears both fields.
 */
public class DebugInfoFragment_ViewBinding implements Unbinder {
  private DebugInfoFragment target;

  /**
   * The two view fields keep the clicked views, so that unbind detaches the listeners from exactly
   * those views.
   */
  private View view2131361851;

  private View view2131362337;

  @UiThread
  public DebugInfoFragment_ViewBinding(final DebugInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are split so that the same view both fills the field and gets
    // the listener. A missing view or a wrong type throws while binding.
    view = Utils.findRequiredView(source, R.id.back_press, "field 'backPress' and method 'onBackPress'");
    target.backPress = Utils.castView(view, R.id.back_press, "field 'backPress'", ImageView.class);
    view2131361851 = view;
    // Debounced: a quick second tap is dropped until the first click has been handled, so
    // onBackPress runs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.send_debug_info, "field 'sendDebugInfo' and method 'onSendClick'");
    target.sendDebugInfo = Utils.castView(view, R.id.send_debug_info, "field 'sendDebugInfo'", Button.class);
    view2131362337 = view;
    // The same applies to the send button, so a double tap calls onSendClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugInfoFragment target = this.target;
    // target was nulled by the first unbind, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPress = null;
    target.sendDebugInfo = null;

    view2131361851.setOnClickListener(null);
    view2131361851 = null;
    view2131362337.setOnClickListener(null);
    view2131362337 = null;
  }
}
