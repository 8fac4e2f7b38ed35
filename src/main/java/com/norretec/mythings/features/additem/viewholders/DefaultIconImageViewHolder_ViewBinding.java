/*
 * ButterKnife binding class for DefaultIconImageViewHolder. The constructor fills imgIcon, imgTick
 * and greyBg from the source view, and unbind nulls them and detaches the target.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class DefaultIconImageViewHolder_ViewBinding implements Unbinder {
  private DefaultIconImageViewHolder target;

  public DefaultIconImageViewHolder_ViewBinding(DefaultIconImageViewHolder target, View source) {
    this.target = target;

    target.imgIcon = Utils.findRequiredViewAsType(source, R.id.img_icon, "field 'imgIcon'", ImageView.class);
    target.imgTick = Utils.findRequiredViewAsType(source, R.id.img_tick, "field 'imgTick'", ImageView.class);
    // greyBg is looked up without a type check because its field is a plain View.
    target.greyBg = Utils.findRequiredView(source, R.id.grey_bg, "field 'greyBg'");
  }

  @Override
  public void unbind() {
    DefaultIconImageViewHolder target = this.target;
    // Guards against a second unbind, since target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIcon = null;
    target.imgTick = null;
    target.greyBg = null;
  }
}
