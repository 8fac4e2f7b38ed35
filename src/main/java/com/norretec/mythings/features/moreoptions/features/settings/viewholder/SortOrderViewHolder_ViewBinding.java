// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.moreoptions.features.settings.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the sort order row's text to textOrder and sends clicks anywhere on the row layout to
 * onOrderClicked, which receives no view. unbind reverses both and throws if called twice.
 */
public class SortOrderViewHolder_ViewBinding implements Unbinder {
  private SortOrderViewHolder target;

  /**
   * Held only so that unbind can remove the click listener; the row layout has no field on the
   * holder.
   */
  private View view2131362354;

  @UiThread
  public SortOrderViewHolder_ViewBinding(final SortOrderViewHolder target, View source) {
    this.target = target;

    View view;
    target.textOrder = Utils.findRequiredViewAsType(source, R.id.sort_order_text, "field 'textOrder'", TextView.class);
    // Required: a layout without sort_order_layout throws here.
    view = Utils.findRequiredView(source, R.id.sort_order_layout, "method 'onOrderClicked'");
    view2131362354 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOrderClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SortOrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOrder = null;

    // Clearing the listener drops the layout's reference to the holder.
    view2131362354.setOnClickListener(null);
    view2131362354 = null;
  }
}
