/*
 * Shows one selectable default icon. bindData casts the model to DefaultIconModel and sets the
 * icon from its resource id. It shows the grey background and the tick only while the model is
 * selected. Clicks on the row go to the ItemClick callback with an empty tag.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.DefaultIconModel;

/**
 * this class holds a default icon image
 */

public class DefaultIconImageViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(R.id.img_icon)
    ImageView imgIcon;

    @BindView(R.id.img_tick)
    ImageView imgTick;

    @BindView(R.id.grey_bg)
    View greyBg;

    private ItemClick<BaseDataModel> intrItemClick;

    public DefaultIconImageViewHolder(View itemView, ItemClick<BaseDataModel> intrItemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.intrItemClick = intrItemClick;
    }

    @Override
    public void bindData(int pos, BaseDataModel dataModel) {
        DefaultIconModel iconModel = (DefaultIconModel) dataModel;
        imgIcon.setImageResource(iconModel.getResId());

        // Both branches set visibility explicitly because holders are recycled; without the else
        // branch, the tick and background from a previously selected row would linger.
        if (iconModel.isSelected()) {
            greyBg.setVisibility(View.VISIBLE);
            imgTick.setVisibility(View.VISIBLE);
        } else {
            greyBg.setVisibility(View.GONE);
            imgTick.setVisibility(View.GONE);
        }

        // Rebound on each bind, so the click carries this row's model and position.
        itemView.setOnClickListener(view -> {
            if (intrItemClick != null) {
                intrItemClick.onItemClick(dataModel, pos, "", 0);
            }
        });
    }
}
