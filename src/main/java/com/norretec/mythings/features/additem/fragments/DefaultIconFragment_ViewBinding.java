/*
 * Connects a DefaultIconFragment to its layout: the constructor looks up each required view by id,
 * casts it into the fragment's fields, and wires the save and close views to the fragment's
 * onClick through debouncing listeners. It keeps the two clickable views so that unbind can detach
 * their listeners. unbind clears every bound field and the target, and a second call throws.
 */
package com.norretec.mythings.features.additem.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class DefaultIconFragment_ViewBinding implements Unbinder {
    private DefaultIconFragment target;

    /**
     * Save-action view, kept so that unbind can remove its click listener.
     */
    private View view2131362700;

    /**
     * Close view, kept for the same reason as the save view.
     */
    private View view2131362102;

    public DefaultIconFragment_ViewBinding(final DefaultIconFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw, naming the field in the message, when the layout lacks the id.
        target.txtToolbarTitle = Utils.findRequiredViewAsType(source, R.id.txt_toolbar_title, "field 'txtToolbarTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.txt_save_action, "field 'txtSave' and method 'onClick'");
        target.txtSave = Utils.castView(view, R.id.txt_save_action, "field 'txtSave'", TextView.class);
        view2131362700 = view;
        // The debouncing listener ignores a repeat click that comes before the previous one has
        // settled, so one rapid double tap does not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_back, "field 'imgClose' and method 'onClick'");
        target.imgClose = Utils.castView(view, R.id.img_back, "field 'imgClose'", ImageView.class);
        view2131362102 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Plain field bindings without listeners; unbind only nulls these.
        target.defaultIconRv = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'defaultIconRv'", RecyclerView.class);
        target.toolbarRl = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'toolbarRl'", RelativeLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        DefaultIconFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so a second unbind fails the check above.
        this.target = null;

        target.txtToolbarTitle = null;
        target.txtSave = null;
        target.imgClose = null;
        target.defaultIconRv = null;
        target.toolbarRl = null;
        target.toolbar = null;

        // Listeners are detached so the views no longer call into the fragment after unbinding.
        view2131362700.setOnClickListener(null);
        view2131362700 = null;
        view2131362102.setOnClickListener(null);
        view2131362102 = null;
    }
}
