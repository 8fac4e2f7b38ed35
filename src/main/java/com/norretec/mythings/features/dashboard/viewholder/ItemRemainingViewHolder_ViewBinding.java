/*
 * Looks up the progress bar and the text view for ItemRemainingViewHolder and clears both on
 * unbind. A repeated unbind throws because the target is already null.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.norretec.mythings.R;

public class ItemRemainingViewHolder_ViewBinding implements Unbinder {
  private ItemRemainingViewHolder target;

  public ItemRemainingViewHolder_ViewBinding(ItemRemainingViewHolder target, View source) {
    this.target = target;

    target.circularProgressBar = Utils.findRequiredViewAsType(source, R.id.circular_progress_bar, "field 'circularProgressBar'", CircularProgressBar.class);
    // Uses the same numeric id as the holder's BindView. Like the progress bar lookup above, it
    // throws if the view is absent or of the wrong type.
    target.item = Utils.findRequiredViewAsType(source, 2131362620, "field 'item'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemRemainingViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circularProgressBar = null;
    target.item = null;
  }
}
