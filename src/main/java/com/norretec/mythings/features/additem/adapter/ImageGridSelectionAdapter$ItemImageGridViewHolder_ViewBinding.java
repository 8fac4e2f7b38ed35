/*
 * Connects an ItemImageGridViewHolder to its layout by finding the picture and selection
 * ImageViews and storing them in the holder's fields. Only the selection view gets a click
 * listener, and that listener forwards debounced clicks to onSelectionClick.
 */
package com.norretec.mythings.features.additem.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ImageGridSelectionAdapter$ItemImageGridViewHolder_ViewBinding implements Unbinder {
    private ImageGridSelectionAdapter.ItemImageGridViewHolder target;

    private View selectionClickView;

    public ImageGridSelectionAdapter$ItemImageGridViewHolder_ViewBinding(final ImageGridSelectionAdapter.ItemImageGridViewHolder target, View source) {
        this.target = target;

        View view;
        // Both lookups throw if the layout lacks the view, and the description string names the
        // field for that error.
        target.pictureImg = Utils.findRequiredViewAsType(source, R.id.item_grid_img_picture, "field 'pictureImg'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.item_grid_img_selection, "field 'ivSelection' and method 'onSelectionClick'");
        target.ivSelection = Utils.castView(view, R.id.item_grid_img_selection, "field 'ivSelection'", ImageView.class);
        // Kept so that unbind can detach the listener later, because the holder's own field is
        // nulled first.
        selectionClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSelectionClick();
            }
        });
    }

    @Override
    public void unbind() {
        ImageGridSelectionAdapter.ItemImageGridViewHolder target = this.target;
        // A second unbind fails here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pictureImg = null;
        target.ivSelection = null;

        // Removing the listener drops its reference to the holder, so the holder is not kept alive
        // by the view.
        selectionClickView.setOnClickListener(null);
        selectionClickView = null;
    }
}
