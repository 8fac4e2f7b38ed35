/*
 * Looks up the views of a label-size screen inside the inflated source view and stores them on the
 * fragment's fields. Three of them (buy label, next, back) also get click listeners that forward
 * to the fragment's onViewClicked. unbind reverses all of it: it clears the fragment's fields and
 * removes the three listeners. The constructor must run on the UI thread with a source view that
 * holds every listed id, and unbind may run only once per binding.
 */
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class LabelSizeFragment_ViewBinding implements Unbinder {
  private LabelSizeFragment target;

  /**
   * Each clickable view is also kept here, untyped, so unbind can still reach it to remove its
   * listener after the fragment's fields have been cleared.
   */
  private View tvBuyLabelView;

  private View tvNextView;

  private View ivBackView;

  @UiThread
  public LabelSizeFragment_ViewBinding(final LabelSizeFragment target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups fail with an exception naming the field if the id is missing from the
    // layout or has a different view type, so layout and fields must stay in step.
    target.llPaperSize = Utils.findRequiredViewAsType(source, R.id.llPaperSize, "field 'llPaperSize'", LinearLayout.class);
    target.llPaperMedium = Utils.findRequiredViewAsType(source, R.id.llPaperMedium, "field 'llPaperMedium'", LinearLayout.class);
    target.rbLarge = Utils.findRequiredViewAsType(source, R.id.rbLarge, "field 'rbLarge'", RadioButton.class);
    target.rbMedium = Utils.findRequiredViewAsType(source, R.id.rbMedium, "field 'rbMedium'", RadioButton.class);
    target.rbSmall = Utils.findRequiredViewAsType(source, R.id.rbSmall, "field 'rbSmall'", RadioButton.class);
    target.rbExtraSmall = Utils.findRequiredViewAsType(source, R.id.rbExtraSmall, "field 'rbExtraSmall'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.tvPaperDimension = Utils.findRequiredViewAsType(source, R.id.tvPaperDimension, "field 'tvPaperDimension'", TextView.class);
    // The lookup and the cast are split so the plain View can be kept for the listener and for
    // unbind, while the typed cast goes onto the fragment field.
    view = Utils.findRequiredView(source, R.id.tvBuyLabel, "field 'tvBuyLabel' and method 'onViewClicked'");
    target.tvBuyLabel = Utils.castView(view, R.id.tvBuyLabel, "field 'tvBuyLabel'", TextView.class);
    tvBuyLabelView = view;
    // ButterKnife's debouncing listener ignores further clicks until its posted re-enable runs on
    // the main thread, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener holds the final target, which is why unbind has to detach it as
        // well as clear the fields.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvNext, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tvNext, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvAveryLabel is bound for display only and gets no click listener.
    target.tvAveryLabel = Utils.findRequiredViewAsType(source, R.id.tvAveryLabel, "field 'tvAveryLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelSizeFragment target = this.target;
    // Nulling target right after this check makes a second unbind throw instead of clearing
    // already-cleared views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPaperSize = null;
    target.llPaperMedium = null;
    target.rbLarge = null;
    target.rbMedium = null;
    target.rbSmall = null;
    target.rbExtraSmall = null;
    target.radioGroup = null;
    target.tvPaperDimension = null;
    target.tvBuyLabel = null;
    target.tvNext = null;
    target.ivBack = null;
    target.tvAveryLabel = null;

    // Detaching the listeners drops each view's reference to the fragment, held through the
    // captured target.
    tvBuyLabelView.setOnClickListener(null);
    tvBuyLabelView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
