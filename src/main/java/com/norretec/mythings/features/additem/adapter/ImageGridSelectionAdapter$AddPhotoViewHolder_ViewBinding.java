/*
 * Connects an AddPhotoViewHolder to its layout. The constructor looks up the required add-photo
 * ImageView, stores it in the holder and routes its debounced clicks to onAddPhotoClick. unbind
 * may run only once; it clears the holder field and the click listener so that neither keeps the
 * view alive.
 */
package com.norretec.mythings.features.additem.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.norretec.mythings.R;

public class ImageGridSelectionAdapter$AddPhotoViewHolder_ViewBinding implements Unbinder {
    private ImageGridSelectionAdapter.AddPhotoViewHolder target;

    private View addPhotoClickView;

    public ImageGridSelectionAdapter$AddPhotoViewHolder_ViewBinding(final ImageGridSelectionAdapter.AddPhotoViewHolder target, View source) {
        this.target = target;

        View view;
        // Throws if the layout lacks this view; the description string names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.item_grid_add_photo_img, "field 'ivAddView' and method 'onAddPhotoClick'");
        target.ivAddView = Utils.castView(view, R.id.item_grid_add_photo_img, "field 'ivAddView'", ImageView.class);
        addPhotoClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddPhotoClick();
            }
        });
    }

    @Override
    public void unbind() {
        ImageGridSelectionAdapter.AddPhotoViewHolder target = this.target;
        // A second unbind fails here, because the first call already set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAddView = null;

        addPhotoClickView.setOnClickListener(null);
        addPhotoClickView = null;
    }
}
