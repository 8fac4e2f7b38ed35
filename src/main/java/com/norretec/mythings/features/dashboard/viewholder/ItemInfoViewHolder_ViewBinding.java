/*
 * Fills the six views of ItemInfoViewHolder from its row and wires the dots icon to the holder's
 * onClick through a debouncing listener. Every lookup is required, so a row missing any of these
 * views fails while the holder is built. unbind clears the fields and the listener, and can be
 * called only once.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemInfoViewHolder_ViewBinding implements Unbinder {
  private ItemInfoViewHolder target;

  /**
   * Held only so unbind can detach the click listener from the dots icon.
   */
  private View onClickView;

  public ItemInfoViewHolder_ViewBinding(final ItemInfoViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrimaryInfo = Utils.findRequiredViewAsType(source, R.id.tv_primary_info, "field 'tvPrimaryInfo'", TextView.class);
    target.tvPrimaryInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_primary_info_label, "field 'tvPrimaryInfoLabel'", TextView.class);
    target.tvSecondaryInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_secondary_info_label, "field 'tvSecondaryInfoLabel'", TextView.class);
    target.tvSecondaryInfo = Utils.findRequiredViewAsType(source, R.id.tv_secondary_info, "field 'tvSecondaryInfo'", TextView.class);
    target.ivItemType = Utils.findRequiredViewAsType(source, R.id.iv_item_type, "field 'ivItemType'", ImageView.class);
    View view;
    // The description string names the method this view serves, so a missing iv_dots view is
    // reported against onClick.
    view = Utils.findRequiredView(source, R.id.iv_dots, "method 'onClick'");
    onClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    ItemInfoViewHolder target = this.target;
    // target is nulled before the fields, so a second unbind throws IllegalStateException rather
    // than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPrimaryInfo = null;
    target.tvPrimaryInfoLabel = null;
    target.tvSecondaryInfoLabel = null;
    target.tvSecondaryInfo = null;
    target.ivItemType = null;

    // No null check is needed here: the constructor either stored the required view or threw.
    onClickView.setOnClickListener(null);
    onClickView = null;
  }
}
