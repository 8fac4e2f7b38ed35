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

public class HelpAndSupportFragment_ViewBinding implements Unbinder {
  private HelpAndSupportFragment target;

  private View viewSource;

  @UiThread
  public HelpAndSupportFragment_ViewBinding(final HelpAndSupportFragment target, View source) {
    this.target = target;

    target.faq = Utils.findRequiredViewAsType(source, R.id.txt_help, "field 'faq'", TextView.class);
    target.termsOfUse = Utils.findRequiredViewAsType(source, R.id.txt_terms_of_service, "field 'termsOfUse'", TextView.class);
    target.privacyPolicy = Utils.findRequiredViewAsType(source, R.id.txt_privacy_policy, "field 'privacyPolicy'", TextView.class);
    target.debugInfo = Utils.findRequiredViewAsType(source, R.id.txt_debug_info, "field 'debugInfo'", TextView.class);
    target.backPress = Utils.findRequiredViewAsType(source, R.id.back_press, "field 'backPress'", ImageView.class);
    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
        target.onBackPressed();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpAndSupportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faq = null;
    target.termsOfUse = null;
    target.privacyPolicy = null;
    target.debugInfo = null;
    target.backPress = null;

    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
