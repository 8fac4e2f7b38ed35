/*
 * Binds ItemDetailFragment's toolbar title, list, save and add-another views from a root view into
 * fragment fields, and sends clicks on three of them to the fragment's single onClick(View). All
 * three share one handler, so onClick receives the clicked view and has to tell the views apart
 * itself. unbind clears the fields and listeners once and throws on a second call.
 */
package com.norretec.mythings.features.additem.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ItemDetailFragment_ViewBinding implements Unbinder {
    private ItemDetailFragment target;
    /**
     * These view references are kept only so unbind can detach their listeners.
     */
    private View view2131362102;
    private View view2131362700;
    private View view2131362569;

    public ItemDetailFragment_ViewBinding(final ItemDetailFragment target, View source) {
        this.target = target;
        target.txtToolbarTitle = Utils.findRequiredViewAsType(source, 2131362701, "field 'txtToolbarTitle'", TextView.class);
        // The description string goes into the error thrown when the id is missing, and it names
        // both the field and the method that needed the view.
        View view = Utils.findRequiredView(source, 2131362102, "field 'backImg' and method 'onClick'");
        target.backImg = Utils.castView(view, 2131362102, "field 'backImg'", ImageView.class);
        this.view2131362102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is forwarded because the same onClick handles the back, save
                // and add-another views.
                target.onClick(p0);
            }
        });
        target.itemRv = Utils.findRequiredViewAsType(source, 2131362112, "field 'itemRv'", RecyclerView.class);
        View view2 = Utils.findRequiredView(source, 2131362700, "field 'txtSave' and method 'onClick'");
        target.txtSave = Utils.castView(view2, 2131362700, "field 'txtSave'", TextView.class);
        this.view2131362700 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view3 = Utils.findRequiredView(source, 2131362569, "field 'txtAnotherItem' and method 'onClick'");
        target.txtAnotherItem = Utils.castView(view3, 2131362569, "field 'txtAnotherItem'", TextView.class);
        this.view2131362569 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // addItemRl and tapSave are bound as fields only, with no click handler, so unbind just
        // nulls them.
        target.addItemRl = Utils.findRequiredViewAsType(source, 2131361834, "field 'addItemRl'", RelativeLayout.class);
        target.tapSave = Utils.findRequiredViewAsType(source, 2131362100, "field 'tapSave'", ImageView.class);
    }

    @Override
    public void unbind() {
        ItemDetailFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.txtToolbarTitle = null;
        target.backImg = null;
        target.itemRv = null;
        target.txtSave = null;
        target.txtAnotherItem = null;
        target.addItemRl = null;
        target.tapSave = null;
        // The listeners are removed after the fragment fields are nulled; the order does not
        // matter because unbind works on the references kept in this class.
        this.view2131362102.setOnClickListener(null);
        this.view2131362102 = null;
        this.view2131362700.setOnClickListener(null);
        this.view2131362700 = null;
        this.view2131362569.setOnClickListener(null);
        this.view2131362569 = null;
    }
}
