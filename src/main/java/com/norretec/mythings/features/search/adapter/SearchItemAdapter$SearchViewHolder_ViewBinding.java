/*
 * Binds the five views of a search result row into a SearchViewHolder and routes taps on
 * parent_item_view to its onParentItemClick; unbind undoes both. The constructor looks up each
 * view by id inside the source view, and fails if a view is absent or has the wrong type. Call
 * unbind only once, because a second call finds target already null and throws.
 */
package com.norretec.mythings.features.search.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class SearchItemAdapter$SearchViewHolder_ViewBinding implements Unbinder {
  private SearchItemAdapter.SearchViewHolder target;

  /**
   * Keeps the tapped view so that unbind can detach its listener, since none of the holder fields
   * refers to it.
   */
  private View view2131362113;

  public SearchItemAdapter$SearchViewHolder_ViewBinding(final SearchItemAdapter.SearchViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_search_item_title, "field 'tvTitle'", TextView.class);
    target.tvNotesLabel = Utils.findRequiredViewAsType(source, R.id.notes_value_label, "field 'tvNotesLabel'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tv_notes_value, "field 'tvNotes'", TextView.class);
    target.tvFolderValue = Utils.findRequiredViewAsType(source, R.id.tv_location_value, "field 'tvFolderValue'", TextView.class);
    target.ivItemType = Utils.findRequiredViewAsType(source, R.id.iv_search_item_type, "field 'ivItemType'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.parent_item_view, "method 'onParentItemClick'");
    view2131362113 = view;
    // DebouncingOnClickListener filters repeated rapid taps before forwarding one to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onParentItemClick();
      }
    });
  }

  @Override
  public void unbind() {
    SearchItemAdapter.SearchViewHolder target = this.target;
    // A repeated unbind throws instead of passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvNotesLabel = null;
    target.tvNotes = null;
    target.tvFolderValue = null;
    target.ivItemType = null;

    // Removing the listener drops the anonymous listener's reference to the old holder.
    view2131362113.setOnClickListener(null);
    view2131362113 = null;
  }
}
