/*
 * Lets the user choose inkjet or laser printing for a label size passed in at creation, then opens
 * a shop link matching that choice. printerType starts as "Inkjet" each time the view is created,
 * and labelSize comes from the "labelSize" argument. Tapping the shop link records an analytics
 * event and reads a bundled JSON asset of link entries. It then picks the first entry matching
 * size, printer type and the user's region, and starts a view intent for that link. The analytics
 * handler is injected in onAttach, so it is present before any click can reach onViewClicked.
 */
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.network.response.amazonlinkresponse.AmazonLinkResponse;
import com.norretec.mythings.utils.AssetUtil;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.Utils;

import dagger.android.support.AndroidSupportInjection;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class SelectPrintersFragment extends BaseFragment {

  public static final String TAG = SelectPrintersFragment.class.getSimpleName();

  @Inject
  FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

  @BindView(R.id.ivBack)
  ImageView ivBack;
  @BindView(R.id.tvInkjetPrinter)
  TextView tvInkjetPrinter;
  @BindView(R.id.cvInkjetPrinter)
  CardView cvInkjetPrinter;
  @BindView(R.id.tvLaserPrinter)
  TextView tvLaserPrinter;
  @BindView(R.id.cvLaserPrinter)
  CardView cvLaserPrinter;
  @BindView(R.id.tvOpenAmazon)
  TextView tvOpenAmazon;

  private String labelSize;
  private String printerType;

  /**
   * The string stored here is later compared exactly, with equals, against each entry's size in
   * the asset.
   */
  public static SelectPrintersFragment newInstance(String labelSize) {
    Bundle args = new Bundle();
    args.putString("labelSize", labelSize);
    SelectPrintersFragment fragment = new SelectPrintersFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_select_printers, container, false);
    bindView(view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    if (getArguments() != null) {
      // If the arguments are missing, labelSize stays null, no entry can equal it, and the shop
      // button opens nothing.
      labelSize = getArguments().getString("labelSize");
    }
    // Reset on every view creation, so a selection made before the view was rebuilt is not kept.
    printerType = "Inkjet";
  }

  @Override
  public void onAttach(Context context) {
    // Injection runs before super.onAttach so the field is filled before any later lifecycle step.
    AndroidSupportInjection.inject(this);
    super.onAttach(context);
  }

  @OnClick({R.id.cvInkjetPrinter, R.id.cvLaserPrinter, R.id.ivBack, R.id.tvOpenAmazon, R.id.tvLaserPrinter, R.id.tvInkjetPrinter})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      // Card taps and the text labels change printerType.
      case R.id.cvInkjetPrinter:
        // The selected card gets color_white_two and the other reverts to the light theme color.
        // Card taps leave the text colors untouched, and text taps leave the card colors
        // untouched.
        cvLaserPrinter.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_very_light_theme_color));
        cvInkjetPrinter.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white_two));
        printerType = "Inkjet";
        break;
      case R.id.cvLaserPrinter:
        cvInkjetPrinter.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_very_light_theme_color));
        cvLaserPrinter.setCardBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_white_two));
        printerType = "Laser";
        break;
      case R.id.tvLaserPrinter:
        tvLaserPrinter.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_primary));
        tvInkjetPrinter.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        printerType = "Laser";
        break;
      case R.id.tvInkjetPrinter:
        tvLaserPrinter.setTextColor(ContextCompat.getColor(getContext(), R.color.color_white));
        tvInkjetPrinter.setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_primary));
        printerType = "Inkjet";
        break;
      case R.id.tvOpenAmazon:
        // The event is logged before the lookup, so it is recorded even when no link ends up being
        // opened.
        firebaseAnalyticsEventHandler.recordFirebaseEvent("M_Open_Amazon", null);
        onAmazonOpenClick();
        break;
      case R.id.ivBack:
        getActivity().onBackPressed();
        break;
    }
  }

  // Picks the link matching the chosen label size, printer type and the user's region
  private String getAmazonLink(AmazonLinkResponse[] amazonLinkResponses) {
    // The empty default is what openAmazonLink treats as "nothing to open". For example, labelSize
    // "A", printerType "Laser" and region "B" match only an entry whose size, printer type and
    // country equal those three strings. The first such entry wins.
    String link = "";
    for (AmazonLinkResponse amazonLinkResponse : amazonLinkResponses) {
      if (amazonLinkResponse.getSize().equals(labelSize) && amazonLinkResponse.getPrinterType().equals(printerType) && amazonLinkResponse.getCountry().equals(Utils.getRegion(getContext()))) {
        link = amazonLinkResponse.getLink();
        break;
      }
    }
    return link;
  }

  private void fetchAmazonLinkResponse() {
    // The asset is read again on every tap, and the result arrives in onSuccess or onError of this
    // observer.
    AssetUtil.getAmazonLinkResponse(getContext(), "qrlabelamazonlink.json").subscribe(new SingleObserver<AmazonLinkResponse[]>() {
      @Override
      public void onSubscribe(Disposable d) {

      }

      @Override
      public void onSuccess(AmazonLinkResponse[] amazonLinkResponses) {
        openAmazonLink(getAmazonLink(amazonLinkResponses));
      }

      @Override
      public void onError(Throwable e) {
        // Read or parse failures are shown only as a short toast with the exception's message.
        Utils.shortToast(getContext(), e.getMessage());
      }
    });
  }


  private void onAmazonOpenClick() {
    fetchAmazonLinkResponse();
  }

  private void openAmazonLink(String amazonLink) {
    // An empty link launches nothing, so a missing match gives the user no feedback.
    if (!TextUtils.isEmpty(amazonLink)) {
      Intent i = new Intent(Intent.ACTION_VIEW);
      i.setData(Uri.parse(amazonLink));
      startActivity(i);
    }
  }
}
