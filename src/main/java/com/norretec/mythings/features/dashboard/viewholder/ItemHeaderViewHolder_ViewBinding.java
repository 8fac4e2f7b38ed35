/*
 * Looks up the header TextView for ItemHeaderViewHolder and clears it on unbind. The target
 * reference is dropped first, so a later unbind call throws instead of acting twice.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemHeaderViewHolder_ViewBinding implements Unbinder {
  private ItemHeaderViewHolder target;

  public ItemHeaderViewHolder_ViewBinding(ItemHeaderViewHolder target, View source) {
    this.target = target;

    // Throws while the holder is built if header_item is missing or is not a TextView.
    target.headerItem = Utils.findRequiredViewAsType(source, R.id.header_item, "field 'headerItem'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerItem = null;
  }
}
