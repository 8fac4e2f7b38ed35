/*
 * ButterKnife binding class for ItemDescViewHolder. The constructor assigns txtDesc and
 * imgResource from the source view with type checks, and unbind clears both fields and drops the
 * target.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemDescViewHolder_ViewBinding implements Unbinder {
  private ItemDescViewHolder target;

  public ItemDescViewHolder_ViewBinding(ItemDescViewHolder target, View source) {
    this.target = target;

    target.txtDesc = Utils.findRequiredViewAsType(source, R.id.txt_desc, "field 'txtDesc'", TextView.class);
    target.imgResource = Utils.findRequiredViewAsType(source, R.id.img_resource, "field 'imgResource'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemDescViewHolder target = this.target;
    // A repeat unbind throws IllegalStateException because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtDesc = null;
    target.imgResource = null;
  }
}
