/*
 * Lets the user pick a label size (extra small, small, medium, large) and shows the paper
 * dimensions and a blank-label purchase text for that choice, then reports the choice to the
 * hosting activity. Paper size and the "buy labels" flag come from the arguments written by
 * newInstance; the host activity must implement OnLabelSizeCLicked, because onAttach casts it.
 * Changing the radio selection updates labelSize first, then the text that depends on it; the
 * purchase text is built from an AmazonLinkResponse array loaded from a bundled JSON asset, and a
 * new load starts whenever that array is still null.
 */
package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.base.BaseFragment;
import com.norretec.mythings.features.qrcodegeneration.qrinterface.OnLabelSizeCLicked;
import com.norretec.mythings.network.response.amazonlinkresponse.AmazonLinkResponse;
import com.norretec.mythings.utils.AssetUtil;
import com.norretec.mythings.utils.UiUtils;
import com.norretec.mythings.utils.Utils;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

public class LabelSizeFragment extends BaseFragment {
  @BindView(R.id.tvNext) TextView tvNext;
  @BindView(R.id.radioGroup) RadioGroup radioGroup;
  @BindView(R.id.rbExtraSmall) RadioButton rbExtraSmall;
  @BindView(R.id.rbSmall) RadioButton rbSmall;
  @BindView(R.id.rbMedium) RadioButton rbMedium;
  @BindView(R.id.rbLarge) RadioButton rbLarge;
  @BindView(R.id.tvPaperDimension) TextView tvPaperDimension;
  @BindView(R.id.tvAveryLabel) TextView tvAveryLabel;
  @BindView(R.id.tvBuyLabel) TextView tvBuyLabel;

  @BindView(R.id.llPaperMedium) LinearLayout llPaperMedium;
  @BindView(R.id.ivBack) ImageView ivBack;
  @BindView(R.id.llPaperSize) LinearLayout llPaperSize;
  /**
   * Host callback taken in onAttach; used by the Next and Buy buttons.
   */
  private OnLabelSizeCLicked onLabelSizeCLicked;
  /**
   * One-letter size code, always one of "X", "S", "M" or "L" in this class, defaulting to large
   * until the user picks another radio button.
   */
  private String labelSize = "L";
  /**
   * Read from the arguments in onViewCreated; 1 selects one set of dimension strings in
   * getDimension, and any other value, including the default 0 when there are no arguments,
   * selects the LABEL_ set.
   */
  private int paperSize;

  private boolean isBuyLabelsClicked;
  private AmazonLinkResponse[] amazonLinkResponseList;

  /**
   * Packs both values under "paperSize" and "buyLabelsClicked", the keys onViewCreated reads back.
   */
  public static LabelSizeFragment newInstance(int paperSize, boolean isBuyLabelsClicked) {
    Bundle args = new Bundle();
    args.putInt("paperSize", paperSize);
    args.putBoolean("buyLabelsClicked", isBuyLabelsClicked);
    LabelSizeFragment fragment = new LabelSizeFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_label_size, container, false);

