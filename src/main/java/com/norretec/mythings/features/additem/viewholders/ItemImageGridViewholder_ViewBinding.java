/*
 * Assigns ItemImageGridViewholder's two image fields from the item layout and routes taps on the
 * selection marker to onSelectionClick. unbind reverses this and may run only once.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemImageGridViewholder_ViewBinding implements Unbinder {
  private ItemImageGridViewholder target;

  /**
   * Keeps the marker view so unbind can still remove its click listener after the holder's field
   * has been cleared.
   */
  private View view2131362156;

  public ItemImageGridViewholder_ViewBinding(final ItemImageGridViewholder target, View source) {
    this.target = target;

    View view;
    target.pictureImg = Utils.findRequiredViewAsType(source, R.id.img_picture, "field 'pictureImg'", ImageView.class);
    // One required lookup serves both the field and the click method. The description string is
    // used in the error raised if the id is missing.
    view = Utils.findRequiredView(source, R.id.img_view_selection, "field 'ivSelection' and method 'onSelectionClick'");
    target.ivSelection = Utils.castView(view, R.id.img_view_selection, "field 'ivSelection'", ImageView.class);
    view2131362156 = view;
    // The debouncing listener ignores taps that arrive before it resets, so a quick double tap
    // calls onSelectionClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectionClick();
      }
    });
  }

  @Override
  public void unbind() {
    ItemImageGridViewholder target = this.target;
    // target is cleared right after this check, so any second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pictureImg = null;
    target.ivSelection = null;

    // The listener is removed before the reference is dropped, so the view no longer calls into
    // the holder.
    view2131362156.setOnClickListener(null);
    view2131362156 = null;
  }
}
