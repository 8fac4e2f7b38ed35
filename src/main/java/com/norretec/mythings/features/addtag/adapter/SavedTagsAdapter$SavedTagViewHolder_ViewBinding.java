/*
 * Binds one saved-tag row. It assigns the name text, selection icon, delete icon, foreground
 * layout and background layout to the holder's fields. It also wires four of these views to the
 * holder's click handlers. Each clickable view is kept in a field here so that unbind can detach
 * its listener after clearing the holder's fields. The holder's field names differ from the layout
 * ids, for example tvTags comes from tvSortTags. unbind may be called only once, and a second call
 * throws.
 */
package com.norretec.mythings.features.addtag.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class SavedTagsAdapter$SavedTagViewHolder_ViewBinding implements Unbinder {
  private SavedTagsAdapter.SavedTagViewHolder target;

  private View view2131362556;

  private View view2131362156;

  private View view2131362133;

  private View view2131362335;

  public SavedTagsAdapter$SavedTagViewHolder_ViewBinding(
      final SavedTagsAdapter.SavedTagViewHolder target, View source) {
    this.target = target;

    View view;
    // The name text is both a field and a click target, so it is looked up once and then cast, and
    // the same view is reused for the listener.
    view = Utils.findRequiredView(source, R.id.tvSortTags, "field 'tvTags' and method 'onTagNameClick'");
    target.tvTags = Utils.castView(view, R.id.tvSortTags, "field 'tvTags'", TextView.class);
    view2131362556 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTagNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSortSelection, "field 'ivSelection' and method 'onSelectClick'");
    target.ivSelection = Utils.castView(view, R.id.ivSortSelection, "field 'ivSelection'", ImageView.class);
    view2131362156 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectClick();
      }
    });
    // The delete icon's click handler takes the clicked view as a parameter so it can disable that
    // view.
    view = Utils.findRequiredView(source, R.id.ivSortDelete, "field 'ivDelete' and method 'onDeleteClick'");
    target.ivDelete = Utils.castView(view, R.id.ivSortDelete, "field 'ivDelete'", ImageView.class);
    view2131362133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The cast always succeeds because the clicked view is ivDelete, which was cast to
        // ImageView above.
        target.onDeleteClick(Utils.<ImageView>castParam(p0, "doClick", 0, "onDeleteClick", 0, ImageView.class));
      }
    });
    // A click on the sliding foreground layout goes to onForegroundViewClick, which slides an open
    // row back into place when delete mode is on.
    view = Utils.findRequiredView(source, R.id.rlForegroundView, "field 'rlForegroundView' and method 'onForegroundViewClick'");
    target.rlForegroundView = Utils.castView(view, R.id.rlForegroundView, "field 'rlForegroundView'", RelativeLayout.class);
    view2131362335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onForegroundViewClick();
      }
    });
    // The background layout has no listener, so it is not kept here and unbind only clears its
    // holder field.
    target.flBackgroundView = Utils.findRequiredViewAsType(source, R.id.rlBackgroundViewSort, "field 'flBackgroundView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Clearing the target first and then checking for null makes any repeat unbind call fail
    // instead of clearing the fields twice.
    SavedTagsAdapter.SavedTagViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTags = null;
    target.ivSelection = null;
    target.ivDelete = null;
    target.rlForegroundView = null;
    target.flBackgroundView = null;

    view2131362556.setOnClickListener(null);
    view2131362556 = null;
    view2131362156.setOnClickListener(null);
    view2131362156 = null;
    view2131362133.setOnClickListener(null);
    view2131362133 = null;
    view2131362335.setOnClickListener(null);
    view2131362335 = null;
  }
}
