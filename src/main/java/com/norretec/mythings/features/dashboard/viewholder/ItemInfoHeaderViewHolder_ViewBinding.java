/*
 * Sets ItemInfoHeaderViewHolder's header TextView from the row and nulls it on unbind. Unbind
 * works only once, because target is cleared first and a repeat call throws.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemInfoHeaderViewHolder_ViewBinding implements Unbinder {
  private ItemInfoHeaderViewHolder target;

  public ItemInfoHeaderViewHolder_ViewBinding(ItemInfoHeaderViewHolder target, View source) {
    this.target = target;

    // Fails at once with an exception if the row has no tv_header TextView.
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemInfoHeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
  }
}
