/*
 * Fills DashboardItemViewHolder's text field from the inflated row and clears it again on unbind.
 * Unbind can succeed only once: a second call finds target null and throws.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class DashboardItemViewHolder_ViewBinding implements Unbinder {
  private DashboardItemViewHolder target;

  public DashboardItemViewHolder_ViewBinding(DashboardItemViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if btn_item is missing or is not a TextView, so a layout
    // mismatch fails while the holder is built rather than at bind.
    target.item = Utils.findRequiredViewAsType(source, R.id.btn_item, "field 'item'", TextView.class);
  }

  @Override
  public void unbind() {
    DashboardItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item = null;
  }
}
