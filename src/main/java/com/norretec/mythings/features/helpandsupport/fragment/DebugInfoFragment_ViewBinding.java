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

public class DebugInfoFragment_ViewBinding implements Unbinder {
  private DebugInfoFragment target;

  private View viewSource;

  @UiThread
  public DebugInfoFragment_ViewBinding(final DebugInfoFragment target, View source) {
    this.target = target;

    target.backPress = Utils.findRequiredViewAsType(source, R.id.back_press, "field 'backPress'", ImageView.class);
    target.sendDebugInfo = Utils.findRequiredViewAsType(source, R.id.send_debug_info, "field 'sendDebugInfo'", Button.class);
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
        target.onSendClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DebugInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPress = null;
    target.sendDebugInfo = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
