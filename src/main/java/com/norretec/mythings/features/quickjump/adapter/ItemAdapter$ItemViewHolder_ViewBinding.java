/*
 * Connects an ItemAdapter.ItemViewHolder to its inflated row. The constructor looks up four child
 * views by id and stores them in the holder's fields. It also routes clicks on the name text and
 * the quick-jump icon to the holder's onNameClick and onToggleButtonClick. The two clickable views
 * are kept here so unbind can detach their listeners. Unbinding is meant to happen once, and it
 * clears both the holder's fields and this object's own references.
 */
package com.norretec.mythings.features.quickjump.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ItemAdapter.ItemViewHolder target;

  /**
   * Kept only so unbind can remove the click listener from the name view; the next field does the
   * same for the quick-jump icon.
   */
  private View view2131362526;

  private View view2131362168;

  public ItemAdapter$ItemViewHolder_ViewBinding(final ItemAdapter.ItemViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row layout lacks this id, and the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'name' and method 'onNameClick'");
    target.name = Utils.castView(view, R.id.tv_name, "field 'name'", TextView.class);
    view2131362526 = view;
    // The debouncing listener drops a click that arrives while a previous one is still pending, so
    // a quick double tap reaches onNameClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quick_jump, "field 'ivQuickJump' and method 'onToggleButtonClick'");
    target.ivQuickJump = Utils.castView(view, R.id.iv_quick_jump, "field 'ivQuickJump'", ImageView.class);
    view2131362168 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleButtonClick();
      }
    });
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemAdapter.ItemViewHolder target = this.target;
    // A second unbind throws because the first one nulled target, which stops the listener removal
    // below from running on already-cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.ivQuickJump = null;
    target.ivThumbnail = null;
    target.rvItems = null;

    view2131362526.setOnClickListener(null);
    view2131362526 = null;
    view2131362168.setOnClickListener(null);
    view2131362168 = null;
  }
}
