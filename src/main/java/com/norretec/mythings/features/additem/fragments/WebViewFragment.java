/*
 * Hosts a WebView for one page passed in the arguments. onCreateView wires the back, reload and
 * share controls, and onViewCreated starts the load. The WebViewBrowser client keeps navigation
 * inside the view and shows or hides the progress bar as pages start and finish. currentUrl serves
 * both sharing and onDestroyView, which broadcasts the page reached through LocalBroadcastManager
 * before the view is destroyed.
 */
package com.norretec.mythings.features.additem.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;

/**
 * Shows the page named by the "webview_url" argument under the "webview_title" title. Links open
 * in the same view. On leaving, the page last shown is broadcast as "webview_url" with the address
 * under "weblink".
 */
public class WebViewFragment extends BaseFragment {

    private WebView webview;
    private ProgressBar progressBar;
    /**
     * The starting address from the arguments. It stays null when there are no arguments or no
     * "webview_url" entry, and then nothing is loaded.
     */
    private String url;

    /**
     * Only the "webview_url" and "webview_title" entries of the bundle are read.
     */
    public static WebViewFragment newInstance(Bundle bundle) {
        WebViewFragment webViewFragment = new WebViewFragment();
        webViewFragment.setArguments(bundle);
        return webViewFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_web_view, container, false);
        webview = view.findViewById(R.id.webview);
        progressBar = view.findViewById(R.id.progressBar);
        // getActivity is null once the fragment is detached, so a tap then does nothing.
        view.findViewById(R.id.ivBack).setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().onBackPressed();
            }
        });
        // Reload fetches whatever the WebView shows now, which is not always the starting url.
        view.findViewById(R.id.ivRefresh).setOnClickListener(v -> webview.reload());
        view.findViewById(R.id.ivShare).setOnClickListener(v -> onShareClick());
        return view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("webview_url");
            ((TextView) view.findViewById(R.id.tv_title)).setText(getArguments().getString("webview_title"));
        }
        // The client is set before loadUrl so that the first page also drives the progress bar and
        // stays in this view.
        webview.setWebViewClient(new WebViewBrowser());
        webview.getSettings().setJavaScriptEnabled(true);
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    private void onShareClick() {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        // The shared text is the page shown now, which can differ from the argument after the user
        // follows links.
        share.putExtra(Intent.EXTRA_TEXT, currentUrl());
        startActivity(Intent.createChooser(share, getString(R.string.share_url)));
    }

    /**
     * The address shown now, or the starting one while nothing has loaded.
     */
    private String currentUrl() {
        // getUrl is null before the first load begins; with no url argument both values are null,
        // so the share text and the broadcast carry null.
        return webview != null && webview.getUrl() != null ? webview.getUrl() : url;
    }

    @Override
    public void onDestroyView() {
        // The context check skips the broadcast if the fragment is already detached.
        if (getContext() != null) {
            Intent intent = new Intent("webview_url");
            intent.putExtra("weblink", currentUrl());
            LocalBroadcastManager.getInstance(getContext()).sendBroadcast(intent);
        }
        super.onDestroyView();
    }

    /**
     * Keeps link navigation inside this WebView and drives the progress bar.
     */
    private class WebViewBrowser extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true tells the WebView that the app has handled the link, and the explicit
            // loadUrl is what actually opens it here.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shown at every page start, including redirects and followed links, and hidden again
            // in onPageFinished.
            progressBar.setVisibility(View.VISIBLE);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
        }
    }
}
