/*
 * Wires the six @BindView fields of LendingInfoReminderDialogFragment to views in the inflated
 * layout and clears them again on unbind. ButterKnife.bind in onCreateView creates it, and its
 * unbind runs from cleanUp.
 */
package com.norretec.mythings.features.additem.custom.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class LendingInfoReminderDialogFragment_ViewBinding implements Unbinder {
  private LendingInfoReminderDialogFragment target;

  @UiThread
  public LendingInfoReminderDialogFragment_ViewBinding(
      LendingInfoReminderDialogFragment target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException if the id is absent or the view has another
    // type, so the layout must contain all six views.
    target.done = Utils.findRequiredViewAsType(source, R.id.tv_lending_info_reminder_bottom_sheet_done, "field 'done'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_lending_info_reminders, "field 'radioGroup'", RadioGroup.class);
    target.days = Utils.findRequiredViewAsType(source, R.id.rb_lending_info_reminders_days, "field 'days'", RadioButton.class);
    target.weeks = Utils.findRequiredViewAsType(source, R.id.rb_lending_info_reminders_weeks, "field 'weeks'", RadioButton.class);
    target.months = Utils.findRequiredViewAsType(source, R.id.rb_lending_info_reminders_months, "field 'months'", RadioButton.class);
    target.getBackIn = Utils.findRequiredViewAsType(source, R.id.tv_lending_info_bottom_sheet_get_back_in, "field 'getBackIn'", TextView.class);
  }

  @Override
  public void unbind() {
    LendingInfoReminderDialogFragment target = this.target;
    // A second unbind throws; target is cleared before the fields, so this instance cannot be used
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment let go of its views after onDestroyView.
    target.done = null;
    target.radioGroup = null;
    target.days = null;
    target.weeks = null;
    target.months = null;
    target.getBackIn = null;
  }
}
