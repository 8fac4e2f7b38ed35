/*
 * Binds the five views shared by every item row, grid or list, and attaches the image click
 * handler. The grid and list bindings extend this class and call its constructor first, and they
 * call its unbind last. The clicked image view is kept so its listener can be detached when
 * unbinding.
 */
package com.norretec.mythings.features.home.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private com.norretec.mythings.features.home.adapter.ItemAdapter.ItemViewHolder target;

  private View view2131362142;

  public ItemAdapter$ItemViewHolder_ViewBinding(
      final com.norretec.mythings.features.home.adapter.ItemAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click handler, so both refer to the same view.
    view = Utils.findRequiredView(source, 2131362142, "field 'itemType' and method 'onImageClick'");
    target.itemType = Utils.castView(view, 2131362142, "field 'itemType'", ImageView.class);
    view2131362142 = view;
    // ButterKnife's debouncing listener absorbs rapid repeated taps, so onImageClick is not run
    // several times by one burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImageClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, 2131362559, "field 'tvTitle'", TextView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, 2131362514, "field 'tvItemCount'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, 2131362495, "field 'tvDescription'", TextView.class);
    // The parent layout is typed only as a ViewGroup, so any container layout is accepted.
    target.itemParentLayout = Utils.findRequiredViewAsType(source, 2131362113, "field 'itemParentLayout'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    com.norretec.mythings.features.home.adapter.ItemAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemType = null;
    target.tvTitle = null;
    target.tvItemCount = null;
    target.tvDescription = null;
    target.itemParentLayout = null;

    // Detaching the listener drops the anonymous listener's reference to the holder.
    view2131362142.setOnClickListener(null);
    view2131362142 = null;
  }
}
