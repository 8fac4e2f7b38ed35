// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.additem.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the product list, the toolbar title and the done text to the fragment's fields, and sends
 * taps on done and on the back image to its single onClick along with the tapped view.
 */
public class ProductInfoFragment_ViewBinding implements Unbinder {
  private ProductInfoFragment target;

  private View view2131362698;

  private View view2131362014;

  @UiThread
  public ProductInfoFragment_ViewBinding(final ProductInfoFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type makes the lookup throw IllegalStateException naming the
    // field.
    target.productRv = Utils.findRequiredViewAsType(source, R.id.product_rv, "field 'productRv'", RecyclerView.class);
    target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.txt_done, "field 'txtDone' and method 'onClick'");
    target.txtDone = Utils.castView(view, R.id.txt_done, "field 'txtDone'", TextView.class);
    view2131362698 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // img_back has no field, so view2131362014 is the only handle unbind has for detaching its
    // listener.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    view2131362014 = view;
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
    ProductInfoFragment target = this.target;
    // unbind works only once; target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productRv = null;
    target.txtToolbarTitle = null;
    target.txtDone = null;

    // Removing the listeners breaks each view's reference back to the fragment.
    view2131362698.setOnClickListener(null);
    view2131362698 = null;
    view2131362014.setOnClickListener(null);
    view2131362014 = null;
  }
}
