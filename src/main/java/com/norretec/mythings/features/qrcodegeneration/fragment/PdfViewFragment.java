/*
 * Shows a document whose address comes from the "webview_url" argument by loading it inside a
 * WebView through a viewer page, with back, reload and share buttons. onViewCreated reads the
 * arguments into url and pdfUrl first and only then configures and loads the WebView, so
 * setWebview depends on setTitle having run. WebViewBrowser keeps link navigation inside the same
 * WebView and shows the progress bar from page start until the content first becomes visible.
 * After each finished load it injects a script into the page.
 */
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;

import timber.log.Timber;

public class PdfViewFragment extends BaseFragment {

  public static final String TAG = PdfViewFragment.class.getSimpleName();

  @BindView(R.id.ivBack)
  ImageView ivBack;
  @BindView(R.id.ivRefresh)
  ImageView ivRefresh;
  @BindView(R.id.ivShare)
  ImageView ivShare;
  @BindView(R.id.webview)
  WebView webview;
  @BindView(R.id.progressBar)
  ProgressBar progressBar;

  private String url;
  private String pdfUrl;

  /**
   * The bundle is expected to carry the address under "webview_url"; without it pdfUrl stays null.
   */
  public static PdfViewFragment newInstance(Bundle bundle) {
    PdfViewFragment webViewFragment = new PdfViewFragment();
    webViewFragment.setArguments(bundle);
    return webViewFragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_web_view, container, false);
    bindView(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ButterKnife.bind(this, view);
    // setTitle must come before setWebview because it fills pdfUrl, which setWebview passes to
    // loadUrl.
    setTitle();
    setWebview();
  }

  @SuppressLint("SetJavaScriptEnabled")
  private void setWebview() {
    // Setup is skipped when the fragment is not attached to an activity.
    if (getActivity() != null) {
      webview.setWebViewClient(new WebViewBrowser());
      // JavaScript is needed both by the viewer page and by the toolbar-removal script injected in
      // onPageFinished.
      webview.getSettings().setJavaScriptEnabled(true);
      webview.setContentDescription("application/pdf");
      Timber.e("URL",pdfUrl);
      webview.loadUrl(pdfUrl);
    }
  }

  private void setTitle() {
    if (getArguments() != null) {
        url = getArguments().getString("webview_url");
        // The PDF is shown through the embedded Google Docs viewer
        pdfUrl = "https://docs.google.com/gview?embedded=true&url="+url;
    }
  }

  @OnClick({R.id.ivBack, R.id.ivRefresh, R.id.ivShare})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivBack:
        getActivity().onBackPressed();
        break;
      case R.id.ivRefresh:
        // Refresh loads pdfUrl again rather than reloading whatever page the WebView has navigated
        // to since.
        if (webview != null) { webview.loadUrl(pdfUrl); }
        break;
      case R.id.ivShare:
        onShareClick();
        break;
    }
  }

  private void onShareClick() {
    Intent share = new Intent(Intent.ACTION_SEND);
    share.setType("application/pdf");
    // The raw document address, not the viewer URL, is shared as plain text under a PDF mime type.
    share.putExtra(Intent.EXTRA_TEXT, url);
    startActivity(Intent.createChooser(share, getString(R.string.share_url)));
  }

  private class WebViewBrowser extends WebViewClient {
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        view.loadUrl(request.getUrl().toString());
      return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
      super.onPageStarted(view, url, favicon);
      // The bar is shown again at each page start, including navigations made through
      // shouldOverrideUrlLoading.
      progressBar.setVisibility(View.VISIBLE);
    }


    @Override
    public void onPageCommitVisible(WebView view, String url) {
      super.onPageCommitVisible(view, url);
      // The bar is hidden once the new page first becomes visible, which can be before
      // onPageFinished fires.
      progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
      super.onPageFinished(view, url);
      if (webview != null) {
        // Removes the viewer's toolbar from the loaded page
        webview.loadUrl("javascript:(function(){document.querySelector('[role=\"toolbar\"]').remove();})()");
      }
    }
  }
}
