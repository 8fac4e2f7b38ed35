// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.additem.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import com.norretec.mythings.custom.CirclePageIndicator;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the pager, its page indicator and three image buttons to the fragment's fields, and sends
 * every tap to the fragment's single onClick along with the tapped view. The back arrow's taps go
 * there too.
 */
public class ItemPreviewFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a second unbind finds null and throws.
   */
  private ItemPreviewFragment target;

  private View view2131361912;

  private View view2131362332;

  private View view2131362053;

  private View view2131361848;

  /**
   * Uses the fragment's inflated root as source. Each required lookup throws IllegalStateException
   * naming the field if the id is missing or the view has another type.
   */
  @UiThread
  public ItemPreviewFragment_ViewBinding(final ItemPreviewFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one step, for views that have no click handler.
    target.itemViewPager = Utils.findRequiredViewAsType(source, R.id.itemViewPager, "field 'itemViewPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    view = Utils.findRequiredView(source, R.id.deleteImg, "field 'deleteImg' and method 'onClick'");
    target.deleteImg = Utils.castView(view, R.id.deleteImg, "field 'deleteImg'", ImageView.class);
    view2131361912 = view;
    // The debouncing listener ignores a tap that arrives before the main thread has handled the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.saveToAlbum, "field 'saveToAlbum' and method 'onClick'");
    target.saveToAlbum = Utils.castView(view, R.id.saveToAlbum, "field 'saveToAlbum'", ImageView.class);
    view2131362332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivGrid, "field 'ivGrid' and method 'onClick'");
    target.ivGrid = Utils.castView(view, R.id.ivGrid, "field 'ivGrid'", ImageView.class);
    view2131362053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back arrow gets only a click binding and has no field on the fragment, so view2131361848
    // is its only reference and unbind needs it to detach the listener.
    view = Utils.findRequiredView(source, R.id.backArrow, "method 'onClick'");
    view2131361848 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are nulled so the fragment holds no views once it is unbound; the back arrow
    // has no field to clear.
    target.itemViewPager = null;
    target.circlePageIndicator = null;
    target.deleteImg = null;
    target.saveToAlbum = null;
    target.ivGrid = null;

    // Clearing the listeners drops each view's reference to the fragment through its anonymous
    // listener.
    view2131361912.setOnClickListener(null);
    view2131361912 = null;
    view2131362332.setOnClickListener(null);
    view2131362332 = null;
    view2131362053.setOnClickListener(null);
    view2131362053 = null;
    view2131361848.setOnClickListener(null);
    view2131361848 = null;
  }
}
