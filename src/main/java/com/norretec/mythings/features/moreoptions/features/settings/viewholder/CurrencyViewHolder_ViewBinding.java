/*
 * Connects a CurrencyViewHolder to its row view. The constructor looks up the currency_type view,
 * stores it in the holder's currencyType field and routes its clicks to onCurrencyTypeClicked.
 * unbind undoes this exactly once.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class CurrencyViewHolder_ViewBinding implements Unbinder {
  private CurrencyViewHolder target;

  private View view2131362585;

  public CurrencyViewHolder_ViewBinding(final CurrencyViewHolder target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the row has no currency_type view, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.currency_type, "field 'currencyType' and method 'onCurrencyTypeClicked'");
    target.currencyType = Utils.castView(view, R.id.currency_type, "field 'currencyType'", TextView.class);
    view2131362585 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCurrencyTypeClicked();
      }
    });
  }

  @Override
  public void unbind() {
    CurrencyViewHolder target = this.target;
    // A second unbind fails here instead of reaching the view that the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.currencyType = null;

    view2131362585.setOnClickListener(null);
    view2131362585 = null;
  }
}
