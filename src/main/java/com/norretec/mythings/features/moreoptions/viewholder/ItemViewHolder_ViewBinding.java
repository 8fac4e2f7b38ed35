/*
 * Wires ItemViewHolder's icon and title fields and its row click handler to views found under the
 * given root, and undoes all of it in unbind. A missing required id fails construction with an
 * exception naming the field or method. The row listener is a debouncing one, so rapid repeat taps
 * are dropped.
 */
package com.norretec.mythings.features.moreoptions.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemViewHolder_ViewBinding implements Unbinder {
  private ItemViewHolder target;

  private View headerItemView;

  public ItemViewHolder_ViewBinding(final ItemViewHolder target, View source) {
    this.target = target;

    View view;
    target.itemIcon = Utils.findRequiredViewAsType(source, R.id.itemIcon, "field 'itemIcon'", ImageView.class);
    target.itemTittle = Utils.findRequiredViewAsType(source, R.id.itemTittle, "field 'itemTittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.headerItem, "method 'onHeaderItemClicked'");
    headerItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderItemClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ItemViewHolder target = this.target;
    // unbind may run only once; the null target marks the bindings as cleared, so a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemIcon = null;
    target.itemTittle = null;

    headerItemView.setOnClickListener(null);
    headerItemView = null;
  }
}
