/*
 * Assigns ItemNoteViewHolder's text field from the layout and clears it in unbind, which throws on
 * a second call.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ItemNoteViewHolder_ViewBinding implements Unbinder {
  private ItemNoteViewHolder target;

  public ItemNoteViewHolder_ViewBinding(ItemNoteViewHolder target, View source) {
    this.target = target;

    // Required lookup: a missing id or a non-EditText view raises an error naming the field.
    target.edtDesc = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edtDesc'", EditText.class);
  }

  @Override
  public void unbind() {
    ItemNoteViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtDesc = null;
  }
}
