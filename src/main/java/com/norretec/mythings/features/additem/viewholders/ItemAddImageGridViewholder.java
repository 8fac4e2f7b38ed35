/*
 * Holder for the add-image button in the image grid. It only wires the row click to the ItemClick
 * callback with an empty tag and ignores the edit-mode flag.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;

/**
 * this viewholder displays the button for adding new images
 */

public class ItemAddImageGridViewholder extends ItemGridImageBaseViewHolder<BaseDataModel> {
    private ItemClick<BaseDataModel> itemClick;

    public ItemAddImageGridViewholder(View view, ItemClick<BaseDataModel> itemClick) {
        super(view);
        this.itemClick = itemClick;
    }

    @Override
    public void bindData(int pos, BaseDataModel dataModel, boolean editModeOn) {
        // Set on every bind, so the reported position follows the slot this holder currently
        // fills.
        view.setOnClickListener(view -> {
            if (itemClick != null) {
                itemClick.onItemClick(dataModel, pos, "", 0);
            }
        });
    }
}
