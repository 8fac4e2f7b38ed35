// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds StartingPostionFragment's recycler view, back icon and toolbar end text, and wires the
 * last two to onViewClicked.
 */
public class StartingPostionFragment_ViewBinding implements Unbinder {
  private StartingPostionFragment target;

  /**
   * Only the two clickable views are kept; the recycler view has no listener to detach.
   */
  private View view2131362074;

  private View view2131362530;

  @UiThread
  public StartingPostionFragment_ViewBinding(final StartingPostionFragment target, View source) {
    this.target = target;

    View view;
    // The recycler view is bound first and directly as a RecyclerView; a layout without
    // recycler_view_starting_position fails here before any listener is set.
    target.recyclerViewStartingPosition = Utils.findRequiredViewAsType(source, R.id.recycler_view_starting_position, "field 'recyclerViewStartingPosition'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362074 = view;
    // The debounced listener ignores a repeat tap before its posted reset, so onViewClicked runs
    // once for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar end text shares onViewClicked with the back icon; the View passed in is the only
    // way the handler can tell which was tapped.
    view = Utils.findRequiredView(source, R.id.tv_toolbar_end_txt, "field 'tvToolbarEndTxt' and method 'onViewClicked'");
    target.tvToolbarEndTxt = Utils.castView(view, R.id.tv_toolbar_end_txt, "field 'tvToolbarEndTxt'", TextView.class);
    view2131362530 = view;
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
    StartingPostionFragment target = this.target;
    // Clearing this.target first turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewStartingPosition = null;
    target.ivBack = null;
    target.tvToolbarEndTxt = null;

    view2131362074.setOnClickListener(null);
    view2131362074 = null;
    view2131362530.setOnClickListener(null);
    view2131362530 = null;
  }
}
