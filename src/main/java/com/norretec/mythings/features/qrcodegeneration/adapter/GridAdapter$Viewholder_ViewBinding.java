/*
 * Connects the three views of a GridAdapter.Viewholder to the matching ids in its item layout, and
 * later lets go of them. The constructor looks up each view under source and casts it. A missing
 * id or a wrong type makes the lookup throw, with the quoted field name in the message.
 */
package com.norretec.mythings.features.qrcodegeneration.adapter;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class GridAdapter$Viewholder_ViewBinding implements Unbinder {
  private GridAdapter.Viewholder target;

  public GridAdapter$Viewholder_ViewBinding(GridAdapter.Viewholder target, View source) {
    this.target = target;

    target.cvUnselected = Utils.findRequiredViewAsType(source, R.id.cv_unselected, "field 'cvUnselected'", CardView.class);
    target.tvNoTxt = Utils.findRequiredViewAsType(source, R.id.tv_no_txt, "field 'tvNoTxt'", TextView.class);
    target.cvSelected = Utils.findRequiredViewAsType(source, R.id.cv_selected, "field 'cvSelected'", CardView.class);
  }

  @Override
  public void unbind() {
    GridAdapter.Viewholder target = this.target;
    // Unbinding works once only: the target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cvUnselected = null;
    target.tvNoTxt = null;
    target.cvSelected = null;
  }
}
