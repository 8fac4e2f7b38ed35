/*
 * ButterKnife binding class that assigns the holder's txtTitle from the txt_title view and clears
 * it again on unbind.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class DefaultIconHeaderViewHolder_ViewBinding implements Unbinder {
  private DefaultIconHeaderViewHolder target;

  public DefaultIconHeaderViewHolder_ViewBinding(DefaultIconHeaderViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    DefaultIconHeaderViewHolder target = this.target;
    // A second unbind throws IllegalStateException because the first one nulled target, so each
    // binding can be unbound only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
