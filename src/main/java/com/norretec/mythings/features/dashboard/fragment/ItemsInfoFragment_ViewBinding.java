/*
 * Connects the fragment's three view fields to views found by id in an inflated layout and clears
 * them again on unbind. The constructor throws IllegalStateException when a required id is missing
 * or the view has another type, and the quoted field name goes into that message.
 */
package com.norretec.mythings.features.dashboard.fragment;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemsInfoFragment_ViewBinding implements Unbinder {
  private ItemsInfoFragment target;

  public ItemsInfoFragment_ViewBinding(ItemsInfoFragment target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_dashboard, "field 'rvItems'", RecyclerView.class);
    target.noContentsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_no_contents_available, "field 'noContentsAvailable'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemsInfoFragment target = this.target;
    // A second unbind throws, since the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rvItems = null;
    target.noContentsAvailable = null;
  }
}
