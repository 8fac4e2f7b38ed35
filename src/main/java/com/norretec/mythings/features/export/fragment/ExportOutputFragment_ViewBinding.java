/*
 * Connects an ExportOutputFragment to its inflated layout. The constructor looks up each required
 * view by id and stores the typed ones in the fragment's fields. It also attaches debounced click
 * listeners that forward taps to the fragment's handlers, and keeps the clickable views in this
 * class's own fields. unbind reverses this once, nulling the fragment's view fields and detaching
 * every listener, and a second call throws.
 */
package com.norretec.mythings.features.export.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ExportOutputFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then serves as the already-unbound flag that unbind checks.
   */
  private ExportOutputFragment target;

  /**
   * Clickable views are kept here apart from the fragment's fields, because back, export and
   * include-subfolder have no fragment field but still need their listeners removed in unbind.
   */
  private View ivEmailView;

  private View ivDropBoxView;

  private View ivAlbumTypeSelectionView;

  private View ivListTypeSelectionView;

  private View backView;

  private View exportView;

  private View includeSubFolderView;

  public ExportOutputFragment_ViewBinding(final ExportOutputFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup. findRequiredView throws if the id is absent from source,
    // so a layout missing any of these views fails at construction rather than on the first tap.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_email, "field 'ivEmail' and method 'onDropBoxOrEmailClick'");
    target.ivEmail = Utils.castView(view, R.id.iv_email, "field 'ivEmail'", ImageView.class);
    ivEmailView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam turns the clicked View into an ImageView. The email and Dropbox icons share
        // this handler, which receives the tapped view to tell them apart.
        target.onDropBoxOrEmailClick(Utils.castParam(p0, "doClick", 0, "onDropBoxOrEmailClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_drop_box, "field 'ivDropBox' and method 'onDropBoxOrEmailClick'");
    target.ivDropBox = Utils.castView(view, R.id.iv_drop_box, "field 'ivDropBox'", ImageView.class);
    ivDropBoxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDropBoxOrEmailClick(Utils.castParam(p0, "doClick", 0, "onDropBoxOrEmailClick", 0, ImageView.class));
      }
    });
    target.llPdfLayout = Utils.findRequiredViewAsType(source, R.id.ll_pdf_album, "field 'llPdfLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_album_type_selection, "field 'ivAlbumTypeSelection' and method 'onAlbumOrListTypeClick'");
    target.ivAlbumTypeSelection = Utils.castView(view, R.id.iv_album_type_selection, "field 'ivAlbumTypeSelection'", ImageView.class);
    ivAlbumTypeSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumOrListTypeClick(Utils.castParam(p0, "doClick", 0, "onAlbumOrListTypeClick", 0, ImageView.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_list_type_selection, "field 'ivListTypeSelection' and method 'onAlbumOrListTypeClick'");
    target.ivListTypeSelection = Utils.castView(view, R.id.iv_list_type_selection, "field 'ivListTypeSelection'", ImageView.class);
    ivListTypeSelectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAlbumOrListTypeClick(Utils.castParam(p0, "doClick", 0, "onAlbumOrListTypeClick", 0, ImageView.class));
      }
    });
    target.csvAndPDFLinear = Utils.findRequiredViewAsType(source, R.id.csv_and_pdf_main_linear, "field 'csvAndPDFLinear'", LinearLayout.class);
    // Only the listener is bound here: the fragment keeps no reference to the back view, and
    // onBackClick takes no argument.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_export, "method 'onExportClick'");
    exportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onExportClick();
      }
    });
    // Unlike back and export, this handler receives the tapped ImageView itself.
    view = Utils.findRequiredView(source, R.id.iv_include_subfolder, "method 'onIncludeSubFolderClick'");
    includeSubFolderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIncludeSubFolderClick(Utils.castParam(p0, "doClick", 0, "onIncludeSubFolderClick", 0, ImageView.class));
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target and clears the field before anything else, so a second unbind hits the
    // IllegalStateException instead of nulling fields twice.
    ExportOutputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etEmail = null;
    target.ivEmail = null;
    target.ivDropBox = null;
    target.llPdfLayout = null;
    target.ivAlbumTypeSelection = null;
    target.ivListTypeSelection = null;
    target.csvAndPDFLinear = null;

    // Each anonymous listener holds target, so leaving a listener attached would keep the fragment
    // reachable from its views.
    ivEmailView.setOnClickListener(null);
    ivEmailView = null;
    ivDropBoxView.setOnClickListener(null);
    ivDropBoxView = null;
    ivAlbumTypeSelectionView.setOnClickListener(null);
    ivAlbumTypeSelectionView = null;
    ivListTypeSelectionView.setOnClickListener(null);
    ivListTypeSelectionView = null;
    backView.setOnClickListener(null);
    backView = null;
    exportView.setOnClickListener(null);
    exportView = null;
    includeSubFolderView.setOnClickListener(null);
    includeSubFolderView = null;
  }
}
