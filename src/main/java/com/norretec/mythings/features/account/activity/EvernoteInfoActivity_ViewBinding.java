/*
 * Wires EvernoteInfoActivity's layout to its fields. The constructor looks up the done view,
 * stores it in the activity and routes its clicks to onDoneClick, and unbind later detaches all of
 * it.
 */
package com.norretec.mythings.features.account.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class EvernoteInfoActivity_ViewBinding implements Unbinder {
  private EvernoteInfoActivity target;

  private View view2131362593;

  public EvernoteInfoActivity_ViewBinding(final EvernoteInfoActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, so the error raised when the view is
    // missing says which binding failed.
    view = Utils.findRequiredView(source, R.id.doneTxt, "field 'doneTxt' and method 'onDoneClick'");
    target.doneTxt = Utils.castView(view, R.id.doneTxt, "field 'doneTxt'", TextView.class);
    view2131362593 = view;
    // DebouncingOnClickListener drops extra clicks that arrive in quick succession, so a fast
    // double tap reaches onDoneClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneClick();
      }
    });
  }

  @Override
  public void unbind() {
    EvernoteInfoActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.doneTxt = null;

    view2131362593.setOnClickListener(null);
    view2131362593 = null;
  }
}
