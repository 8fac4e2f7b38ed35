/*
 * Binds the list row's combined more/selection icon and wires clicks on that icon and on the row's
 * parent layout. The shared item fields come from the superclass constructor, which runs first.
 * unbind clears the icon field, detaches both listeners, then calls the superclass to clear the
 * shared fields.
 */
package com.norretec.mythings.features.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemAdapter$ListItemViewHolder_ViewBinding extends com.norretec.mythings.features.home.adapter.ItemAdapter$ItemViewHolder_ViewBinding {
  private com.norretec.mythings.features.home.adapter.ItemAdapter.ListItemViewHolder target;

  private View view2131362145;

  private View view2131362113;

  public ItemAdapter$ListItemViewHolder_ViewBinding(
      final com.norretec.mythings.features.home.adapter.ItemAdapter.ListItemViewHolder target,
      View source) {
    // This must come before the lookups below, because the superclass binds the shared fields that
    // these handlers rely on.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131362145, "field 'ivMoreOrSelection' and method 'onMoreClick'");
    target.ivMoreOrSelection = Utils.castView(view, 2131362145, "field 'ivMoreOrSelection'", ImageView.class);
    view2131362145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
    // The parent layout is already bound as a field by the superclass, so here it only gets its
    // click handler.
    view = Utils.findRequiredView(source, 2131362113, "method 'onParentLayoutClick'");
    view2131362113 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParentLayoutClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    com.norretec.mythings.features.home.adapter.ItemAdapter.ListItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMoreOrSelection = null;

    view2131362145.setOnClickListener(null);
    view2131362145 = null;
    view2131362113.setOnClickListener(null);
    view2131362113 = null;

    // Superclass cleanup runs last, so a second unbind call fails here first, on this class's own
    // target check.
    super.unbind();
  }
}
