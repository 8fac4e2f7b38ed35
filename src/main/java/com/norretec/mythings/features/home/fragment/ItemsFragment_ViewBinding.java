/*
 * Finds an ItemsFragment's views in an inflated layout and wires click handlers, then undoes all
 * of it in unbind. The constructor looks up each view by resource id and stores it into a fragment
 * field. For clickable views it also keeps its own reference, so unbind can later clear that
 * view's listener. unbind may run once: it nulls the fragment fields, detaches every listener and
 * drops the references, and a second call throws.
 */
package com.norretec.mythings.features.home.fragment;

import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind call is detected.
   */
  private ItemsFragment target;

  /**
   * Each of these view fields holds one clickable view found in the constructor, kept only so
   * unbind can detach its listener.
   */
  private View view2131362154;

  private View view2131362149;

  private View view2131362140;

  private View view2131362123;

  private View view2131362121;

  private View view2131362122;

  private View view2131362139;

  private View view2131362128;

  private View view2131362120;

  private View view2131362124;

  /**
   * source must contain every view looked up here. findRequiredView throws if an id is missing,
   * and castView throws if the view has the wrong type; both put the field or method text given as
   * an argument into the error.
   */
  public ItemsFragment_ViewBinding(final ItemsFragment target, View source) {
    this.target = target;

    View view;
    // ivSelect is both stored on the fragment and given a click handler, so the same view object
    // ends up in two places.
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onSelectClick'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    view2131362154 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so rapid repeated
    // taps reach the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSelectClick takes an ImageView, so the clicked view is cast with castParam, which
        // names the method and parameter index if the cast fails.
        target.onSelectClick(Utils.<ImageView>castParam(p0, "doClick", 0, "onSelectClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_quick_jump, "field 'quickJump' and method 'onQuickJumpClick'");
    target.quickJump = Utils.castView(view, R.id.iv_quick_jump, "field 'quickJump'", ImageView.class);
    view2131362149 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onQuickJumpClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_grid_or_list, "field 'ivGridOrList' and method 'onGridOrListClick'");
    target.ivGridOrList = Utils.castView(view, R.id.iv_grid_or_list, "field 'ivGridOrList'", ImageView.class);
    view2131362140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGridOrListClick();
      }
    });
    // contextualActionLayout has no click handler, so this binding keeps no reference to it and
    // unbind only clears the fragment field.
    target.contextualActionLayout = Utils.findRequiredViewAsType(source, R.id.container_action_bar_contextual, "field 'contextualActionLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_action_move, "field 'ivActionMove' and method 'onMove'");
    target.ivActionMove = Utils.castView(view, R.id.iv_action_move, "field 'ivActionMove'", ImageView.class);
    view2131362123 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMove();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_delete, "field 'ivActionDelete' and method 'onDeleteAll'");
    target.ivActionDelete = Utils.castView(view, R.id.iv_action_delete, "field 'ivActionDelete'", ImageView.class);
    view2131362121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_action_more_options, "field 'ivActionMoreOptions' and method 'onMoreOptionsClicked'");
    target.ivActionMoreOptions = Utils.castView(view, R.id.iv_action_more_options, "field 'ivActionMoreOptions'", ImageView.class);
    view2131362122 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoreOptionsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_filter, "field 'ivFilter' and method 'onSortClick'");
    target.ivFilter = Utils.castView(view, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    view2131362139 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onSortClick is given the tapped view itself, unlike the other handlers here, which take
        // no arguments.
        target.onSortClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onBackClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    // These six views are fields only, with no listeners; each is found and cast in one call.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNoContents = Utils.findRequiredViewAsType(source, R.id.tv_no_contents, "field 'tvNoContents'", TextView.class);
    target.itemRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_items, "field 'itemRecyclerView'", RecyclerView.class);
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar_layout, "field 'appBarLayout'", AppBarLayout.class);
    target.toolbarContainer = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbarContainer'", RelativeLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    // iv_close and iv_select_all have handlers but no fragment field, so only this binding holds
    // them, for unbind.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'closeContextualActionBar'");
    view2131362120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeContextualActionBar();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select_all, "method 'onSelectAll'");
    view2131362124 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectAll();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the field is cleared, so the fragment's fields can still be nulled
    // below.
    ItemsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these stops the fragment from referring to views of a layout it no longer uses.
    target.ivSelect = null;
    target.quickJump = null;
    target.ivGridOrList = null;
    target.contextualActionLayout = null;
    target.ivActionMove = null;
    target.ivActionDelete = null;
    target.ivActionMoreOptions = null;
    target.ivFilter = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvNoContents = null;
    target.itemRecyclerView = null;
    target.appBarLayout = null;
    target.toolbarContainer = null;
    target.swipeRefreshLayout = null;

    // Each listener captures target, so a listener left on its view would keep the fragment
    // reachable from that view. Each listener is therefore removed before the reference is
    // dropped.
    view2131362154.setOnClickListener(null);
    view2131362154 = null;
    view2131362149.setOnClickListener(null);
    view2131362149 = null;
    view2131362140.setOnClickListener(null);
    view2131362140 = null;
    view2131362123.setOnClickListener(null);
    view2131362123 = null;
    view2131362121.setOnClickListener(null);
    view2131362121 = null;
    view2131362122.setOnClickListener(null);
    view2131362122 = null;
    view2131362139.setOnClickListener(null);
    view2131362139 = null;
    view2131362128.setOnClickListener(null);
    view2131362128 = null;
    view2131362120.setOnClickListener(null);
    view2131362120 = null;
    view2131362124.setOnClickListener(null);
    view2131362124 = null;
  }
}
