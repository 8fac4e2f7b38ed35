/*
 * Connects GenerateLabelFragment's fields to the widgets in an inflated layout and routes their
 * clicks back into the fragment, using Butter Knife's runtime helpers. The constructor looks up
 * each widget by resource id, casts it to the field's type and assigns it; for clickable widgets
 * it also installs a debouncing listener that forwards the click to the fragment's onViewClicked
 * or onItemSelected. Views that get a listener are also kept in this object's own fields so unbind
 * can detach them later. unbind must run at most once after construction: it clears the fragment's
 * fields and these listeners, and a second call throws.
 */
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

public class GenerateLabelFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first thing in unbind, so a null value here marks the
   * bindings as already released.
   */
  private GenerateLabelFragment target;

  /**
   * Each of these holds a widget that received a click listener, so unbind can remove that
   * listener without looking the widget up again.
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
   * Any id missing from source, or a widget of the wrong class, makes the Utils lookup or cast
   * throw IllegalStateException, so the constructor either binds every field or fails partway with
   * no rollback.
   */
  public GenerateLabelFragment_ViewBinding(final GenerateLabelFragment target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that names the field and method when
    // the id is absent.
    view = Utils.findRequiredView(source, R.id.tv_generate_label, "field 'tvGenerateLabel' and method 'onViewClicked'");
    target.tvGenerateLabel = Utils.castView(view, R.id.tv_generate_label, "field 'tvGenerateLabel'", TextView.class);
    tvGenerateLabelView = view;
    // DebouncingOnClickListener passes a click on to doClick only while clicks are enabled, then
    // briefly disables them, so a rapid double tap reaches the fragment once; the anonymous class
    // captures target, which is why unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Widgets with no click handler go through findRequiredViewAsType, which does the lookup and
    // cast in one call and is not remembered here, because there is no listener to remove later.
    target.etLabelTitle = Utils.findRequiredViewAsType(source, R.id.et_label_title, "field 'etLabelTitle'", EditText.class);
    target.etStartOfSequence = Utils.findRequiredViewAsType(source, R.id.et_start_of_sequence, "field 'etStartOfSequence'", EditText.class);
    target.etQuantity = Utils.findRequiredViewAsType(source, R.id.et_quantity, "field 'etQuantity'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_symbol1, "field 'ivSymbol1' and method 'onViewClicked'");
    target.ivSymbol1 = Utils.castView(view, R.id.iv_symbol1, "field 'ivSymbol1'", ImageView.class);
    ivSymbol1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_symbol2, "field 'ivSymbol2' and method 'onViewClicked'");
    target.ivSymbol2 = Utils.castView(view, R.id.iv_symbol2, "field 'ivSymbol2'", ImageView.class);
    ivSymbol2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_symbol3, "field 'ivSymbol3' and method 'onViewClicked'");
    target.ivSymbol3 = Utils.castView(view, R.id.iv_symbol3, "field 'ivSymbol3'", ImageView.class);
    ivSymbol3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_symbol4, "field 'ivSymbol4' and method 'onViewClicked'");
    target.ivSymbol4 = Utils.castView(view, R.id.iv_symbol4, "field 'ivSymbol4'", ImageView.class);
    ivSymbol4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_symbol5, "field 'ivSymbol5' and method 'onViewClicked'");
    target.ivSymbol5 = Utils.castView(view, R.id.iv_symbol5, "field 'ivSymbol5'", ImageView.class);
    ivSymbol5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_symbol6, "field 'ivSymbol6' and method 'onViewClicked'");
    target.ivSymbol6 = Utils.castView(view, R.id.iv_symbol6, "field 'ivSymbol6'", ImageView.class);
    ivSymbol6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.switchSequentialNo = Utils.findRequiredViewAsType(source, R.id.switch_sequention_no, "field 'switchSequentialNo'", SwitchCompat.class);
    target.rlStartOfSequence = Utils.findRequiredViewAsType(source, R.id.rl_start_of_sequence, "field 'rlStartOfSequence'", RelativeLayout.class);
    target.rbSheets = Utils.findRequiredViewAsType(source, R.id.rb_sheets, "field 'rbSheets'", RadioButton.class);
    target.rbLabels = Utils.findRequiredViewAsType(source, R.id.rb_labels, "field 'rbLabels'", RadioButton.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.switchDuplicate = Utils.findRequiredViewAsType(source, R.id.switch_duplicate, "field 'switchDuplicate'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_four, "field 'tvFour' and method 'onViewClicked'");
    target.tvFour = Utils.castView(view, R.id.tv_four, "field 'tvFour'", TextView.class);
    tvFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llDuplicateNo = Utils.findRequiredViewAsType(source, R.id.ll_duplicate_no, "field 'llDuplicateNo'", LinearLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    // These fields are plain View, so no cast is needed and only presence is checked.
    target.viewSequentailNo = Utils.findRequiredView(source, R.id.view_sequentail_no, "field 'viewSequentailNo'");
    target.viewDuplicate = Utils.findRequiredView(source, R.id.view_duplicate, "field 'viewDuplicate'");
    view = Utils.findRequiredView(source, R.id.iv_cancel, "field 'ivCancel' and method 'onViewClicked'");
    target.ivCancel = Utils.castView(view, R.id.iv_cancel, "field 'ivCancel'", ImageView.class);
    ivCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.llGenerateLabelTop = Utils.findRequiredViewAsType(source, R.id.ll_generate_label_top, "field 'llGenerateLabelTop'", LinearLayout.class);
    target.llPreLabelMiddle = Utils.findRequiredViewAsType(source, R.id.ll_pre_label_middle, "field 'llPreLabelMiddle'", LinearLayout.class);
    target.llPostLabelMiddle = Utils.findRequiredViewAsType(source, R.id.ll_post_label_middle, "field 'llPostLabelMiddle'", LinearLayout.class);
    // The four radio buttons from here on route to onItemSelected rather than onViewClicked, so
    // the fragment receives the clicked button typed as a RadioButton.
    view = Utils.findRequiredView(source, R.id.rb_price, "field 'rbPrice' and method 'onItemSelected'");
    target.rbPrice = Utils.castView(view, R.id.rb_price, "field 'rbPrice'", RadioButton.class);
    rbPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // castParam casts the clicked view to RadioButton for onItemSelected and throws
        // IllegalStateException naming both methods if it is not one; since this listener is set
        // only on a view already cast to RadioButton, the cast matches.
        target.onItemSelected(Utils.castParam(p0, "doClick", 0, "onItemSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_tags, "field 'rbTags' and method 'onItemSelected'");
    target.rbTags = Utils.castView(view, R.id.rb_tags, "field 'rbTags'", RadioButton.class);
    rbTagsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemSelected(Utils.castParam(p0, "doClick", 0, "onItemSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_notes, "field 'rbNotes' and method 'onItemSelected'");
    target.rbNotes = Utils.castView(view, R.id.rb_notes, "field 'rbNotes'", RadioButton.class);
    rbNotesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemSelected(Utils.castParam(p0, "doClick", 0, "onItemSelected", 0, RadioButton.class));
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_total_value, "field 'rbTotalValue' and method 'onItemSelected'");
    target.rbTotalValue = Utils.castView(view, R.id.rb_total_value, "field 'rbTotalValue'", RadioButton.class);
    rbTotalValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onItemSelected(Utils.castParam(p0, "doClick", 0, "onItemSelected", 0, RadioButton.class));
      }
    });
    target.rlStartingPosition = Utils.findRequiredViewAsType(source, R.id.rl_starting_position, "field 'rlStartingPosition'", RelativeLayout.class);
    // The clickable widget is tv_starting_position, not the rl_starting_position layout bound just
    // above, so it is the text view's listener that rlStartingPositionView keeps for unbind.
    view = Utils.findRequiredView(source, R.id.tv_starting_position, "field 'tvStartingPosition' and method 'onViewClicked'");
    target.tvStartingPosition = Utils.castView(view, R.id.tv_starting_position, "field 'tvStartingPosition'", TextView.class);
    rlStartingPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewStartingPosition = Utils.findRequiredView(source, R.id.view_starting_position, "field 'viewStartingPosition'");
    target.rlPostStartingPosition = Utils.findRequiredViewAsType(source, R.id.rl_post_starting_position, "field 'rlPostStartingPosition'", RelativeLayout.class);
    // Likewise, rlPostStartingPositionView holds the tv_starting_position_post text view, whose
    // click goes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_starting_position_post, "field 'tvStartingPositionPost' and method 'onViewClicked'");
    target.tvStartingPositionPost = Utils.castView(view, R.id.tv_starting_position_post, "field 'tvStartingPositionPost'", TextView.class);
    rlPostStartingPositionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // itemSelection is bound last and has no listener of its own; clicks on its buttons are
    // handled by the individual rb_* listeners above.
    target.itemSelection = Utils.findRequiredViewAsType(source, R.id.item_selection, "field 'itemSelection'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    // Reading the field into a local and nulling it before any other work makes a repeat call fail
    // fast with "Bindings already cleared." instead of touching already-cleared state.
    GenerateLabelFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field the constructor assigned on the fragment is set back to null, so after unbind
    // the fragment no longer holds these widgets.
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

    // Each remembered clickable view has its listener removed and is then dropped, so the views no
    // longer hold listeners that capture the fragment; views bound without a listener need only
    // the field clearing above.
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
    // This clears the listener on the tv_starting_position view stored by the constructor,
    // matching the field's assignment there.
    rlStartingPositionView.setOnClickListener(null);
    rlStartingPositionView = null;
    rlPostStartingPositionView.setOnClickListener(null);
    rlPostStartingPositionView = null;
  }
}
