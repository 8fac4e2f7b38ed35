// Generated code from Butter Knife. Do not modify!
package com.norretec.mythings.features.search.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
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
 * Binds SearchFragment's results list, empty-state text, scan button and search field, along with
 * the clear icon's click.
 */
public class SearchFragment_ViewBinding implements Unbinder {
  private SearchFragment target;

  /**
   * Holds the scan button and the clear icon so that unbind can detach their listeners.
   */
  private View view2131361862;

  private View view2131362077;

  @UiThread
  public SearchFragment_ViewBinding(final SearchFragment target, View source) {
    this.target = target;

    View view;
    target.searchRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_search, "field 'searchRecyclerView'", RecyclerView.class);
    target.tvNoContentsView = Utils.findRequiredViewAsType(source, R.id.tv_no_contents, "field 'tvNoContentsView'", TextView.class);
    // The description names both the field and onViewClicked, so a missing btn_scan_desc reports
    // both in its failure.
    view = Utils.findRequiredView(source, R.id.btn_scan_desc, "field 'btnScanToSearch' and method 'onViewClicked'");
    target.btnScanToSearch = Utils.castView(view, R.id.btn_scan_desc, "field 'btnScanToSearch'", TextView.class);
    view2131361862 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no argument here; the scan button is its only caller from this
        // binding.
        target.onViewClicked();
      }
    });
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search_view_input_field, "field 'etSearch'", EditText.class);
    // The clear icon is never stored on the target; this kept View is the only reference that lets
    // unbind remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_clear_view_input_field, "method 'onClearClick'");
    view2131362077 = view;
    // Debounced like the scan button, so a quick double tap calls onClearClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchRecyclerView = null;
    target.tvNoContentsView = null;
    target.btnScanToSearch = null;
    target.etSearch = null;

    // Both kept views lose their listeners, so no tap reaches the fragment after unbind.
    view2131361862.setOnClickListener(null);
    view2131361862 = null;
    view2131362077.setOnClickListener(null);
    view2131362077 = null;
  }
}
