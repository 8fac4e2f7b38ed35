/*
 * Connects a ProductDateViewHolder to its layout: each of the eight view fields is looked up by
 * id, and the four clickable ones also get a DebouncingOnClickListener that calls the holder's
 * onClick. The clickable views are also kept in fields of their own, so unbind can remove their
 * listeners after setting the holder's fields to null. unbind may run only once.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.support.design.widget.TextInputLayout;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ProductDateViewHolder_ViewBinding implements Unbinder {

    private ProductDateViewHolder target;

    /**
     * Each of these four fields holds one clickable view, kept only so unbind can detach its
     * listener.
     */
    private View view2131362666;

    private View view2131362091;

    private View view2131362609;

    private View view2131362063;

    public ProductDateViewHolder_ViewBinding(final ProductDateViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent and castView when the view has the wrong
        // type, naming the quoted field and method in the message.
        view = Utils.findRequiredView(source, R.id.product_date_txt_dec, "field 'edtDate' and method 'onClick'");
        target.edtDate = Utils.castView(view, R.id.product_date_txt_dec, "field 'edtDate'", EditText.class);
        view2131362666 = view;
        // The debouncing listener drops repeat clicks that arrive before the previous one has been
        // handled, so a double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.txtInputLayout = Utils.findRequiredViewAsType(source, R.id.product_date_layout, "field 'txtInputLayout'", TextInputLayout.class);
        view = Utils.findRequiredView(source, R.id.product_calender_img, "field 'imgCalendar' and method 'onClick'");
        target.imgCalendar = Utils.castView(view, R.id.product_calender_img, "field 'imgCalendar'", ImageView.class);
        view2131362091 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.remindSwitch = Utils.findRequiredViewAsType(source, R.id.product_remind, "field 'remindSwitch'", SwitchCompat.class);
        target.remindRl = Utils.findRequiredViewAsType(source, R.id.remind_rl, "field 'remindRl'", RelativeLayout.class);
        target.getBackRl = Utils.findRequiredViewAsType(source, R.id.source_get_back_rl, "field 'getBackRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.source_get_back_txt, "field 'txtGetBack' and method 'onClick'");
        target.txtGetBack = Utils.castView(view, R.id.source_get_back_txt, "field 'txtGetBack'", TextView.class);
        view2131362609 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.product_clear_date_img, "field 'imgClearDate' and method 'onClick'");
        target.imgClearDate = Utils.castView(view, R.id.product_clear_date_img, "field 'imgClearDate'", ImageView.class);
        view2131362063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProductDateViewHolder target = this.target;
        // A second unbind throws because target has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtDate = null;
        target.txtInputLayout = null;
        target.imgCalendar = null;
        target.remindSwitch = null;
        target.remindRl = null;
        target.getBackRl = null;
        target.txtGetBack = null;
        target.imgClearDate = null;

        // Removing the listeners stops the retained views from calling onClick on the holder after
        // its fields are cleared.
        view2131362666.setOnClickListener(null);
        view2131362666 = null;
        view2131362091.setOnClickListener(null);
        view2131362091 = null;
        view2131362609.setOnClickListener(null);
        view2131362609 = null;
        view2131362063.setOnClickListener(null);
        view2131362063 = null;
    }
}
