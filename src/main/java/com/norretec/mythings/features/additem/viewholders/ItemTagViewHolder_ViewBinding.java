/*
 * Assigns ItemTagViewHolder's tag list view from the layout and clears it in unbind, which throws
 * if run twice.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemTagViewHolder_ViewBinding implements Unbinder {
  private ItemTagViewHolder target;

  public ItemTagViewHolder_ViewBinding(ItemTagViewHolder target, View source) {
    this.target = target;

    // Required lookup: the id must exist and hold a RecyclerView, or an error names the field.
    target.tagRv = Utils.findRequiredViewAsType(source, R.id.rv_tags, "field 'tagRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemTagViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tagRv = null;
  }
}
