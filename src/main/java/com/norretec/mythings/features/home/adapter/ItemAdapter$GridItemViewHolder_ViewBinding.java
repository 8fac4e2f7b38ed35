/*
 * Binds a grid item row's selection and more icons and wires three click handlers, on top of the
 * shared item bindings that the superclass constructor sets up first. unbind runs in reverse: it
 * clears this holder's two fields, detaches each of the three listeners, then lets the superclass
 * clear the shared fields. A second unbind call throws, because the target is already cleared.
 */
package com.norretec.mythings.features.home.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemAdapter$GridItemViewHolder_ViewBinding extends com.norretec.mythings.features.home.adapter.ItemAdapter$ItemViewHolder_ViewBinding {
  /**
   * Kept apart from the superclass's own target so that unbind can clear the grid-only fields.
   */
  private com.norretec.mythings.features.home.adapter.ItemAdapter.GridItemViewHolder target;

  /**
   * Clicked views are kept so that unbind can remove their listeners without looking them up
   * again.
   */
  private View view2131362156;

  private View view2131362144;

  private View view2131362113;

  public ItemAdapter$GridItemViewHolder_ViewBinding(final com.norretec.mythings.features.home.adapter.ItemAdapter.GridItemViewHolder target,
      View source) {
    // The superclass must run first, because it binds the shared fields and throws if any of them
    // is missing from the layout.
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131362156, "field 'ivSelection' and method 'onSelectClick'");
    target.ivSelection = Utils.castView(view, 2131362156, "field 'ivSelection'", ImageView.class);
    view2131362156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick(p0);
      }
    });
    view = Utils.findRequiredView(source, 2131362144, "field 'ivMore' and method 'onMoreClick'");
    target.ivMore = Utils.castView(view, 2131362144, "field 'ivMore'", ImageView.class);
    view2131362144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreClick(p0);
      }
    });
    // This id is the one the superclass binds to itemParentLayout, so only a click handler is
    // attached here and no field is set.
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
    com.norretec.mythings.features.home.adapter.ItemAdapter.GridItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSelection = null;
    target.ivMore = null;

    view2131362156.setOnClickListener(null);
    view2131362156 = null;
    view2131362144.setOnClickListener(null);
    view2131362144 = null;
    view2131362113.setOnClickListener(null);
    view2131362113 = null;

    // Runs last so that the shared fields are cleared only after the grid-only state is gone.
    super.unbind();
  }
}
