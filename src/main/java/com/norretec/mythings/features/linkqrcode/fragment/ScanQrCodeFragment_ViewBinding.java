// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.linkqrcode.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import com.norretec.mythings.custom.NorretecLabelCustomView;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the scan fragment's views to its fields and sends nine clickable views to its one
 * onViewClicked handler; unbind reverses both. Every lookup is required, so a layout that is
 * missing an id, or holds a view of the wrong class there, throws while binding instead of leaving
 * a null field.
 */
public class ScanQrCodeFragment_ViewBinding implements Unbinder {
  /**
   * Set from construction until unbind, which uses its null as the already-cleared marker.
   */
  private ScanQrCodeFragment target;

  /**
   * Each of these fields holds one clickable view only so that unbind can take its listener off.
   * One of them, the Go to settings button, has no fragment field at all.
   */
  private View view2131361868;

  private View view2131361869;

  private View view2131362387;

  private View view2131362025;

  private View view2131362027;

  private View view2131362017;

  private View view2131362394;

  private View view2131361866;

  private View view2131361867;

  /**
   * UI thread only. For each clickable view the steps are: find it, cast it into the fragment
   * field, keep it here, then set the listener.
   */
  @UiThread
  public ScanQrCodeFragment_ViewBinding(final ScanQrCodeFragment target, View source) {
    this.target = target;

    View view;
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.linear_layout_buttons, "field 'llButtons'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.button_link, "field 'btnLink' and method 'onViewClicked'");
    // castView checks the class; a view at button_link that is not a Button throws with btnLink in
    // the message.
    target.btnLink = Utils.castView(view, R.id.button_link, "field 'btnLink'", Button.class);
    view2131361868 = view;
    // The debouncing listener ignores rapid repeat clicks, so a quick double tap on Link reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view passes itself as p0 to the same handler, so inside that handler the
        // view is the only thing that tells the nine apart.
        target.onViewClicked(p0);
      }
    });
    target.tvFoundItem = Utils.findRequiredViewAsType(source, R.id.text_view_found_item, "field 'tvFoundItem'", TextView.class);
    target.norretecLabelCustomView = Utils.findRequiredViewAsType(source, R.id.norretec_label_custom_view, "field 'norretecLabelCustomView'", NorretecLabelCustomView.class);
    view = Utils.findRequiredView(source, R.id.button_rescan, "field 'btnRescan' and method 'onViewClicked'");
    target.btnRescan = Utils.castView(view, R.id.button_rescan, "field 'btnRescan'", Button.class);
    view2131361869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Skip is a TextView, not a Button, yet it is bound and handled exactly like the buttons.
    view = Utils.findRequiredView(source, R.id.text_view_skip, "field 'tvSkip' and method 'onViewClicked'");
    target.tvSkip = Utils.castView(view, R.id.text_view_skip, "field 'tvSkip'", TextView.class);
    view2131362387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar and its title are bound without listeners.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_text_view_title, "field 'txtToolbarTitle'", TextView.class);
    // Switch camera, close and flash are image views bound on the same pattern.
    view = Utils.findRequiredView(source, R.id.img_switch_camera, "field 'imgSwitchCamera' and method 'onViewClicked'");
    target.imgSwitchCamera = Utils.castView(view, R.id.img_switch_camera, "field 'imgSwitchCamera'", ImageView.class);
    view2131362025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_toolbar_close, "field 'imgToolbarClose' and method 'onViewClicked'");
    target.imgToolbarClose = Utils.castView(view, R.id.img_toolbar_close, "field 'imgToolbarClose'", ImageView.class);
    view2131362027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_flash, "field 'imgFlash' and method 'onViewClicked'");
    target.imgFlash = Utils.castView(view, R.id.img_flash, "field 'imgFlash'", ImageView.class);
    view2131362017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar's Next text also goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.toolbar_text_view_next, "field 'txtToolbarNext' and method 'onViewClicked'");
    target.txtToolbarNext = Utils.castView(view, R.id.toolbar_text_view_next, "field 'txtToolbarNext'", TextView.class);
    view2131362394 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    // Bound as a FrameLayout, so the layout must use that class or a subclass at this id.
    target.frameLayoutGetPlusUser = Utils.findRequiredViewAsType(source, R.id.linear_layout_get_plus_user, "field 'frameLayoutGetPlusUser'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.button_get_plus, "field 'btnGetPlus' and method 'onViewClicked'");
    target.btnGetPlus = Utils.castView(view, R.id.button_get_plus, "field 'btnGetPlus'", Button.class);
    view2131361866 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The camera-access panel and its text are bound without listeners.
    target.relativeLayoutCameraAccess = Utils.findRequiredViewAsType(source, R.id.relative_layout_camera_access, "field 'relativeLayoutCameraAccess'", RelativeLayout.class);
    target.enableCameraPermission = Utils.findRequiredViewAsType(source, R.id.text_view_enable_camera_permission, "field 'enableCameraPermission'", TextView.class);
    // Bound only for its click: with no fragment field, the stored view is the only reference to
    // it.
    view = Utils.findRequiredView(source, R.id.button_go_to_setting, "method 'onViewClicked'");
    view2131361867 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Call once: a second call throws. target is cleared before anything else so that this check
   * holds.
   */
  @Override
  @CallSuper
  public void unbind() {
    ScanQrCodeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop the old view tree.
    target.llButtons = null;
    target.btnLink = null;
    target.tvFoundItem = null;
    target.norretecLabelCustomView = null;
    target.btnRescan = null;
    target.tvSkip = null;
    target.toolbar = null;
    target.txtToolbarTitle = null;
    target.imgSwitchCamera = null;
    target.imgToolbarClose = null;
    target.imgFlash = null;
    target.txtToolbarNext = null;
    target.progressBar = null;
    target.frameLayoutGetPlusUser = null;
    target.btnGetPlus = null;
    target.relativeLayoutCameraAccess = null;
    target.enableCameraPermission = null;

    // Taking each listener off removes the views' reference back to the fragment; then the stored
    // view is released.
    view2131361868.setOnClickListener(null);
    view2131361868 = null;
    view2131361869.setOnClickListener(null);
    view2131361869 = null;
    view2131362387.setOnClickListener(null);
    view2131362387 = null;
    view2131362025.setOnClickListener(null);
    view2131362025 = null;
    view2131362027.setOnClickListener(null);
    view2131362027 = null;
    view2131362017.setOnClickListener(null);
    view2131362017 = null;
    view2131362394.setOnClickListener(null);
    view2131362394 = null;
    view2131361866.setOnClickListener(null);
    view2131361866 = null;
    view2131361867.setOnClickListener(null);
    view2131361867 = null;
  }
}
