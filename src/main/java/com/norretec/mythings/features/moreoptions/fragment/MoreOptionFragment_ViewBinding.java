// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.moreoptions.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds only the fragment's recycler view, with no listeners, so unbind just clears that field.
 */
public class MoreOptionFragment_ViewBinding implements Unbinder {
  private MoreOptionFragment target;

  @UiThread
  public MoreOptionFragment_ViewBinding(MoreOptionFragment target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no recyclerView id or the view there is not a
    // RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreOptionFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
