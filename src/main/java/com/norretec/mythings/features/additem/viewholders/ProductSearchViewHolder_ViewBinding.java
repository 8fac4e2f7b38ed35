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

public class ProductSearchViewHolder_ViewBinding implements Unbinder {
  private ProductSearchViewHolder target;

  private View viewSource;

  @UiThread
  public ProductSearchViewHolder_ViewBinding(final ProductSearchViewHolder target, View source) {
    this.target = target;

    target.edtWebLink = Utils.findRequiredViewAsType(source, R.id.edt_web_link, "field 'edtWebLink'", EditText.class);
    target.txtVisitPage = Utils.findRequiredViewAsType(source, R.id.txt_visit_page, "field 'txtVisitPage'", TextView.class);
    target.searchTxtInputLayout = Utils.findRequiredViewAsType(source, R.id.search_txt_input_layout, "field 'searchTxtInputLayout'", TextInputLayout.class);
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtWebLink = null;
    target.txtVisitPage = null;
    target.searchTxtInputLayout = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
