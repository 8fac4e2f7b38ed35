/*
 * Binds the add-tag button row of a list. bindData stores the AddTagModel and its position. A
 * ButterKnife-wired click on the button then reports both to the ItemClick callback, with an empty
 * tag string and zero.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.AddTagModel;
import com.norretec.mythings.features.additem.model.BaseDataModel;

/**
 * ViewHolder class to display add tag button
 */

public class AddTagViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(R.id.img_add_tag)
    ImageView imgAddTag;

    private ItemClick<BaseDataModel> intrItemClick;
    private AddTagModel addTagModel;
    private int position;

    public AddTagViewHolder(View itemView, ItemClick<BaseDataModel> intrItemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.intrItemClick = intrItemClick;
    }

    @Override
    public void bindData(int position, BaseDataModel dataModel) {
        // Binding any other model to this holder throws ClassCastException at this cast.
        addTagModel = (AddTagModel) dataModel;
        this.position = position;
    }

    @OnClick(R.id.img_add_tag)
    public void onClick(View view) {
        // A null callback makes the click a no-op. Before bindData has run, the reported model is
        // null and the position is 0.
        if (view.getId() == R.id.img_add_tag && intrItemClick != null) {
            intrItemClick.onItemClick(addTagModel, position, "", 0);
        }
    }
}
