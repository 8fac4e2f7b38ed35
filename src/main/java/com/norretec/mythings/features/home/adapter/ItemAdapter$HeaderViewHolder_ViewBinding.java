/*
 * Binds the header row's single text view to the holder and clears it again on unbind. It attaches
 * no click handling, and a second unbind throws.
 */
package com.norretec.mythings.features.home.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ItemAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  private com.norretec.mythings.features.home.adapter.ItemAdapter.HeaderViewHolder target;

  public ItemAdapter$HeaderViewHolder_ViewBinding(
      com.norretec.mythings.features.home.adapter.ItemAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or of the wrong type, and the quoted
    // text names the field in that error.
    target.tvHeader = Utils.findRequiredViewAsType(source, 2131362511, "field 'tvHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    com.norretec.mythings.features.home.adapter.ItemAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the null check above catches a repeated unbind.
    this.target = null;

    target.tvHeader = null;
  }
}
