/*
 * Row with nothing to fill. The constructor passes the view to ItemGridImageBaseViewHolder, and
 * bindData ignores the position, the model and the edit flag.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;

import com.norretec.mythings.features.additem.model.BaseDataModel;

public class RearrangeTipViewholder extends ItemGridImageBaseViewHolder<BaseDataModel> {

    public RearrangeTipViewholder(View itemView) {
        super(itemView);
    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel, boolean isEdit) {

    }
}
