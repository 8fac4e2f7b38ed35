/*
 * Looks up the placeholder image, the pager and the page indicator in the item layout and assigns
 * them to ItemImageViewHolder's fields. unbind clears them.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.norretec.mythings.R;
import com.norretec.mythings.custom.CirclePageIndicator;

public class ItemImageViewHolder_ViewBinding implements Unbinder {
  private ItemImageViewHolder target;

  public ItemImageViewHolder_ViewBinding(ItemImageViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. A missing id, or a view of a different class, raises an error that
    // names the field.
    target.placeholderImg = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'placeholderImg'", ImageView.class);
    target.itemViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager_item, "field 'itemViewPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circle_page_indicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
  }

  @Override
  public void unbind() {
    ItemImageViewHolder target = this.target;
    // target is nulled after this check, so a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeholderImg = null;
    target.itemViewPager = null;
    target.circlePageIndicator = null;
  }
}
