/*
 * Connects ItemDetailViewHolder to its row layout. The four total TextViews and the tag arrow are
 * looked up as required views, while the other three arrows are wired only if present. Each arrow
 * gets a debouncing click listener that calls back into the holder. The arrow views are kept in
 * fields so unbind can detach their listeners and drop the references, after which the binding
 * cannot be used again.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemDetailViewHolder_ViewBinding implements Unbinder {
  private ItemDetailViewHolder target;

  /**
   * Kept, like the next two fields, only so unbind can remove the listener. Each stays null when
   * the layout lacks its arrow.
   */
  private View firstNodeAttributesView;

  private View secondNodeAttributesView;

  private View thirdNodeAttributesView;

  private View tagCountView;

  public ItemDetailViewHolder_ViewBinding(final ItemDetailViewHolder target, View source) {
    this.target = target;

    target.totalItemCount = Utils.findRequiredViewAsType(source, R.id.tv_item_count, "field 'totalItemCount'", TextView.class);
    target.totalItemValue = Utils.findRequiredViewAsType(source, R.id.tv_item_value, "field 'totalItemValue'", TextView.class);
    target.totalFolderCount = Utils.findRequiredViewAsType(source, R.id.tv_folder_count, "field 'totalFolderCount'", TextView.class);
    target.totalTagCount = Utils.findRequiredViewAsType(source, R.id.tv_tag_count, "field 'totalTagCount'", TextView.class);
    // One local is reused for every arrow. Plain findViewById returns null for a missing optional
    // arrow, and the null checks below then leave it without a listener.
    View view;
    view = source.findViewById(R.id.iv_item_count_arrow);
    if (view != null) {
      firstNodeAttributesView = view;
      // DebouncingOnClickListener suppresses repeated clicks fired in quick succession, so a
      // double tap does not report the same arrow twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeAttributesClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_item_value_arrow);
    if (view != null) {
      secondNodeAttributesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeAttributesClick(p0);
        }
      });
    }
    view = source.findViewById(R.id.iv_folder_count_arrow);
    if (view != null) {
      thirdNodeAttributesView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onNodeAttributesClick(p0);
        }
      });
    }
    // findRequiredView throws if the tag arrow is missing. That is why neither this listener nor
    // its removal in unbind needs a null check.
    view = Utils.findRequiredView(source, R.id.iv_tag_count_arrow, "method 'onTagCountClick'");
    tagCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagCountClick();
      }
    });
  }

  @Override
  public void unbind() {
    ItemDetailViewHolder target = this.target;
    // target is cleared before anything else, so a second unbind throws IllegalStateException
    // instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.totalItemCount = null;
    target.totalItemValue = null;
    target.totalFolderCount = null;
    target.totalTagCount = null;

    // The three optional arrows are checked for null because they may never have been found; the
    // tag arrow always was.
    if (firstNodeAttributesView != null) {
      firstNodeAttributesView.setOnClickListener(null);
      firstNodeAttributesView = null;
    }
    if (secondNodeAttributesView != null) {
      secondNodeAttributesView.setOnClickListener(null);
      secondNodeAttributesView = null;
    }
    if (thirdNodeAttributesView != null) {
      thirdNodeAttributesView.setOnClickListener(null);
      thirdNodeAttributesView = null;
    }
    tagCountView.setOnClickListener(null);
    tagCountView = null;
  }
}