    bindView(view);
    return view;
  }

  @Override public void onAttach(Context context) {
    super.onAttach(context);
    // Throws ClassCastException at attach time if the hosting activity does not implement
    // OnLabelSizeCLicked.
    onLabelSizeCLicked = (OnLabelSizeCLicked) getActivity();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = getArguments();
    // With no arguments the fields keep their defaults, paperSize 0 and isBuyLabelsClicked false.
    if (bundle != null) {
      paperSize = bundle.getInt("paperSize");
      isBuyLabelsClicked = bundle.getBoolean("buyLabelsClicked");
    }
    fetchAmazonLinkResponse();
    radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
    // Setting the initial dimension directly is needed because adding a listener to the radio
    // group does not replay the current selection, so the default "L" would otherwise show no
    // dimension.
    UiUtils.setPaperDimension(tvPaperDimension, getDimension());
    if(Utils.showBuyBlankLabels(getContext())) {
      tvBuyLabel.setVisibility(View.VISIBLE);
    } else {
      tvBuyLabel.setVisibility(View.GONE);
    }
  }

  @OnClick({ R.id.tvNext, R.id.ivBack, R.id.tvBuyLabel }) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tvNext:
        onNextClick();
        break;
      case R.id.ivBack:
        getActivity().onBackPressed();
        break;
      case R.id.tvBuyLabel:
        // The Buy button always takes the purchase path with the bare size code, whatever
        // isBuyLabelsClicked holds.
        onLabelSizeCLicked.onBuyLabelNextClicked(labelSize);
        break;
    }
  }

  private void onNextClick() {
    if (isBuyLabelsClicked) {
      onLabelSizeCLicked.onBuyLabelNextClicked(labelSize);
    } else {
      // Combines the size code with the paper size, so labelSize "M" and paperSize 2 report "M2"
      // to onLabelSizeNextClicked.
      String active = labelSize + String.valueOf(paperSize);
      onLabelSizeCLicked.onLabelSizeNextClicked(active);
    }
  }

  /**
   * Each case sets labelSize before calling updateAveryLabelText and getDimension, because both
   * read it; swapping the order would show text for the previous size.
   */
  private RadioGroup.OnCheckedChangeListener onCheckedChangeListener =
      (group, checkedId) -> {
        switch (checkedId) {
          case R.id.rbExtraSmall:
            llPaperSize.setVisibility(View.GONE);
            llPaperMedium.setVisibility(View.VISIBLE);
            // The three smaller sizes reuse the single llPaperMedium preview scaled to 0.8, 0.9 or
            // 1, while large swaps in llPaperSize instead.
            llPaperMedium.setScaleX((float) 0.8);
            llPaperMedium.setScaleY((float) 0.8);
            tvPaperDimension.setText(R.string.EXTRA_SMALL_PAPER_SIZE);
            tvBuyLabel.setText(R.string.BUY_EXTRA_SMALL_LABEL);
            labelSize = "X";
            updateAveryLabelText(amazonLinkResponseList);
            UiUtils.setPaperDimension(tvPaperDimension, getDimension());
            break;
          case R.id.rbSmall:
            llPaperSize.setVisibility(View.GONE);
            llPaperMedium.setVisibility(View.VISIBLE);
            llPaperMedium.setScaleX((float) 0.9);
            llPaperMedium.setScaleY((float) 0.9);
            tvPaperDimension.setText(R.string.SMALL_PAPER_SIZE);
            tvBuyLabel.setText(R.string.BUY_SMALL_LABEL);
            labelSize = "S";
            updateAveryLabelText(amazonLinkResponseList);
            UiUtils.setPaperDimension(tvPaperDimension, getDimension());
            break;
          case R.id.rbMedium:
            llPaperSize.setVisibility(View.GONE);
            llPaperMedium.setVisibility(View.VISIBLE);
            llPaperMedium.setScaleX((float) 1);
            llPaperMedium.setScaleY((float) 1);
            tvPaperDimension.setText(R.string.MEDIUM_PAPER_SIZE);
            tvBuyLabel.setText(R.string.BUY_MEDIUM_LABEL);
            labelSize = "M";
            updateAveryLabelText(amazonLinkResponseList);
            UiUtils.setPaperDimension(tvPaperDimension, getDimension());
            break;
          case R.id.rbLarge:
            llPaperMedium.setVisibility(View.GONE);
            llPaperSize.setVisibility(View.VISIBLE);
            tvPaperDimension.setText(R.string.LARGE_PAPER_SIZE);
            tvBuyLabel.setText(R.string.BUY_LARGE_LABEL);
            labelSize = "L";
            updateAveryLabelText(amazonLinkResponseList);
            UiUtils.setPaperDimension(tvPaperDimension, getDimension());
            break;
          default:
            break;
        }
      };

  /**
   * Chooses between two sets of four strings by paperSize, then by labelSize; for example
   * paperSize 1 with "S" gives SMALL_DIMENSION, and paperSize 2 with "S" gives
   * LABEL_SMALL_DIMENSION.
   */
  private String getDimension() {
    if (paperSize == 1) {
      switch (labelSize) {
        case "L":
          return getString(R.string.LARGE_DIMENSION);
        case "M":
          return getString(R.string.MEDIUM_DIMENSION);
        case "S":
          return getString(R.string.SMALL_DIMENSION);
        case "X":
          return getString(R.string.EXTRA_SMALL_DIMENSION);
      }
    } else {
      switch (labelSize) {
        case "L":
          return getString(R.string.LABEL_LARGE_DIMENSION);
        case "M":
          return getString(R.string.LABEL_MEDIUM_DIMENSION);
        case "S":
          return getString(R.string.LABEL_SMALL_DIMENSION);
        case "X":
          return getString(R.string.LABEL_EXTRA_SMALL_DIMENSION);
      }
    }
    // Reached only if labelSize is not one of the four codes, which the assignments in this class
    // do not produce.
    return null;
  }

  private void fetchAmazonLinkResponse() {
    // Reads the bundled asset qrlabelamazonlink.json through AssetUtil and delivers the parsed
    // array, or an error, to the observer below.
    AssetUtil.getAmazonLinkResponse(getContext(), "qrlabelamazonlink.json")
        .subscribe(new SingleObserver<AmazonLinkResponse[]>() {
          @Override public void onSubscribe(Disposable d) {

          }

          // Caching the array lets later size changes rebuild the purchase text without loading
          // the asset again.
          @Override public void onSuccess(AmazonLinkResponse[] value) {
            amazonLinkResponseList = value;
            updateAveryLabelText(value);
          }

          @Override public void onError(Throwable e) {
            // On failure the error message is shown as a toast and the cached array stays null, so
            // the next size change starts another load.
            Utils.shortToast(getContext(), e.getMessage());
          }
        });
  }

  /**
   * With a loaded array the Avery text is rebuilt for the current labelSize; with null it starts a
   * load instead, whose success path calls back here with the array.
   */
  private void updateAveryLabelText(AmazonLinkResponse[] value) {
    if (value != null) {
      tvAveryLabel.setText(Utils.getAveryLabel(getContext(), value, labelSize));
    } else {
      fetchAmazonLinkResponse();
    }
  }
}
