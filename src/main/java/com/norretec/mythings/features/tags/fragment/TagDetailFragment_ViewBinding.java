/*
 * Binds TagDetailFragment's annotated view fields and click methods to views found under a root
 * view, and undoes all of it in unbind. The constructor looks up each view as required, so a view
 * missing from the layout stops binding with an error. Clickable views are also kept in fields of
 * this class, so unbind can detach their listeners. unbind works once: it clears the target first,
 * and any later call throws.
 */
package com.norretec.mythings.features.tags.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class TagDetailFragment_ViewBinding implements Unbinder {
  private TagDetailFragment target;

  /**
   * Each of these fields keeps one clicked view only so that unbind can remove its listener.
   */
  private View view2131362159;

  private View view2131362137;

  private View view2131362126;

  private View view2131362119;

  private View view2131362151;

  @UiThread
  public TagDetailFragment_ViewBinding(final TagDetailFragment target, View source) {
    this.target = target;

    View view;
    target.llContextualMenu = Utils.findRequiredViewAsType(source, R.id.llContextualMenu, "field 'llContextualMenu'", LinearLayout.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rvTags, "field 'rvTags'", RecyclerView.class);
    target.tvTagSuggestion = Utils.findRequiredViewAsType(source, R.id.tvTagSuggestion, "field 'tvTagSuggestion'", TextView.class);
    target.rlNoContentsLayout = Utils.findRequiredViewAsType(source, R.id.rlNoContentsLayout, "field 'rlNoContentsLayout'", RelativeLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // ivSortTag is both a field and a click target, so one lookup serves both, and castView checks
    // that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.ivSortTag, "field 'ivSortTag' and method 'onSortClick'");
    target.ivSortTag = Utils.castView(view, R.id.ivSortTag, "field 'ivSortTag'", ImageView.class);
    view2131362159 = view;
    // The debouncing listener ignores clicks that come too close together, so rapid taps do not
    // call onSortClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSortClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onEditClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    view2131362137 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    // add, fabAdd and ivRefresh only carry click methods, so no fragment field is assigned for
    // them.
    view = Utils.findRequiredView(source, R.id.add, "method 'addTag'");
    view2131362126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addTag();
      }
    });
    view = Utils.findRequiredView(source, R.id.fabAdd, "method 'onAddClick'");
    view2131362119 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivRefresh, "method 'onRefreshClick'");
    view2131362151 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRefreshClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TagDetailFragment target = this.target;
    // Clearing target before anything else is what makes a second unbind throw instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here these fragment fields are null, which is why enableIcons checks ivSortTag and
    // ivEdit before using them.
    target.llContextualMenu = null;
    target.rvTags = null;
    target.tvTagSuggestion = null;
    target.rlNoContentsLayout = null;
    target.toolbar = null;
    target.ivSortTag = null;
    target.ivEdit = null;

    // Listeners are removed before the references are dropped, so a view that is kept elsewhere no
    // longer calls into the fragment.
    view2131362159.setOnClickListener(null);
    view2131362159 = null;
    view2131362137.setOnClickListener(null);
    view2131362137 = null;
    view2131362126.setOnClickListener(null);
    view2131362126 = null;
    view2131362119.setOnClickListener(null);
    view2131362119 = null;
    view2131362151.setOnClickListener(null);
    view2131362151 = null;
  }
}
