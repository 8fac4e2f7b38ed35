/*
 * Binds one added-tag row: it puts the row's name text view into the holder and sends clicks on
 * the close icon to onCloseClick, passing the clicked view cast to ImageView. unbind clears the
 * field and the listener, and a second call throws because the target has already been set to
 * null.
 */
package com.norretec.mythings.features.addtag.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class AddedTagAdapter$TagViewHolder_ViewBinding implements Unbinder {
  private AddedTagAdapter.TagViewHolder target;

  private View view2131362131;

  public AddedTagAdapter$TagViewHolder_ViewBinding(final AddedTagAdapter.TagViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.tvTagName = Utils.findRequiredViewAsType(source, R.id.tvTagName, "field 'tvTagName'", TextView.class);
    // The close icon is bound only to a method, so this class keeps the only reference that unbind
    // uses to detach its listener.
    view = Utils.findRequiredView(source, R.id.ivClose, "method 'onCloseClick'");
    view2131362131 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCloseClick(Utils.<ImageView>castParam(p0, "doClick", 0, "onCloseClick", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    AddedTagAdapter.TagViewHolder target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tvTagName = null;

    view2131362131.setOnClickListener(null);
    view2131362131 = null;
  }
}
