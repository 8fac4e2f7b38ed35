/*
 * Connects PaperSizeFragment's fields to views found by id in the inflated layout. It routes taps
 * on the US Letter label, A4 label, back icon and Next label to the fragment's onViewClicked
 * through debouncing listeners. The four layout containers are looked up but get no listeners.
 * unbind clears all eight fields and removes the four listeners, and it throws if called a second
 * time.
 */
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class PaperSizeFragment_ViewBinding implements Unbinder {
  private PaperSizeFragment target;

  /**
   * These untyped references exist only so unbind can remove the listeners it attached.
   */
  private View tvUsLetterView;

  private View tvA4SheetView;

  private View ivBackView;

  private View tvNextView;

  @UiThread
  public PaperSizeFragment_ViewBinding(final PaperSizeFragment target, View source) {
    this.target = target;

    View view;
    // Missing ids or a wrong view type make these lookups throw with the quoted field description,
    // so the fragment's layout must contain every id listed here.
    view = Utils.findRequiredView(source, R.id.tvUsLetter, "field 'tvUsLetter' and method 'onViewClicked'");
    target.tvUsLetter = Utils.castView(view, R.id.tvUsLetter, "field 'tvUsLetter'", TextView.class);
    tvUsLetterView = view;
    // The debouncing listener drops repeated clicks until the main thread re-enables clicks, so
    // one quick double tap on a sheet label toggles only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvA4Sheet, "field 'tvA4Sheet' and method 'onViewClicked'");
    target.tvA4Sheet = Utils.castView(view, R.id.tvA4Sheet, "field 'tvA4Sheet'", TextView.class);
    tvA4SheetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llA4Sheet and llUsLetter are the containers togglePapers shows and hides. llWidth and
    // cvPaper are bound without any click handling.
    target.llA4Sheet = Utils.findRequiredViewAsType(source, R.id.llA4Sheet, "field 'llA4Sheet'", LinearLayout.class);
    target.llUsLetter = Utils.findRequiredViewAsType(source, R.id.llUsLetter, "field 'llUsLetter'", LinearLayout.class);
    target.llWidth = Utils.findRequiredViewAsType(source, R.id.llWidth, "field 'llWidth'", LinearLayout.class);
    target.cvPaper = Utils.findRequiredViewAsType(source, R.id.cvPaper, "field 'cvPaper'", CardView.class);
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaperSizeFragment target = this.target;
    // target is cleared right after this check, so a repeated unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsLetter = null;
    target.tvA4Sheet = null;
    target.llA4Sheet = null;
    target.llUsLetter = null;
    target.llWidth = null;
    target.cvPaper = null;
    target.ivBack = null;
    target.tvNext = null;

    // Removing each listener breaks the path from the view back to the fragment through the
    // captured target.
    tvUsLetterView.setOnClickListener(null);
    tvUsLetterView = null;
    tvA4SheetView.setOnClickListener(null);
    tvA4SheetView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
