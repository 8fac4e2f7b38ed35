/*
 * Assigns VersionInfoViewHolder's appVersion field from the view tree and clears it in unbind; a
 * missing id fails with an exception.
 */
package com.norretec.mythings.features.moreoptions.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class VersionInfoViewHolder_ViewBinding implements Unbinder {
  private VersionInfoViewHolder target;

  public VersionInfoViewHolder_ViewBinding(VersionInfoViewHolder target, View source) {
    this.target = target;

    target.appVersion = Utils.findRequiredViewAsType(source, R.id.appVersion, "field 'appVersion'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionInfoViewHolder target = this.target;
    // A cleared target means unbind already ran, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appVersion = null;
  }
}
