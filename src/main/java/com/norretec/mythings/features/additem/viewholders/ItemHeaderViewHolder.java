/*
 * Displays a header row with an optional icon. bindData casts the model to HeaderModel, sets its
 * title, and shows the icon only for a nonzero resource id. Taps on the icon go to the ItemClick
 * callback with the tag Info_image_view_tag.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.HeaderModel;

/**
 * ViewHolder class to display header with/without image
 */

public class ItemHeaderViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    @BindView(R.id.img_resource)
    ImageView imgResource;
    private ItemClick<BaseDataModel> intrItemClick;

    public ItemHeaderViewHolder(View itemView, ItemClick<BaseDataModel> intrItemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.intrItemClick = intrItemClick;
    }

    @Override
    public void bindData(int pos, BaseDataModel dataModel) {
        HeaderModel headerViewModel = (HeaderModel) dataModel;
        txtTitle.setText(headerViewModel.getTitle());
        // Zero means no icon. The view is only hidden here, so it keeps whatever image it held
        // before.
        if (headerViewModel.getResource() != 0) {
            imgResource.setVisibility(View.VISIBLE);
            imgResource.setImageResource(headerViewModel.getResource());
        } else {
            imgResource.setVisibility(View.GONE);
        }
        itemView.setOnClickListener(view -> {
            if (intrItemClick != null) {
            }
        });
        // The tag string sets these icon taps apart from the empty or null tags that the other
        // holders pass.
        imgResource.setOnClickListener(v -> intrItemClick.onItemClick(dataModel, pos, "Info_image_view_tag", 0));
    }
}
