/*
 * Binds the purchase-subscription screen's views into the activity's fields and sends clicks on
 * four of them (terms text, monthly plan row, yearly plan row, confirm button) to the activity's
 * one onViewClicked handler. The constructor looks up each view by id inside the given source view
 * and casts it to the field's type. The clickable views are also kept in private fields so that
 * unbind can detach their listeners after the target's fields are cleared. unbind may run only
 * once; a second call throws.
 */
package com.norretec.mythings.features.account.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;
import com.norretec.mythings.custom.CircleImageView;

public class PurchaseSubscriptionActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind; a null value here is how unbind detects that
     * the bindings were already cleared.
     */
    private PurchaseSubscriptionActivity target;
    /**
     * The four views with click listeners are held here, apart from the target, so unbind can
     * still reach them after it has nulled the target's fields.
     */
    private View txtTermsAccountView;
    private View monthlyPlanRelativeView;
    private View yearlyPlanRelativeView;
    private View confirmBtnView;

    public PurchaseSubscriptionActivity_ViewBinding(PurchaseSubscriptionActivity target, View source) {
        this.target = target;
        View view;
        // The description string only feeds ButterKnife's error message when the id is missing
        // from the layout or the view has the wrong type.
        view = Utils.findRequiredView(source, R.id.txtTermsAccount, "field 'txtTermsAccount' and method 'onViewClicked'");
        target.txtTermsAccount = Utils.castView(view, R.id.txtTermsAccount, "field 'txtTermsAccount'", TextView.class);
        txtTermsAccountView = view;
        // ButterKnife's debouncing listener drops a click that arrives before the previous one has
        // been handled, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four clickable views share this handler, so the activity must tell them
                // apart by the view passed in.
                target.onViewClicked(p0);
            }
        });
        // Image and text views get no listener, so no extra field is kept for them.
        target.monthlyPlanImg = Utils.findRequiredViewAsType(source, R.id.monthlyPlanImg, "field 'monthlyPlanImg'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.monthlyPlanRelative, "field 'monthlyPlanRelative' and method 'onViewClicked'");
        target.monthlyPlanRelative = Utils.castView(view, R.id.monthlyPlanRelative, "field 'monthlyPlanRelative'", RelativeLayout.class);
        monthlyPlanRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.yearlyPlanImg = Utils.findRequiredViewAsType(source, R.id.yearlyPlanImg, "field 'yearlyPlanImg'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.yearlyPlanRelative, "field 'yearlyPlanRelative' and method 'onViewClicked'");
        target.yearlyPlanRelative = Utils.castView(view, R.id.yearlyPlanRelative, "field 'yearlyPlanRelative'", RelativeLayout.class);
        yearlyPlanRelativeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.monthlyTitleTxt = Utils.findRequiredViewAsType(source, R.id.monthlyTitleTxt, "field 'monthlyTitleTxt'", TextView.class);
        target.monthlyDescTxt = Utils.findRequiredViewAsType(source, R.id.monthlyDescTxt, "field 'monthlyDescTxt'", TextView.class);
        target.yearlyTitleTxt = Utils.findRequiredViewAsType(source, R.id.yearlyTitleTxt, "field 'yearlyTitleTxt'", TextView.class);
        target.yearlyDescTxt = Utils.findRequiredViewAsType(source, R.id.yearlyDescTxt, "field 'yearlyDescTxt'", TextView.class);
        view = Utils.findRequiredView(source, R.id.confirmBtn, "field 'confirmBtn' and method 'onViewClicked'");
        target.confirmBtn = Utils.castView(view, R.id.confirmBtn, "field 'confirmBtn'", Button.class);
        confirmBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PurchaseSubscriptionActivity target = this.target;
        // Guards against a second unbind, which would otherwise hit null listener fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.txtTermsAccount = null;
        target.monthlyPlanImg = null;
        target.monthlyPlanRelative = null;
        target.yearlyPlanImg = null;
        target.yearlyPlanRelative = null;
        target.monthlyTitleTxt = null;
        target.monthlyDescTxt = null;
        target.yearlyTitleTxt = null;
        target.yearlyDescTxt = null;
        target.confirmBtn = null;
        // Removing the listeners drops the anonymous classes' references to the activity, so the
        // views no longer keep it reachable.
        txtTermsAccountView.setOnClickListener(null);
        txtTermsAccountView = null;
        monthlyPlanRelativeView.setOnClickListener(null);
        monthlyPlanRelativeView = null;
        yearlyPlanRelativeView.setOnClickListener(null);
        yearlyPlanRelativeView = null;
        confirmBtnView.setOnClickListener(null);
        confirmBtnView = null;
    }
}
