package com.norretec.mythings.features.qrcodegeneration.fragment;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

/**
 * Binds GenerateLabelFragment's fields and click handlers to views in the inflated layout, and
 * unbind undoes both. Every lookup is required, so a missing id or a view of the wrong type throws
 * during construction. The layout and the field types must stay in step.
 */
public class GenerateLabelFragment_ViewBinding implements Unbinder {
  private GenerateLabelFragment target;

  /**
   * Only views that carry a click listener are kept here, so that unbind can detach the listener.
   * Views bound only to a field need no such reference.
   */
  private View tvGenerateLabelView;
  private View ivSymbol1View;
  private View ivSymbol2View;
  private View ivSymbol3View;
  private View ivSymbol4View;
  private View ivSymbol5View;
  private View ivSymbol6View;
  private View ivBackView;
  private View tvTwoView;
  private View tvFourView;
  private View ivCancelView;

  private View rbPriceView;
  private View rbTagsView;
  private View rbNotesView;
  private View rbTotalValueView;
  private View rlStartingPositionView;
  private View rlPostStartingPositionView;


  /**
   * Each anonymous listener captures target, so the views point back at the fragment until unbind
   * clears them. The description string in each lookup only feeds the exception message.
   */
  public GenerateLabelFragment_ViewBinding(final GenerateLabelFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvGenerateLabel, "field 'tvGenerateLabel' and method 'onViewClicked'");
    target.tvGenerateLabel = Utils.castView(view, R.id.tvGenerateLabel, "field 'tvGenerateLabel'", TextView.class);
    tvGenerateLabelView = view;
    // Debouncing drops a click that arrives before the previous one has been re-enabled on the
    // main thread, so a quick double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These are plain field bindings: each is looked up and type-checked in one step, with no
    // listener and no kept View.
    target.etLabelTitle = Utils.findRequiredViewAsType(source, R.id.etLabelTitle, "field 'etLabelTitle'", EditText.class);
    target.etStartOfSequence = Utils.findRequiredViewAsType(source, R.id.etStartOfSequence, "field 'etStartOfSequence'", EditText.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.etQuantity, "field 'etQuantity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivSymbol1, "field 'ivSymbol1' and method 'onViewClicked'");
    target.ivSymbol1 = Utils.castView(view, R.id.ivSymbol1, "field 'ivSymbol1'", ImageView.class);
    ivSymbol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSymbol2, "field 'ivSymbol2' and method 'onViewClicked'");
    target.ivSymbol2 = Utils.castView(view, R.id.ivSymbol2, "field 'ivSymbol2'", ImageView.class);
    ivSymbol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSymbol3, "field 'ivSymbol3' and method 'onViewClicked'");
    target.ivSymbol3 = Utils.castView(view, R.id.ivSymbol3, "field 'ivSymbol3'", ImageView.class);
    ivSymbol3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSymbol4, "field 'ivSymbol4' and method 'onViewClicked'");
    target.ivSymbol4 = Utils.castView(view, R.id.ivSymbol4, "field 'ivSymbol4'", ImageView.class);
    ivSymbol4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSymbol5, "field 'ivSymbol5' and method 'onViewClicked'");
    target.ivSymbol5 = Utils.castView(view, R.id.ivSymbol5, "field 'ivSymbol5'", ImageView.class);
    ivSymbol5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSymbol6, "field 'ivSymbol6' and method 'onViewClicked'");
    target.ivSymbol6 = Utils.castView(view, R.id.ivSymbol6, "field 'ivSymbol6'", ImageView.class);
    ivSymbol6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivBack, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.ivBack, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchSequentialNo = Utils.findRequiredViewAsType(source, R.id.switchSequentialNo, "field 'switchSequentialNo'", SwitchCompat.class);
    target.rlStartOfSequence = Utils.findRequiredViewAsType(source, R.id.rlStartOfSequence, "field 'rlStartOfSequence'", RelativeLayout.class);
    target.rbSheets = Utils.findRequiredViewAsType(source, R.id.rbSheets, "field 'rbSheets'", RadioButton.class);
    target.rbLabels = Utils.findRequiredViewAsType(source, R.id.rbLabels, "field 'rbLabels'", RadioButton.class);
    // The field is radioGroup but the layout id is radiogroup, so renaming either side must keep
    // this pairing.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.switchDuplicate = Utils.findRequiredViewAsType(source, R.id.switchDuplicate, "field 'switchDuplicate'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tvTwo, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tvTwo, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFour, "field 'tvFour' and method 'onViewClicked'");
    target.tvFour = Utils.castView(view, R.id.tvFour, "field 'tvFour'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDuplicateNo = Utils.findRequiredViewAsType(source, R.id.llDuplicateNo, "field 'llDuplicateNo'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", EditText.class);
    // Bound as plain View with no cast, so any view type in the layout satisfies these fields.
    target.viewSequentailNo = Utils.findRequiredView(source, R.id.viewSequentailNo, "field 'viewSequentailNo'");
    target.viewDuplicate = Utils.findRequiredView(source, R.id.viewDuplicate, "field 'viewDuplicate'");
    view = Utils.findRequiredView(source, R.id.ivCancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.ivCancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.llGenerateLabelTop = Utils.findRequiredViewAsType(source, R.id.llGenerateLabelTop, "field 'llGenerateLabelTop'", LinearLayout.class);
    target.llPreLabelMiddle = Utils.findRequiredViewAsType(source, R.id.llPreLabelMiddle, "field 'llPreLabelMiddle'", LinearLayout.class);
    target.llPostLabelMiddle = Utils.findRequiredViewAsType(source, R.id.llPostLabelMiddle, "field 'llPostLabelMiddle'", LinearLayout.class);
    // The four item radio buttons route to onItemSelected instead of onViewClicked.
    view = Utils.findRequiredView(source, R.id.rbPrice, "field 'rbPrice' and method 'onItemSelected'");
    target.rbPrice = Utils.castView(view, R.id.rbPrice, "field 'rbPrice'", RadioButton.class);
    rbPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam hands the clicked view over as a RadioButton. If it is not one, it throws an
        // error naming doClick and onItemSelected, rather than failing inside the handler.
        target.onItemSelected(Utils.castParam(p0, "doClick", 0, "onItemSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rbTags, "field 'rbTags' and method 'onItemSelected'");
    target.rbTags = Utils.castView(view, R.id.rbTags, "field 'rbTags'", RadioButton.class);
    rbTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemSelected(Utils.castParam(p0, "doClick", 0, "onItemSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rbNotes, "field 'rbNotes' and method 'onItemSelected'");
    target.rbNotes = Utils.castView(view, R.id.rbNotes, "field 'rbNotes'", RadioButton.class);
    rbNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemSelected(Utils.castParam(p0, "doClick", 0, "onItemSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rbTotalValue, "field 'rbTotalValue' and method 'onItemSelected'");
    target.rbTotalValue = Utils.castView(view, R.id.rbTotalValue, "field 'rbTotalValue'", RadioButton.class);
    rbTotalValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemSelected(Utils.castParam(p0, "doClick", 0, "onItemSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rlStartingPosition, "field 'rlStartingPosition' and method 'onViewClicked'");
    target.rlStartingPosition = Utils.castView(view, R.id.rlStartingPosition, "field 'rlStartingPosition'", RelativeLayout.class);
    rlStartingPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartingPosition = Utils.findRequiredViewAsType(source, R.id.tvStartingPosition, "field 'tvStartingPosition'", TextView.class);
    target.viewStartingPosition = Utils.findRequiredView(source, R.id.viewStartingPosition, "field 'viewStartingPosition'");
    view = Utils.findRequiredView(source, R.id.rlPostStartingPosition, "field 'rlPostStartingPosition' and method 'onViewClicked'");
    target.rlPostStartingPosition = Utils.castView(view, R.id.rlPostStartingPosition, "field 'rlPostStartingPosition'", RelativeLayout.class);
    rlPostStartingPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvStartingPositionPost = Utils.findRequiredViewAsType(source, R.id.tvStartingPositionPost, "field 'tvStartingPositionPost'", TextView.class);
    target.itemSelection = Utils.findRequiredViewAsType(source, R.id.itemSelection, "field 'itemSelection'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target first makes a second unbind throw instead of running twice, so unbind
    // must be called once per binding.
    GenerateLabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the old view tree after its view is gone.
    target.tvGenerateLabel = null;
    target.etLabelTitle = null;
    target.etStartOfSequence = null;
    target.etQuantity = null;
    target.ivSymbol1 = null;
    target.ivSymbol2 = null;
    target.ivSymbol3 = null;
    target.ivSymbol4 = null;
    target.ivSymbol5 = null;
    target.ivSymbol6 = null;
    target.ivBack = null;
    target.switchSequentialNo = null;
    target.rlStartOfSequence = null;
    target.rbSheets = null;
    target.rbLabels = null;
    target.radioGroup = null;
    target.switchDuplicate = null;
    target.tvTwo = null;
    target.tvFour = null;
    target.llDuplicateNo = null;
    target.etEmail = null;
    target.viewSequentailNo = null;
    target.viewDuplicate = null;
    target.ivCancel = null;
    target.progressBar = null;
    target.llGenerateLabelTop = null;
    target.llPreLabelMiddle = null;
    target.llPostLabelMiddle = null;
    target.rbPrice = null;
    target.rbTags = null;
    target.rbNotes = null;
    target.rbTotalValue = null;
    target.rlStartingPosition = null;
    target.tvStartingPosition = null;
    target.viewStartingPosition = null;
    target.rlPostStartingPosition = null;
    target.tvStartingPositionPost = null;
    target.itemSelection = null;

    // Detaching each listener drops that view's reference to target. No null checks are needed,
    // because the constructor set every one of these from findRequiredView, which throws rather
    // than returning null.
    tvGenerateLabelView.setOnClickListener(null);
    tvGenerateLabelView = null;
    ivSymbol1View.setOnClickListener(null);
    ivSymbol1View = null;
    ivSymbol2View.setOnClickListener(null);
    ivSymbol2View = null;
    ivSymbol3View.setOnClickListener(null);
    ivSymbol3View = null;
    ivSymbol4View.setOnClickListener(null);
    ivSymbol4View = null;
    ivSymbol5View.setOnClickListener(null);
    ivSymbol5View = null;
    ivSymbol6View.setOnClickListener(null);
    ivSymbol6View = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
    tvFourView.setOnClickListener(null);
    tvFourView = null;
    ivCancelView.setOnClickListener(null);
    ivCancelView = null;
    rbPriceView.setOnClickListener(null);
    rbPriceView = null;
    rbTagsView.setOnClickListener(null);
    rbTagsView = null;
    rbNotesView.setOnClickListener(null);
    rbNotesView = null;
    rbTotalValueView.setOnClickListener(null);
    rbTotalValueView = null;
    rlStartingPositionView.setOnClickListener(null);
    rlStartingPositionView = null;
    rlPostStartingPositionView.setOnClickListener(null);
    rlPostStartingPositionView = null;
  }
}
