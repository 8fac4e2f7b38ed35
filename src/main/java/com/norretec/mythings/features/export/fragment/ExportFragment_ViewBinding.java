/*
 * Connects ExportFragment's fields and click handlers to views of an inflated layout, and undoes
 * this in unbind. The constructor looks up each required view, casts it to the field's type, and
 * sets debouncing click listeners that call the fragment's methods. It keeps each clickable view
 * so unbind can remove that view's listener later.
 */
package com.norretec.mythings.features.export.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ExportFragment_ViewBinding implements Unbinder {
  private ExportFragment target;

  private View view2131362155;

  private View view2131362528;

  private View view2131362128;

  public ExportFragment_ViewBinding(final ExportFragment target, View source) {
    this.target = target;

    View view;
    target.rvItems = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'rvItems'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_select_all, "field 'ivSelectAll' and method 'onSelectAllClick'");
    target.ivSelectAll = Utils.castView(view, R.id.iv_select_all, "field 'ivSelectAll'", ImageView.class);
    view2131362155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is cast to ImageView and passed on, which is how onSelectAllClick
        // receives the icon itself.
        target.onSelectAllClick(Utils.castParam(p0, "doClick", 0, "onSelectAllClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onNext'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    view2131362528 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNext();
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onBackClick'");
    view2131362128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  public void unbind() {
    ExportFragment target = this.target;
    // The target is cleared first, so a second unbind call throws instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvItems = null;
    target.ivSelectAll = null;
    target.tvNext = null;
    target.tvTitle = null;

    view2131362155.setOnClickListener(null);
    view2131362155 = null;
    view2131362528.setOnClickListener(null);
    view2131362528 = null;
    view2131362128.setOnClickListener(null);
    view2131362128 = null;
  }
}
