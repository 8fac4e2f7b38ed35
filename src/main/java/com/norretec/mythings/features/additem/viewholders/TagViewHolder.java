/*
 * Shows one tag name in a list row and reports taps on it. bindData casts the model to
 * TagEntityModel, keeps it together with its position, and sets the tag text. The @OnClick handler
 * has no id, so ButterKnife binds it to the row's root view; it passes the stored model and
 * position to the callback with action 0 and an empty string.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.addtag.model.TagEntityModel;

public class TagViewHolder extends BaseViewHolder<BaseDataModel> {

    private ItemClick<BaseDataModel> itemClick;
    private int position;
    private TagEntityModel tagEntityModel;
    @BindView(com.norretec.mythings.R.id.txt_tag)
    TextView txtTag;

    public TagViewHolder(View itemView, ItemClick<BaseDataModel> itemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemClick = itemClick;
    }

    /**
     * A tap before the first bind reports a null model with position 0. A null callback makes taps
     * do nothing.
     */
    @OnClick
    void onClick() {
        if (itemClick != null) {
            itemClick.onItemClick(tagEntityModel, position, "", 0);
        }
    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel) {
        position = pos;
        tagEntityModel = (TagEntityModel) baseDataModel;
        TagEntityModel tagModel = (TagEntityModel) baseDataModel;
        txtTag.setText(tagModel.getTagName());
    }
}
