/*
 * Links a SettingsHeaderViewHolder's settingsHeader field to the settings_header text view and
 * sets it to null on unbind. It attaches no click listener, so it keeps no view reference of its
 * own.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class SettingsHeaderViewHolder_ViewBinding implements Unbinder {
  private SettingsHeaderViewHolder target;

  public SettingsHeaderViewHolder_ViewBinding(SettingsHeaderViewHolder target, View source) {
    this.target = target;

    target.settingsHeader = Utils.findRequiredViewAsType(source, R.id.settings_header, "field 'settingsHeader'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsHeaderViewHolder target = this.target;
    // Unbinding twice throws here, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.settingsHeader = null;
  }
}
