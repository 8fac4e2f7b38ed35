/*
 * Butter Knife binding for ExportOptionsFragment: the constructor looks up the fragment's views in
 * the inflated layout, assigns the bound fields and attaches click listeners that call the
 * fragment's handlers, and unbind reverses all of it. The binding can be unbound only once, after
 * which the fragment's view fields are null.
 */
package com.norretec.mythings.features.moreoptions.features.export;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ExportOptionsFragment_ViewBinding implements Unbinder {
  private ExportOptionsFragment target;

  /**
   * Views that got click listeners are kept here so unbind can detach them; of these, only the
   * back image is also a fragment field.
   */
  private View view2131362060;

  private View view2131362017;

  private View view2131362337;

  private View view2131362333;

  @UiThread
  public ExportOptionsFragment_ViewBinding(final ExportOptionsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, naming the field and method in
    // its message.
    view = Utils.findRequiredView(source, R.id.rightImage, "field 'back' and method 'onBackPressed'");
    target.back = Utils.castView(view, R.id.rightImage, "field 'back'", ImageView.class);
    view2131362060 = view;
    // The debouncing listener drops further clicks until the main thread has run its posted reset,
    // so a fast double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPressed();
      }
    });
    // This row is bound as a field but gets no listener.
    target.dropboxPDFRelative = Utils.findRequiredViewAsType(source, R.id.dropboxPDFRelative, "field 'dropboxPDFRelative'", RelativeLayout.class);
    target.tvDropboxPlus = Utils.findRequiredViewAsType(source, R.id.tv_dropbox_plus, "field 'tvDropboxPlus'", TextView.class);
    target.tvPdfPlus = Utils.findRequiredViewAsType(source, R.id.tv_pdf_plus, "field 'tvPdfPlus'", TextView.class);
    target.tvExportPlus = Utils.findRequiredViewAsType(source, R.id.tv_export_plus, "field 'tvExportPlus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.csvRelative, "method 'onCsvLayoutClick'");
    view2131362017 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCsvLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.pdfRelative, "method 'onPdfLayoutClick'");
    view2131362337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPdfLayoutClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.dropboxRelative, "method 'onDropboxLayoutClick'");
    view2131362333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDropboxLayoutClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ExportOptionsFragment target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back = null;
    target.dropboxPDFRelative = null;
    target.tvDropboxPlus = null;
    target.tvPdfPlus = null;
    target.tvExportPlus = null;

    // Listeners are removed so the views stop referring back to the fragment.
    view2131362060.setOnClickListener(null);
    view2131362060 = null;
    view2131362017.setOnClickListener(null);
    view2131362017 = null;
    view2131362337.setOnClickListener(null);
    view2131362337 = null;
    view2131362333.setOnClickListener(null);
    view2131362333 = null;
  }
}
