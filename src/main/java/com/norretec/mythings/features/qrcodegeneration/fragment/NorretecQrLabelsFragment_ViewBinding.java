// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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
 * Pairs a NorretecQrLabelsFragment with its inflated layout: the constructor fills its view fields
 * and click listeners, and unbind undoes both once.
 */
public class NorretecQrLabelsFragment_ViewBinding implements Unbinder {
  private NorretecQrLabelsFragment target;

  /**
   * The three View fields keep the clickable views so that unbind can detach their listeners after
   * the target's own fields are cleared.
   */
  private View view2131362472;

  private View view2131362452;

  private View view2131362074;

  @UiThread
  public NorretecQrLabelsFragment_ViewBinding(final NorretecQrLabelsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the quoted description when the id is missing from source, so a
    // layout without this view breaks binding at once.
    view = Utils.findRequiredView(source, R.id.tv_get_started_btn, "field 'tvGetStartedBtn' and method 'onViewClicked'");
    target.tvGetStartedBtn = Utils.castView(view, R.id.tv_get_started_btn, "field 'tvGetStartedBtn'", TextView.class);
    view2131362472 = view;
    // The debouncing listener drops a click that arrives before its posted reset runs, so a double
    // tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same onViewClicked, which receives the tapped view to
        // tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_blank_labels, "field 'tvBuyBlankLabels' and method 'onViewClicked'");
    target.tvBuyBlankLabels = Utils.castView(view, R.id.tv_buy_blank_labels, "field 'tvBuyBlankLabels'", TextView.class);
    view2131362452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    view2131362074 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description text view is bound without a listener, so unbind only nulls it.
    target.tvQrDescription = Utils.findRequiredViewAsType(source, R.id.tv_qr_description, "field 'tvQrDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NorretecQrLabelsFragment target = this.target;
    // A second unbind throws rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGetStartedBtn = null;
    target.tvBuyBlankLabels = null;
    target.ivBack = null;
    target.tvQrDescription = null;

    view2131362472.setOnClickListener(null);
    view2131362472 = null;
    view2131362452.setOnClickListener(null);
    view2131362452 = null;
    view2131362074.setOnClickListener(null);
    view2131362074 = null;
  }
}
