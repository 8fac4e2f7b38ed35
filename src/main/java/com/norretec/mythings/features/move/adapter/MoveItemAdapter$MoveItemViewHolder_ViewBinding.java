/*
 * Wires a MoveItemViewHolder to its row view. It looks up four required child views by id and
 * stores them in the holder's fields. Clicks on the name text go to the holder's onClick, and
 * clicks on the quick-jump icon go to onToggleClick, both through debounced listeners. The two
 * clickable views are also kept here so that unbind can detach their listeners. unbind may run
 * only once per binding.
 */
package com.norretec.mythings.features.move.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class MoveItemAdapter$MoveItemViewHolder_ViewBinding implements Unbinder {
  private MoveItemAdapter.MoveItemViewHolder target;

  private View tvNameView;
  private View ivQuickJumpView;

  public MoveItemAdapter$MoveItemViewHolder_ViewBinding(final MoveItemAdapter.MoveItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if source has no view with this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClick'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quickjump, "field 'ivQuickJump' and method 'onToggleClick'");
    target.ivQuickJump = Utils.castView(view, R.id.iv_quickjump, "field 'ivQuickJump'", ImageView.class);
    ivQuickJumpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleClick();
      }
    });
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoveItemAdapter.MoveItemViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.ivQuickJump = null;
    target.ivThumbnail = null;
    target.rvItems = null;

    // Clearing the listeners stops these views from calling into the released holder.
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    ivQuickJumpView.setOnClickListener(null);
    ivQuickJumpView = null;
  }
}
