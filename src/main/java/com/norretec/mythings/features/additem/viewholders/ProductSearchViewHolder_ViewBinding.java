// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.additem.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the web link input, the visit-page text and the input layout to the view holder, and sends
 * taps on visit-page and search-product to its single onClick along with the tapped view.
 */
public class ProductSearchViewHolder_ViewBinding implements Unbinder {
  private ProductSearchViewHolder target;

  private View view2131362563;

  private View view2131362612;

  @UiThread
  public ProductSearchViewHolder_ViewBinding(final ProductSearchViewHolder target, View source) {
    this.target = target;

    View view;
    // Lookups throw IllegalStateException naming the field when the id is missing or the view type
    // differs.
    target.edtWebLink = Utils.findRequiredViewAsType(source, R.id.edt_web_link, "field 'edtWebLink'", EditText.class);
    view = Utils.findRequiredView(source, R.id.txt_visit_page, "field 'txtVisitPage' and method 'onClick'");
    target.txtVisitPage = Utils.castView(view, R.id.txt_visit_page, "field 'txtVisitPage'", TextView.class);
    view2131362563 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.searchTxtInputLayout = Utils.findRequiredViewAsType(source, R.id.search_txt_input_layout, "field 'searchTxtInputLayout'", TextInputLayout.class);
    // txt_search_product has a click binding but no field, so view2131362612 is the only handle
    // for removing its listener.
    view = Utils.findRequiredView(source, R.id.txt_search_product, "method 'onClick'");
    view2131362612 = view;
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
    ProductSearchViewHolder target = this.target;
    // Fails on a second call, because target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtWebLink = null;
    target.txtVisitPage = null;
    target.searchTxtInputLayout = null;

    // Clearing the listeners drops each view's reference to the holder.
    view2131362563.setOnClickListener(null);
    view2131362563 = null;
    view2131362612.setOnClickListener(null);
    view2131362612 = null;
  }
}
