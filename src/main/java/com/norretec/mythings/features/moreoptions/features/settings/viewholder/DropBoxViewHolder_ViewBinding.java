/*
 * Connects a DropBoxViewHolder to its row. The status text view is found and typed into
 * linkTextDropbox, and clicks on the separate dropbox_item view go to onDropBoxClicked. unbind
 * clears both links.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class DropBoxViewHolder_ViewBinding implements Unbinder {
  private DropBoxViewHolder target;

  private View view2131362205;

  public DropBoxViewHolder_ViewBinding(final DropBoxViewHolder target, View source) {
    this.target = target;

    View view;
    target.linkTextDropbox = Utils.findRequiredViewAsType(source, R.id.dropbox_connected_status, "field 'linkTextDropbox'", TextView.class);
    // This view only gets the listener, because the holder has no field for it, so the reference
    // is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.dropbox_item, "method 'onDropBoxClicked'");
    view2131362205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDropBoxClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DropBoxViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linkTextDropbox = null;

    // Removing the listener stops later clicks from reaching a holder that has been unbound.
    view2131362205.setOnClickListener(null);
    view2131362205 = null;
  }
}
