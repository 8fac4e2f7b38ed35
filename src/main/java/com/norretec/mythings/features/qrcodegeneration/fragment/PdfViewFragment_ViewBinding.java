// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.norretec.mythings.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a PdfViewFragment's back, refresh and share icons, its web view and its progress bar, and
 * clears them again in unbind.
 */
public class PdfViewFragment_ViewBinding implements Unbinder {
  private PdfViewFragment target;

  /**
   * These fields are kept only so that unbind can remove the click listeners; target.ivBack and
   * the other target fields are cleared separately.
   */
  private View view2131362046;

  private View view2131362056;

  private View view2131362058;

  @UiThread
  public PdfViewFragment_ViewBinding(final PdfViewFragment target, View source) {
    this.target = target;

    View view;
    // A missing view fails here with the quoted description instead of surfacing later as a null
    // field.
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    view2131362046 = view;
    // The listener is debounced: a second tap before the posted reset is dropped, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Refresh and share route to the same onViewClicked as back; the handler tells them apart by
    // the View argument.
    view = Utils.findRequiredView(source, R.id.ivRefresh, "field 'ivRefresh' and method 'onViewClicked'");
    target.ivRefresh = Utils.castView(view, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    view2131362056 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivShare, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.ivShare, "field 'ivShare'", ImageView.class);
    view2131362058 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // findRequiredViewAsType finds and casts in one step; neither view gets a listener, so neither
    // needs a kept View field.
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PdfViewFragment target = this.target;
    // Nulling this.target first makes any later unbind throw instead of repeating the teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.ivRefresh = null;
    target.ivShare = null;
    target.webview = null;
    target.progressBar = null;

    // Listeners are detached after the target's fields are nulled, because the kept View fields
    // still hold the views at that point.
    view2131362046.setOnClickListener(null);
    view2131362046 = null;
    view2131362056.setOnClickListener(null);
    view2131362056 = null;
    view2131362058.setOnClickListener(null);
    view2131362058 = null;
  }
}
