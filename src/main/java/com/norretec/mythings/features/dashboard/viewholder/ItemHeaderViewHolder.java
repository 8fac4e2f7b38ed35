/*
 * Displays a section title in the dashboard list from an ItemHeader model; it has no click
 * handling and keeps no listener.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.dashboard.model.ItemHeader;

public class ItemHeaderViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(R.id.header_item)
    TextView headerItem;

    public ItemHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final int pos, BaseDataModel dataModel) {
        // The adapter must give this holder an ItemHeader; any other BaseDataModel throws
        // ClassCastException.
        ItemHeader itemHeader = (ItemHeader) dataModel;
        headerItem.setText(itemHeader.getTittle());
    }

}
