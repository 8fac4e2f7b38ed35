/*
 * Finds the fragment's three bound views in the inflated layout and stores them in its fields.
 * Taps on the open-items text and the close icon are routed to onQuickJumpClick and onBackPressed.
 * unbind reverses each of these steps and can succeed only once per binding.
 */
package com.norretec.mythings.features.quickjump.fragment;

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

public class QuickJumpFragment_ViewBinding implements Unbinder {
  private QuickJumpFragment target;

  /**
   * The views that carry click listeners are kept so that unbind can detach them.
   */
  private View view2131362537;

  private View view2131362088;

  @UiThread
  public QuickJumpFragment_ViewBinding(final QuickJumpFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw when an id is absent or the view has another type, so the layout must
    // contain all three ids.
    target.rvQuickJump = Utils.findRequiredViewAsType(source, R.id.rvQuickJump, "field 'rvQuickJump'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tvOpenItems, "field 'tvOpenItems' and method 'onQuickJumpClick'");
    target.tvOpenItems = Utils.castView(view, R.id.tvOpenItems, "field 'tvOpenItems'", TextView.class);
    view2131362537 = view;
    // The debouncing listener filters rapid repeated taps before forwarding to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickJumpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeQuickJump, "field 'closeQuickJump' and method 'onBackPressed'");
    target.closeQuickJump = Utils.castView(view, R.id.closeQuickJump, "field 'closeQuickJump'", ImageView.class);
    view2131362088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickJumpFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.rvQuickJump = null;
    target.tvOpenItems = null;
    target.closeQuickJump = null;

    // Detaching the listeners stops the views from keeping a reference to the fragment.
    view2131362537.setOnClickListener(null);
    view2131362537 = null;
    view2131362088.setOnClickListener(null);
    view2131362088 = null;
  }
}
