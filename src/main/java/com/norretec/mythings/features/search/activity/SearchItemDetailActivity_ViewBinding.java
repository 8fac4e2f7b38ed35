/*
 * Connects a SearchItemDetailActivity to the views inside a given root view and wires a set of its
 * clicks to activity methods, then undoes both on unbind. The constructor finds each required view
 * by id, casts it to the declared field type and stores it on the activity. It attaches a
 * debounced click listener wherever a method is bound, remembering each clicked view in a private
 * field. unbind must be called at most once. It nulls every view field the constructor set,
 * removes each listener it attached and drops the activity reference, so a retained binding no
 * longer keeps the activity or its views alive.
 */
package com.norretec.mythings.features.search.activity;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;
import com.norretec.mythings.custom.CirclePageIndicator;
import com.norretec.mythings.custom.NorretecLabelCustomView;

public class SearchItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value is how unbind detects that it
   * already ran.
   */
  private SearchItemDetailActivity target;

  /**
   * Each view fieldrefers to a view that received a click listener, kept only so unbind can remove
   * that listener. Add one whenever a new click binding is added.
   */
  private View view2131362128;

  private View view2131362146;

  private View view2131362133;

  private View view2131362536;

  private View view2131362216;

  private View view2131362144;

  private View view2131362136;

  /**
   * A view missing from source, or one of the wrong type, makes the Utils lookups throw, so
   * binding fails immediately rather than leaving a null field. target is final because the
   * anonymous listeners below capture it.
   */
  public SearchItemDetailActivity_ViewBinding(final SearchItemDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType looks a view up and casts it in one step. The quoted string is used
    // only to name the field in the error when the lookup fails.
    target.norretecLabelView = Utils.findRequiredViewAsType(source, R.id.norretecLabelView, "field 'norretecLabelView'", NorretecLabelCustomView.class);
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // Views that are both a field and a click target are found once as a plain View, cast
    // separately for the field, and then kept raw for listener removal in unbind.
    view = Utils.findRequiredView(source, R.id.tvOpenFolderLabel, "field 'tvOpenFolderLabel' and method 'openFolder'");
    target.tvOpenFolderLabel = Utils.castView(view, R.id.tvOpenFolderLabel, "field 'tvOpenFolderLabel'", TextView.class);
    view2131362536 = view;
    // DebouncingOnClickListener is Butter Knife's listener that drops clicks arriving in quick
    // succession, so a double tap calls openFolder only once. The listener captures the
    // constructor's target parameter, not this.target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openFolder();
      }
    });
    target.tvItemsPriceLabel = Utils.findRequiredViewAsType(source, R.id.tvItemsPriceLabel, "field 'tvItemsPriceLabel'", TextView.class);
    target.tvFolderQtyLabel = Utils.findRequiredViewAsType(source, R.id.tvFolderQtyLabel, "field 'tvFolderQtyLabel'", TextView.class);
    target.tvParentFolder = Utils.findRequiredViewAsType(source, R.id.tvParentFolder, "field 'tvParentFolder'", TextView.class);
    target.tvFolderCount = Utils.findRequiredViewAsType(source, R.id.tvFolderCount, "field 'tvFolderCount'", TextView.class);
    target.tvItemCount = Utils.findRequiredViewAsType(source, R.id.tvItemCount, "field 'tvItemCount'", TextView.class);
    target.tvTotalValue = Utils.findRequiredViewAsType(source, R.id.tvTotalValue, "field 'tvTotalValue'", TextView.class);
    target.tvTotalValueLayout = Utils.findRequiredViewAsType(source, R.id.tvTotalValueLayout, "field 'tvTotalValueLayout'", LinearLayout.class);
    target.flViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.flViewPagerContainer, "field 'flViewPagerContainer'", FrameLayout.class);
    target.vpPhotos = Utils.findRequiredViewAsType(source, R.id.vpPhotos, "field 'vpPhotos'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    target.llOptionParent = Utils.findRequiredViewAsType(source, R.id.llOptionParent, "field 'llOptionParent'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.llParentFolderContainer, "field 'llParentFolderContainer' and method 'openParentFolder'");
    target.llParentFolderContainer = Utils.castView(view, R.id.llParentFolderContainer, "field 'llParentFolderContainer'", LinearLayout.class);
    view2131362216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openParentFolder();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivEdit, "field 'ivEdit' and method 'onEditClick'");
    target.ivEdit = Utils.castView(view, R.id.ivEdit, "field 'ivEdit'", ImageView.class);
    view2131362136 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditClick();
      }
    });
    target.tvNotesLabel = Utils.findRequiredViewAsType(source, R.id.tvNotesLabel, "field 'tvNotesLabel'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'tvNotes'", TextView.class);
    target.tvTagsLabel = Utils.findRequiredViewAsType(source, R.id.tvTagsLabel, "field 'tvTagsLabel'", TextView.class);
    target.llTagsRvParent = Utils.findRequiredViewAsType(source, R.id.llTagsRvParent, "field 'llTagsRvParent'", LinearLayout.class);
    target.rvTags = Utils.findRequiredViewAsType(source, R.id.rvTags, "field 'rvTags'", RecyclerView.class);
    target.tvProductLabel = Utils.findRequiredViewAsType(source, R.id.tvProductLabel, "field 'tvProductLabel'", TextView.class);
    // imageOverlay is bound as a plain View with no cast, so any widget type with this id is
    // accepted.
    target.imageOverlay = Utils.findRequiredView(source, R.id.imageOverlay, "field 'imageOverlay'");
    target.rlProductDetails = Utils.findRequiredViewAsType(source, R.id.rlProductDetails, "field 'rlProductDetails'", RelativeLayout.class);
    target.llProductContainer = Utils.findRequiredViewAsType(source, R.id.llProductContainer, "field 'llProductContainer'", LinearLayout.class);
    target.llSerialContainer = Utils.findRequiredViewAsType(source, R.id.llSerialContainer, "field 'llSerialContainer'", LinearLayout.class);
    target.llWebContainer = Utils.findRequiredViewAsType(source, R.id.llWebContainer, "field 'llWebContainer'", LinearLayout.class);
    target.llPurchaseContainer = Utils.findRequiredViewAsType(source, R.id.llPurchaseContainer, "field 'llPurchaseContainer'", LinearLayout.class);
    target.llReturnContainer = Utils.findRequiredViewAsType(source, R.id.llReturnContainer, "field 'llReturnContainer'", LinearLayout.class);
    target.llExpiryContainer = Utils.findRequiredViewAsType(source, R.id.llExpiryContainer, "field 'llExpiryContainer'", LinearLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tvProductName, "field 'tvProductName'", TextView.class);
    target.tvSerialNum = Utils.findRequiredViewAsType(source, R.id.tvSerialNum, "field 'tvSerialNum'", TextView.class);
    target.tvWeb = Utils.findRequiredViewAsType(source, R.id.tvWeb, "field 'tvWeb'", TextView.class);
    target.tvPurchase = Utils.findRequiredViewAsType(source, R.id.tvPurchase, "field 'tvPurchase'", TextView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.tvReturn, "field 'tvReturn'", TextView.class);
    target.tvExpiry = Utils.findRequiredViewAsType(source, R.id.tvExpiry, "field 'tvExpiry'", TextView.class);
    target.tvLendingLabel = Utils.findRequiredViewAsType(source, R.id.tvLendingLabel, "field 'tvLendingLabel'", TextView.class);
    target.tvGetBack = Utils.findRequiredViewAsType(source, R.id.tvGetBack, "field 'tvGetBack'", TextView.class);
    target.tvLentDate = Utils.findRequiredViewAsType(source, R.id.tvLentDate, "field 'tvLentDate'", TextView.class);
    target.tvBorrowerName = Utils.findRequiredViewAsType(source, R.id.tvBorrowerName, "field 'tvBorrowerName'", TextView.class);
    target.rlLendingLayout = Utils.findRequiredViewAsType(source, R.id.rlLendingLayout, "field 'rlLendingLayout'", RelativeLayout.class);
    target.llBorrowerContainer = Utils.findRequiredViewAsType(source, R.id.llBorrowerContainer, "field 'llBorrowerContainer'", LinearLayout.class);
    target.llLentContainer = Utils.findRequiredViewAsType(source, R.id.llLentContainer, "field 'llLentContainer'", LinearLayout.class);
    target.llGetBackContainer = Utils.findRequiredViewAsType(source, R.id.llGetBackContainer, "field 'llGetBackContainer'", LinearLayout.class);
    // ivBack, ivMove, ivDelete and ivMore are bound for clicks only and get no activity field. The
    // stored view is their only reference.
    view = Utils.findRequiredView(source, R.id.ivBack, "method 'onBackPress'");
    view2131362128 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMove, "method 'onMoveClick'");
    view2131362146 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMoveClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivDelete, "method 'onDeleteClick'");
    view2131362133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivMore, "method 'onMoreClick'");
    view2131362144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only bound method that receives the clicked view, which is the ivMore view
        // itself.
        target.onMoreClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The activity is copied to a local variable before this.target is cleared, so the field can
    // be nulled first while the remaining steps still reach the activity.
    SearchItemDetailActivity target = this.target;
    // A second unbind throws IllegalStateException instead of acting on already-cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field assigned in the constructor is nulled here, in the same order. A field
    // added to the constructor must be added here too, or the activity keeps holding that view.
    target.norretecLabelView = null;
    target.tvToolbarTitle = null;
    target.tvTitle = null;
    target.tvOpenFolderLabel = null;
    target.tvItemsPriceLabel = null;
    target.tvFolderQtyLabel = null;
    target.tvParentFolder = null;
    target.tvFolderCount = null;
    target.tvItemCount = null;
    target.tvTotalValue = null;
    target.tvTotalValueLayout = null;
    target.flViewPagerContainer = null;
    target.vpPhotos = null;
    target.circlePageIndicator = null;
    target.llOptionParent = null;
    target.llParentFolderContainer = null;
    target.ivEdit = null;
    target.tvNotesLabel = null;
    target.tvNotes = null;
    target.tvTagsLabel = null;
    target.llTagsRvParent = null;
    target.rvTags = null;
    target.tvProductLabel = null;
    target.imageOverlay = null;
    target.rlProductDetails = null;
    target.llProductContainer = null;
    target.llSerialContainer = null;
    target.llWebContainer = null;
    target.llPurchaseContainer = null;
    target.llReturnContainer = null;
    target.llExpiryContainer = null;
    target.tvProductName = null;
    target.tvSerialNum = null;
    target.tvWeb = null;
    target.tvPurchase = null;
    target.tvReturn = null;
    target.tvExpiry = null;
    target.tvLendingLabel = null;
    target.tvGetBack = null;
    target.tvLentDate = null;
    target.tvBorrowerName = null;
    target.rlLendingLayout = null;
    target.llBorrowerContainer = null;
    target.llLentContainer = null;
    target.llGetBackContainer = null;

    // Listeners must be removed explicitly. They captured the activity directly, so nulling
    // this.target alone would leave clicks still calling into it.
    view2131362536.setOnClickListener(null);
    view2131362536 = null;
    view2131362216.setOnClickListener(null);
    view2131362216 = null;
    view2131362136.setOnClickListener(null);
    view2131362136 = null;
    view2131362128.setOnClickListener(null);
    view2131362128 = null;
    view2131362146.setOnClickListener(null);
    view2131362146 = null;
    view2131362133.setOnClickListener(null);
    view2131362133 = null;
    view2131362144.setOnClickListener(null);
    view2131362144 = null;
  }
}
