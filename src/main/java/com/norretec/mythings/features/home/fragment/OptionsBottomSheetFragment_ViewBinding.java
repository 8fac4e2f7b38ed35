/*
 * Wires five option views of an OptionsBottomSheetFragment to one shared click handler, and
 * removes those listeners in unbind. No views are stored on the fragment; the binding keeps each
 * view itself so that unbind can clear its listener. The handler receives the tapped view, so it
 * has to tell the options apart from that view.
 */
package com.norretec.mythings.features.home.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class OptionsBottomSheetFragment_ViewBinding implements Unbinder {
  private OptionsBottomSheetFragment target;

  private View view2131362520;

  private View view2131362522;

  private View view2131362521;

  private View view2131362523;

  private View view2131362519;

  /**
   * source must contain tv_option_item_0 through tv_option_item_4, or findRequiredView throws.
   * They are bound in the order 1, 2, 3, 4, 0, which has no effect because each gets the same
   * handler.
   */
  public OptionsBottomSheetFragment_ViewBinding(final OptionsBottomSheetFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_option_item_1, "method 'onBottomSheetItemClick'");
    view2131362520 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view, so the one handler can tell which of the five options was
        // tapped.
        target.onBottomSheetItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_item_2, "method 'onBottomSheetItemClick'");
    view2131362522 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomSheetItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_item_3, "method 'onBottomSheetItemClick'");
    view2131362521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomSheetItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_item_4, "method 'onBottomSheetItemClick'");
    view2131362523 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomSheetItemClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_option_item_0, "method 'onBottomSheetItemClick'");
    view2131362519 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBottomSheetItemClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind throw. No fragment fields need nulling here,
    // since the constructor set none.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Each listener captures target, so removing it stops the view from keeping the fragment
    // reachable.
    view2131362520.setOnClickListener(null);
    view2131362520 = null;
    view2131362522.setOnClickListener(null);
    view2131362522 = null;
    view2131362521.setOnClickListener(null);
    view2131362521 = null;
    view2131362523.setOnClickListener(null);
    view2131362523 = null;
    view2131362519.setOnClickListener(null);
    view2131362519 = null;
  }
}
