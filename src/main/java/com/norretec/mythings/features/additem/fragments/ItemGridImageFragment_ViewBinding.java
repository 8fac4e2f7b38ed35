/*
 * Connects the fragment's view fields and click handlers to the inflated layout. The constructor
 * finds each required view by id, stores it in the fragment's package-visible fields, and wraps
 * each handler in a DebouncingOnClickListener. unbind undoes all of this, and it may be called
 * only once.
 */
package com.norretec.mythings.features.additem.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemGridImageFragment_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which also marks this binding as used up.
   */
  private ItemGridImageFragment target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131362134;

  private View view2131362133;

  private View view2131362319;

  private View view2131362102;

  @UiThread
  public ItemGridImageFragment_ViewBinding(final ItemGridImageFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView calls fail with an exception naming the field or method when the layout
    // lacks the id.
    target.itemRv = Utils.findRequiredViewAsType(source, R.id.item_rv, "field 'itemRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_download, "field 'ivDownload' and method 'onSaveClick'");
    target.ivDownload = Utils.castView(view, R.id.iv_download, "field 'ivDownload'", AppCompatImageView.class);
    view2131362134 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onDeleteClick'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", AppCompatImageView.class);
    view2131362133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.save_or_delete_photo, "field 'saveOrDeletePhoto' and method 'onSaveOrDeleteClick'");
    target.saveOrDeletePhoto = Utils.castView(view, R.id.save_or_delete_photo, "field 'saveOrDeletePhoto'", RelativeLayout.class);
    view2131362319 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveOrDeleteClick();
      }
    });
    target.tvDeleteOrSave = Utils.findRequiredViewAsType(source, R.id.tv_delete_or_save, "field 'tvDeleteOrSave'", TextView.class);
    // back_image has no field, only a click handler. The clicked view is passed on, and onClick
    // checks its id.
    view = Utils.findRequiredView(source, R.id.back_image, "method 'onClick'");
    view2131362102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemGridImageFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's fields leaves it holding no views once the binding is undone.
    target.itemRv = null;
    target.ivDownload = null;
    target.ivDelete = null;
    target.saveOrDeletePhoto = null;
    target.tvDeleteOrSave = null;

    view2131362134.setOnClickListener(null);
    view2131362134 = null;
    view2131362133.setOnClickListener(null);
    view2131362133 = null;
    view2131362319.setOnClickListener(null);
    view2131362319 = null;
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
  }
}
