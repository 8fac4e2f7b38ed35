/*
 * Connects MoveActivity's rvMoveView and toolbar fields and its title click handler to views under
 * the given root, and reverses all of it in unbind. A missing required id fails construction with
 * an exception naming the field or method. The title listener debounces, so rapid repeat taps are
 * dropped.
 */
package com.norretec.mythings.features.move.activity;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class MoveActivity_ViewBinding implements Unbinder {
  private MoveActivity target;

  private View moveTitleView;

  public MoveActivity_ViewBinding(final MoveActivity target, View source) {
    this.target = target;

    View view;
    target.rvMoveView = Utils.findRequiredViewAsType(source, R.id.rvMoveView, "field 'rvMoveView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.moveTitle, "method 'onMoveTitleClick'");
    moveTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveTitleClick();
      }
    });
  }

  @Override
  public void unbind() {
    MoveActivity target = this.target;
    // unbind may run once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMoveView = null;
    target.toolbar = null;

    moveTitleView.setOnClickListener(null);
    moveTitleView = null;
  }
}
