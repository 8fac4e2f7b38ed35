/*
 * Assigns ItemNameViewHolder's text field, resource icon and itemName icon from the row layout and
 * clears them in unbind, which throws if called twice.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemNameViewHolder_ViewBinding implements Unbinder {
  private ItemNameViewHolder target;

  public ItemNameViewHolder_ViewBinding(ItemNameViewHolder target, View source) {
    this.target = target;

    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edtDesc'", EditText.class);
    target.imgResource = Utils.findRequiredViewAsType(source, R.id.img_qr, "field 'imgResource'", ImageView.class);
    // item_name is looked up as an ImageView, so the layout must declare that type under this id
    // or the lookup fails.
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemNameViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDesc = null;
    target.imgResource = null;
    target.itemName = null;
  }
}
