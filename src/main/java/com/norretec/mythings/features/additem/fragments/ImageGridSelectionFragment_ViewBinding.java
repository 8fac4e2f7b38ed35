/*
 * Binds views from an ImageGridSelectionFragment layout into the fragment's fields and sends
 * clicks on three views to the fragment's handlers. The constructor does all the binding at once
 * from the given root view, and unbind reverses it. The three view fields keep the clicked views
 * so unbind can detach their listeners after the fragment's fields are cleared. unbind can succeed
 * only once per instance.
 */
package com.norretec.mythings.features.additem.fragments;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class ImageGridSelectionFragment_ViewBinding implements Unbinder {
    private ImageGridSelectionFragment target;
    /**
     * Kept only so unbind can remove this view's click listener, even after the fragment's own
     * field has been nulled.
     */
    private View view2131362134;
    private View view2131362318;
    private View view2131362102;

    public ImageGridSelectionFragment_ViewBinding(final ImageGridSelectionFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is not found under source or the view is not a
        // RecyclerView, so a layout without this view fails at binding time rather than later.
        target.rvItems = Utils.findRequiredViewAsType(source, 2131362115, "field 'rvItems'", RecyclerView.class);
        // The view is looked up once and used for both the ivDownload field and the click handler,
        // so both refer to the same view.
        View view = Utils.findRequiredView(source, 2131362134, "field 'ivDownload' and method 'onSaveClick'");
        target.ivDownload = Utils.castView(view, 2131362134, "field 'ivDownload'", AppCompatImageView.class);
        this.view2131362134 = view;
        // Clicks go through the debouncing listener, which filters repeated clicks before doClick
        // calls onSaveClick; the clicked view p0 is not passed on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveClick();
            }
        });
        View view2 = Utils.findRequiredView(source, 2131362318, "field 'savePhoto' and method 'onSaveOrDeleteClick'");
        target.savePhoto = Utils.castView(view2, 2131362318, "field 'savePhoto'", RelativeLayout.class);
        this.view2131362318 = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSaveOrDeleteClick();
            }
        });
        target.tvSave = Utils.findRequiredViewAsType(source, 2131362669, "field 'tvSave'", TextView.class);
        // This view gets a click handler but no fragment field, so the reference stored here is
        // the only one unbind can use.
        View view3 = Utils.findRequiredView(source, 2131362102, "method 'onBackClick'");
        this.view2131362102 = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @Override
    public void unbind() {
        ImageGridSelectionFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.rvItems = null;
        target.ivDownload = null;
        target.savePhoto = null;
        target.tvSave = null;
        // Removing the listeners drops the anonymous listener objects that hold the fragment, so
        // the views stop referencing it.
        this.view2131362134.setOnClickListener(null);
        this.view2131362134 = null;
        this.view2131362318.setOnClickListener(null);
        this.view2131362318 = null;
        this.view2131362102.setOnClickListener(null);
        this.view2131362102 = null;
    }
}
