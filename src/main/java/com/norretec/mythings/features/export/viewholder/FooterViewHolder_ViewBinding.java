/*
 * Binds FooterViewHolder's flFooter to the fl_footer view in source, throwing at construction if
 * that view is missing or not a FrameLayout. unbind nulls the field once and throws
 * IllegalStateException if called again.
 */
package com.norretec.mythings.features.export.viewholder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class FooterViewHolder_ViewBinding implements Unbinder {
  private FooterViewHolder target;

  public FooterViewHolder_ViewBinding(FooterViewHolder target, View source) {
    this.target = target;

    target.flFooter = Utils.findRequiredViewAsType(source, R.id.fl_footer, "field 'flFooter'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    FooterViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flFooter = null;
  }
}
