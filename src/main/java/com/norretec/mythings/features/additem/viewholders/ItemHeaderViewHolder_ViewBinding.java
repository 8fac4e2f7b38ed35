/*
 * ButterKnife binding class for ItemHeaderViewHolder. The constructor assigns txtTitle and
 * imgResource from the source view, checking each view's type, and unbind nulls both and forgets
 * the target.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemHeaderViewHolder_ViewBinding implements Unbinder {
  private ItemHeaderViewHolder target;

  public ItemHeaderViewHolder_ViewBinding(ItemHeaderViewHolder target, View source) {
    this.target = target;

    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'txtTitle'", TextView.class);
    target.imgResource = Utils.findRequiredViewAsType(source, R.id.img_resource, "field 'imgResource'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemHeaderViewHolder target = this.target;
    // Calling unbind again throws IllegalStateException because the first call already cleared
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.imgResource = null;
  }
}
