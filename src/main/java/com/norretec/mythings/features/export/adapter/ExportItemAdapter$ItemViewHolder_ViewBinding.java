/*
 * Wires an ExportItemAdapter.ItemViewHolder to its row views. The constructor looks up three views
 * by id, stores them in the holder's fields, and routes clicks on both the selection icon and the
 * whole row to onSelectionClick. unbind reverses all of this and may run only once.
 */
package com.norretec.mythings.features.export.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ExportItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ExportItemAdapter.ItemViewHolder target;

  private View ivSelectionView;

  private View selectionRowView;

  public ExportItemAdapter$ItemViewHolder_ViewBinding(final ExportItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    target.ivItemType = Utils.findRequiredViewAsType(source, R.id.iv_item_type, "field 'ivItemType'", ImageView.class);
    View view;
    // findRequiredView throws if the id is absent from source. The text names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.ivSelection, "field 'ivSelection' and method 'onSelectionClick'");
    target.ivSelection = Utils.castView(view, R.id.ivSelection, "field 'ivSelection'", ImageView.class);
    ivSelectionView = view;
    // The debouncing listener ignores a click that arrives right after another one, so a quick
    // double tap calls onSelectionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectionClick();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.row_container, "method 'onSelectionClick'");
    selectionRowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectionClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExportItemAdapter.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws. Clearing the listeners stops the views
    // from holding on to the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemType = null;
    target.ivSelection = null;
    target.tvTitle = null;

    ivSelectionView.setOnClickListener(null);
    ivSelectionView = null;
    selectionRowView.setOnClickListener(null);
    selectionRowView = null;
  }
}
