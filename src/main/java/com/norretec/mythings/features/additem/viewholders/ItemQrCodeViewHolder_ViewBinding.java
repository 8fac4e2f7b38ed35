/*
 * Assigns ItemQrCodeViewHolder's link text, label view and unlink text from the row layout and
 * clears them in unbind, which may run only once.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;
import com.norretec.mythings.custom.NorretecLabelCustomView;

public class ItemQrCodeViewHolder_ViewBinding implements Unbinder {
  private ItemQrCodeViewHolder target;

  public ItemQrCodeViewHolder_ViewBinding(ItemQrCodeViewHolder target, View source) {
    this.target = target;

    target.tvLinkNorretecQrLabel = Utils.findRequiredViewAsType(source, R.id.tv_link_norretec_qr_label, "field 'tvLinkNorretecQrLabel'", TextView.class);
    // The label view must be a NorretecLabelCustomView in the layout, or the required lookup fails
    // with this field named.
    target.norretecLabelCustomView = Utils.findRequiredViewAsType(source, R.id.view_norretec_qr_label, "field 'norretecLabelCustomView'", NorretecLabelCustomView.class);
    target.tvUnLinkNorretecQrLabel = Utils.findRequiredViewAsType(source, R.id.tv_unlink_norretec_qr_label, "field 'tvUnLinkNorretecQrLabel'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemQrCodeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared after the guard, so any later unbind hits the IllegalStateException.
    this.target = null;

    target.tvLinkNorretecQrLabel = null;
    target.norretecLabelCustomView = null;
    target.tvUnLinkNorretecQrLabel = null;
  }
}
