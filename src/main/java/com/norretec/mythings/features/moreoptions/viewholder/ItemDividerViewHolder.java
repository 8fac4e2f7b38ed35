/*
 * Holds a divider row's view; because ItemDivider carries no data, binding leaves the view exactly
 * as it was inflated.
 */
package com.norretec.mythings.features.moreoptions.viewholder;

import android.view.View;

import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;

public class ItemDividerViewHolder extends BaseViewHolder<BaseDataModel> {
    public ItemDividerViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel) {

    }
}
