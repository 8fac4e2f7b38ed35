/*
 * Connects CheckListDetailFragment to its inflated layout with ButterKnife: the constructor looks
 * up each view, fills the fragment's view fields and attaches click listeners that forward to its
 * handlers, and unbind undoes all of it. Each view that gets a listener is also kept in its own
 * field so unbind can remove that listener later. The anonymous listeners reach the fragment
 * through the captured target parameter.
 */
package com.norretec.mythings.features.movingchecklist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class CheckListDetailFragment_ViewBinding implements Unbinder {
  private CheckListDetailFragment target;

  private View view2131361879;

  private View view2131362128;

  private View view2131361868;

  private View view2131361862;

  private View view2131361963;

  @UiThread
  public CheckListDetailFragment_ViewBinding(final CheckListDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks the id, using the description string in its
    // message; reset_button is looked up once and serves both as the field and for its listener.
    view = Utils.findRequiredView(source, R.id.reset_button, "field 'resetButton' and method 'onResetClick'");
    target.resetButton = Utils.castView(view, R.id.reset_button, "field 'resetButton'", Button.class);
    view2131361879 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread runs the step it
    // queues after a click, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onResetClick();
      }
    });
    target.details = Utils.findRequiredViewAsType(source, R.id.details_text_view, "field 'details'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // irrelevant_button, done_button and main_fragment_container only get listeners; the fragment
    // holds no field for them.
    view = Utils.findRequiredView(source, R.id.irrelevant_button, "method 'onIrrelevantClick'");
    view2131361868 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIrrelevantClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.done_button, "method 'onDoneClick'");
    view2131361862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.main_fragment_container, "method 'onContainerClick'");
    view2131361963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContainerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckListDetailFragment target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.resetButton = null;
    target.details = null;
    target.ivBack = null;
    target.toolbarTitle = null;

    // Removing the listeners drops their references to the fragment, which each anonymous listener
    // holds through target.
    view2131361879.setOnClickListener(null);
    view2131361879 = null;
    view2131362128.setOnClickListener(null);
    view2131362128 = null;
    view2131361868.setOnClickListener(null);
    view2131361868 = null;
    view2131361862.setOnClickListener(null);
    view2131361862 = null;
    view2131361963.setOnClickListener(null);
    view2131361963 = null;
  }
}
