/*
 * Connects LendingInfoFragment's view fields to the inflated layout and routes clicks on six views
 * to its onClick. The constructor looks up each view by id, assigns the matching field, and for
 * clickable views installs a debouncing listener that calls target.onClick. It keeps a reference
 * to every clickable view so unbind can detach the listeners later. unbind nulls every field and
 * may run only once per instance.
 */
package com.norretec.mythings.features.additem.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

/**
 * The fragment's bindView step creates this object. Calling unbind later releases the views and
 * listeners.
 */
public class LendingInfoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what marks the bindings as cleared.
   */
  private LendingInfoFragment target;

  /**
   * Each of these fields holds one clickable view so that unbind can remove its listener.
   */
  private View view2131362700;

  private View view2131362609;

  private View view2131362063;

  private View view2131362036;

  private View view2131362102;

  private View view2131362079;

  @UiThread
  public LendingInfoFragment_ViewBinding(final LendingInfoFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception, naming the field in the message, when the id is
    // missing or the view has another type.
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    // Views that are both a field and a click source are looked up once and then cast, so the
    // field and the listener refer to the same view instance.
    view = Utils.findRequiredView(source, R.id.txt_done, "field 'txtDone' and method 'onClick'");
    target.txtDone = Utils.castView(view, R.id.txt_done, "field 'txtDone'", TextView.class);
    view2131362700 = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so a double tap on Done broadcasts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edtLent = Utils.findRequiredViewAsType(source, R.id.edt_lent, "field 'edtLent'", EditText.class);
    target.lentRemindRl = Utils.findRequiredViewAsType(source, R.id.lent_remind_rl, "field 'lentRemindRl'", RelativeLayout.class);
    target.edtBorrowerName = Utils.findRequiredViewAsType(source, R.id.edt_borrower_name, "field 'edtBorrowerName'", EditText.class);
    target.lentSwitch = Utils.findRequiredViewAsType(source, R.id.lent_switch, "field 'lentSwitch'", SwitchCompat.class);
    target.getBackRl = Utils.findRequiredViewAsType(source, R.id.get_back_rl, "field 'getBackRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.txt_get_back, "field 'txtGetBack' and method 'onClick'");
    target.txtGetBack = Utils.castView(view, R.id.txt_get_back, "field 'txtGetBack'", TextView.class);
    view2131362609 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear_date, "field 'imgClearDate' and method 'onClick'");
    target.imgClearDate = Utils.castView(view, R.id.img_clear_date, "field 'imgClearDate'", ImageView.class);
    view2131362063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.gotBackContainer = Utils.findRequiredViewAsType(source, R.id.got_back_container, "field 'gotBackContainer'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.got_back_button, "field 'gotBackButton' and method 'onClick'");
    target.gotBackButton = Utils.castView(view, R.id.got_back_button, "field 'gotBackButton'", Button.class);
    view2131362036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The close icon and the date-picker icon only get listeners; the fragment has no field for
    // them.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    view2131362102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_date_picker, "method 'onClick'");
    view2131362079 = view;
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
    LendingInfoFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views so the guard above holds even if a later step fails.
    this.target = null;

    target.txtToolbarTitle = null;
    target.txtDone = null;
    target.edtLent = null;
    target.lentRemindRl = null;
    target.edtBorrowerName = null;
    target.lentSwitch = null;
    target.getBackRl = null;
    target.txtGetBack = null;
    target.imgClearDate = null;
    target.gotBackContainer = null;
    target.gotBackButton = null;

    // Removing the listeners stops the views from keeping the fragment reachable after unbind.
    view2131362700.setOnClickListener(null);
    view2131362700 = null;
    view2131362609.setOnClickListener(null);
    view2131362609 = null;
    view2131362063.setOnClickListener(null);
    view2131362063 = null;
    view2131362036.setOnClickListener(null);
    view2131362036 = null;
    view2131362102.setOnClickListener(null);
    view2131362102 = null;
    view2131362079.setOnClickListener(null);
    view2131362079 = null;
  }
}
