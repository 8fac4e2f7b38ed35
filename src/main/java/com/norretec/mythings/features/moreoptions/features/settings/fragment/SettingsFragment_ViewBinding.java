/*
 * Connects SettingsFragment to its inflated layout. The constructor finds the back-press image and
 * the recycler_view RecyclerView, assigns them to the fragment's fields, and gives the back view a
 * debounced click listener that calls onBackPressed. Only the back view is kept here, because it
 * is the one view whose listener unbind has to remove; unbind nulls the fields and throws if run
 * twice.
 */
package com.norretec.mythings.features.moreoptions.features.settings.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  private View view2131362051;

  @UiThread
  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, 2131362051, "field 'backPress' and method 'onBackPressed'");
    target.backPress = Utils.castView(view, 2131362051, "field 'backPress'", ImageView.class);
    view2131362051 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // findRequiredViewAsType both finds and casts, and throws an exception naming recyclerView if
    // the id is missing or the view has another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backPress = null;
    target.recyclerView = null;

    view2131362051.setOnClickListener(null);
    view2131362051 = null;
  }
}
