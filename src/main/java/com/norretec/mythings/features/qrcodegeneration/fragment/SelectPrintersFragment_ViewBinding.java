// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds SelectPrintersFragment's back icon and its inkjet, laser and last text and card views; all
 * six are clickable and are kept for unbind.
 */
public class SelectPrintersFragment_ViewBinding implements Unbinder {
  private SelectPrintersFragment target;

  /**
   * Each kept View is the same object stored in the matching target field, held here so unbind can
   * still reach it after nulling the target's fields.
   */
  private View view2131362046;

  private View view2131362412;

  private View view2131361905;

  private View view2131362414;

  private View view2131361906;

  private View view2131362422;

  @UiThread
  public SelectPrintersFragment_ViewBinding(final SelectPrintersFragment target, View source) {
    this.target = target;

    View view;
    // Binding runs in this order; a missing id fails at its own call with the quoted description,
    // and the fields bound before it stay set on the target.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131362046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The printer label text and its card are bound separately, but both call onViewClicked, so a
    // tap on either reaches the same handler with a different View.
    view = Utils.findRequiredView(source, R.id.tvInkjetPrinter, "field 'tvInkjetPrinter' and method 'onViewClicked'");
    target.tvInkjetPrinter = Utils.castView(view, R.id.tvInkjetPrinter, "field 'tvInkjetPrinter'", TextView.class);
    view2131362412 = view;
    // Debounced like the others: a tap arriving before the posted reset is ignored, which keeps a
    // double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // castView checks the found view against CardView and fails with the quoted description on a
    // mismatch, instead of a later ClassCastException.
    view = Utils.findRequiredView(source, R.id.cvInkjetPrinter, "field 'cvInkjetPrinter' and method 'onViewClicked'");
    target.cvInkjetPrinter = Utils.castView(view, R.id.cvInkjetPrinter, "field 'cvInkjetPrinter'", CardView.class);
    view2131361905 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLaserPrinter, "field 'tvLaserPrinter' and method 'onViewClicked'");
    target.tvLaserPrinter = Utils.castView(view, R.id.tvLaserPrinter, "field 'tvLaserPrinter'", TextView.class);
    view2131362414 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same text-and-card pairing as the inkjet option above.
    view = Utils.findRequiredView(source, R.id.cvLaserPrinter, "field 'cvLaserPrinter' and method 'onViewClicked'");
    target.cvLaserPrinter = Utils.castView(view, R.id.cvLaserPrinter, "field 'cvLaserPrinter'", CardView.class);
    view2131361906 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last clickable text view also shares onViewClicked; the handler tells it apart by the
    // View argument.
    view = Utils.findRequiredView(source, R.id.tvOpenAmazon, "field 'tvOpenAmazon' and method 'onViewClicked'");
    target.tvOpenAmazon = Utils.castView(view, R.id.tvOpenAmazon, "field 'tvOpenAmazon'", TextView.class);
    view2131362422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectPrintersFragment target = this.target;
    // Throws on a second call, so listeners are never detached twice from released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvInkjetPrinter = null;
    target.cvInkjetPrinter = null;
    target.tvLaserPrinter = null;
    target.cvLaserPrinter = null;
    target.tvOpenAmazon = null;

    // Each listener is removed before its field is dropped, since that field is the only reference
    // this binding keeps to the view.
    view2131362046.setOnClickListener(null);
    view2131362046 = null;
    view2131362412.setOnClickListener(null);
    view2131362412 = null;
    view2131361905.setOnClickListener(null);
    view2131361905 = null;
    view2131362414.setOnClickListener(null);
    view2131362414 = null;
    view2131361906.setOnClickListener(null);
    view2131361906 = null;
    view2131362422.setOnClickListener(null);
    view2131362422 = null;
  }
}
