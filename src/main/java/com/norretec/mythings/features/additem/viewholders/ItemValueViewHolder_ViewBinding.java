// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.additem.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the value row's layout, price label, price and quantity inputs and total label to the view
 * holder. It sends taps on the four plus and minus images to the holder's single onClick, which
 * receives the tapped view and must branch on it.
 */
public class ItemValueViewHolder_ViewBinding implements Unbinder {
  private ItemValueViewHolder target;

  /**
   * The four view fields exist only so unbind can detach the click listeners; the holder has no
   * fields for these images.
   */
  private View view2131362255;

  private View view2131362256;

  private View view2131362238;

  private View view2131362239;

  @UiThread
  public ItemValueViewHolder_ViewBinding(final ItemValueViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type, so the row layout must supply all of them.
    target.valueRl = Utils.findRequiredViewAsType(source, R.id.item_value_rl, "field 'valueRl'", RelativeLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.item_price, "field 'price'", TextView.class);
    target.priceEdt = Utils.findRequiredViewAsType(source, R.id.price1_txt_dec, "field 'priceEdt'", EditText.class);
    target.quantEdt = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantEdt'", EditText.class);
    target.txtTotalValue = Utils.findRequiredViewAsType(source, R.id.text_total_value, "field 'txtTotalValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.qty_minus_img, "method 'onClick'");
    view2131362255 = view;
    // Taps on plus and minus are debounced: a tap that arrives before the main thread has handled
    // the previous one is dropped, so a quick double tap counts once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qty_plus_img, "method 'onClick'");
    view2131362256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_minus_img, "method 'onClick'");
    view2131362238 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_plus_img, "method 'onClick'");
    view2131362239 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemValueViewHolder target = this.target;
    // A second unbind throws, because target is nulled just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five fields are cleared; the plus and minus images have no fields on the holder.
    target.valueRl = null;
    target.price = null;
    target.priceEdt = null;
    target.quantEdt = null;
    target.txtTotalValue = null;

    // Removing the listeners drops each image's reference to the holder through its anonymous
    // listener.
    view2131362255.setOnClickListener(null);
    view2131362255 = null;
    view2131362256.setOnClickListener(null);
    view2131362256 = null;
    view2131362238.setOnClickListener(null);
    view2131362238 = null;
    view2131362239.setOnClickListener(null);
    view2131362239 = null;
  }
}
