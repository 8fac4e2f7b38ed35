/*
 * Finds the add-tag screen's views inside the source view, assigns them to the activity's fields,
 * and routes clicks on four of those views to the activity's handler methods. The views that get a
 * click listener are also kept in this class's own fields so that unbind can detach the listeners
 * after it has cleared the activity's fields. Each binding should be unbound at most once, because
 * a second unbind call throws.
 */
package com.norretec.mythings.features.addtag.activity;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class AddTagActivity_ViewBinding implements Unbinder {
  private AddTagActivity target;

  /**
   * Holds the add-tag button, which has no matching activity field, so this is the only reference
   * unbind can use to detach its listener.
   */
  private View view2131362126;

  private View view2131362136;

  private View view2131362158;

  private View view2131362496;

  /**
   * Each required lookup fails with an exception if the id is missing from the source hierarchy,
   * and the quoted description is used in that error message.
   */
  public AddTagActivity_ViewBinding(final AddTagActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.savedTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.rvSortList, "field 'savedTagsRecyclerView'", RecyclerView.class);
    target.addedTagsRecyclerView = Utils.findRequiredViewAsType(source, R.id.addedTagRecyclerView, "field 'addedTagsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onEditClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", AppCompatImageView.class);
    view2131362136 = view;
    // The debouncing listener drops a repeat click that arrives before the previous click has been
    // handled, so a quick double tap calls onEditClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSort, "field 'ivSort' and method 'sortTags'");
    target.ivSort = Utils.castView(view, R.id.ivSort, "field 'ivSort'", AppCompatImageView.class);
    view2131362158 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sortTags();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvDone, "field 'tvDone' and method 'onDoneClick'");
    target.tvDone = Utils.castView(view, R.id.tvDone, "field 'tvDone'", TextView.class);
    view2131362496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is tvDone itself, so casting it to TextView for the handler's parameter
        // always matches the bound type.
        target.onDoneClick(Utils.<TextView>castParam(p0, "doClick", 0, "onDoneClick", 0, TextView.class));
      }
    });
    target.llAddedTag = Utils.findRequiredViewAsType(source, R.id.llAddedTag, "field 'llAddedTag'", LinearLayout.class);
    target.tvTagSuggestion = Utils.findRequiredViewAsType(source, R.id.tvTagSuggestion, "field 'tvTagSuggestion'", TextView.class);
    target.rlNoContentsLayout = Utils.findRequiredViewAsType(source, R.id.rlNoContentsLayout, "field 'rlNoContentsLayout'", RelativeLayout.class);
    // This view is bound only to a method, so unlike the three views above it, no activity field
    // is assigned.
    view = Utils.findRequiredView(source, R.id.btnAddTag, "method 'addTag'");
    view2131362126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTag();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied locally and then set to null, so that a second unbind call reaches the
    // null check and throws.
    AddTagActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.toolbar = null;
    target.savedTagsRecyclerView = null;
    target.addedTagsRecyclerView = null;
    target.ivEdit = null;
    target.ivSort = null;
    target.tvDone = null;
    target.llAddedTag = null;
    target.tvTagSuggestion = null;
    target.rlNoContentsLayout = null;

    // Removing each listener drops the anonymous listener's reference to the activity, so a view
    // that outlives the screen does not keep the activity alive.
    view2131362136.setOnClickListener(null);
    view2131362136 = null;
    view2131362158.setOnClickListener(null);
    view2131362158 = null;
    view2131362496.setOnClickListener(null);
    view2131362496 = null;
    view2131362126.setOnClickListener(null);
    view2131362126 = null;
  }
}
