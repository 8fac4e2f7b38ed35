/*
 * Binds MovingCheckListFragment to its inflated layout with ButterKnife: it fills the RecyclerView
 * and toolbar title fields and routes debounced clicks on iv_back to onBackPress. unbind clears
 * those fields and the back button's listener, and throws if called a second time.
 * findRequiredViewAsType throws if an id is missing or the view has another type.
 */
package com.norretec.mythings.features.movingchecklist.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class MovingCheckListFragment_ViewBinding implements Unbinder {
  private MovingCheckListFragment target;

  private View view2131362128;

  @UiThread
  public MovingCheckListFragment_ViewBinding(final MovingCheckListFragment target, View source) {
    this.target = target;

    View view;
    target.checkListRecyclerView = Utils.findRequiredViewAsType(source, R.id.check_list_recycler_view, "field 'checkListRecyclerView'", RecyclerView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // iv_back gets a listener but no fragment field; the view is kept here only so unbind can
    // remove that listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPress'");
    view2131362128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MovingCheckListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkListRecyclerView = null;
    target.toolbarTitle = null;

    view2131362128.setOnClickListener(null);
    view2131362128 = null;
  }
}
