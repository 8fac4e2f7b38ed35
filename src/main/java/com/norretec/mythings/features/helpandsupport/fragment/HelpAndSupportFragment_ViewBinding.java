// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.helpandsupport.fragment;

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
 * Binds five views of HelpAndSupportFragment. Four text links share one onClick(View) handler, and
 * a back arrow calls onBackPressed. Each clicked view is stored in a matching field so that unbind
 * can remove its listener later.
 */
public class HelpAndSupportFragment_ViewBinding implements Unbinder {
  private HelpAndSupportFragment target;

  /**
   * One field per clicked view. Each is set in the constructor right after its listener is
   * attached.
   */
  private View view2131362616;

  private View view2131362694;

  private View view2131362655;

  private View view2131362671;

  private View view2131361851;

  @UiThread
  public HelpAndSupportFragment_ViewBinding(final HelpAndSupportFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws while binding if the id is missing from the layout. The message
    // names the field and the method that needed the view.
    view = Utils.findRequiredView(source, R.id.txt_help, "field 'faq' and method 'onClick'");
    target.faq = Utils.castView(view, R.id.txt_help, "field 'faq'", TextView.class);
    view2131362616 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is passed on, so onClick must tell faq, terms, privacy and debug
        // info apart by the view it receives.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_terms_of_service, "field 'termsOfUse' and method 'onClick'");
    target.termsOfUse = Utils.castView(view, R.id.txt_terms_of_service, "field 'termsOfUse'", TextView.class);
    view2131362694 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_privacy_policy, "field 'privacyPolicy' and method 'onClick'");
    target.privacyPolicy = Utils.castView(view, R.id.txt_privacy_policy, "field 'privacyPolicy'", TextView.class);
    view2131362655 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.txt_debug_info, "field 'debugInfo' and method 'onClick'");
    target.debugInfo = Utils.castView(view, R.id.txt_debug_info, "field 'debugInfo'", TextView.class);
    view2131362671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Unlike the four links, back_press calls onBackPressed with no view argument.
    view = Utils.findRequiredView(source, R.id.back_press, "field 'backPress' and method 'onBackPressed'");
    target.backPress = Utils.castView(view, R.id.back_press, "field 'backPress'", ImageView.class);
    view2131361851 = view;
    // All five listeners are debounced, so a quick second tap on any of these views is ignored
    // until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndSupportFragment target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faq = null;
    target.termsOfUse = null;
    target.privacyPolicy = null;
    target.debugInfo = null;
    target.backPress = null;

    // Removing the listeners stops these views from calling into a fragment that has been unbound.
    view2131362616.setOnClickListener(null);
    view2131362616 = null;
    view2131362694.setOnClickListener(null);
    view2131362694 = null;
    view2131362655.setOnClickListener(null);
    view2131362655 = null;
    view2131362671.setOnClickListener(null);
    view2131362671 = null;
    view2131361851.setOnClickListener(null);
    view2131361851 = null;
  }
}
