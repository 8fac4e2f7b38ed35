/*
 * Shows the model's tags in a horizontal list followed by one add-tag entry. Each bind rebuilds
 * the layout manager, the list and the adapter. Taps from the inner adapter are filtered by item
 * type, then forwarded to intrItemClick with the tapped inner object but the outer row position.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.features.additem.adapter.TagsAdapter;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.AddTagModel;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.TagModel;

import java.util.ArrayList;
import java.util.List;

public class ItemTagViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(com.norretec.mythings.R.id.rv_tags)
    RecyclerView tagRv;
    private ItemClick<BaseDataModel> intrItemClick;
    private TagModel tagModel;
    /**
     * The inner callback reads this field when a tap happens, so it reports the latest bound row
     * position.
     */
    private int pos;

    public ItemTagViewHolder(View itemView, ItemClick<BaseDataModel> intrItemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.intrItemClick = intrItemClick;
    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel) {
        tagModel = (TagModel) baseDataModel;
        this.pos = pos;
        setAdapter();
    }

    private void setAdapter() {
        // A new horizontal layout manager replaces the old one on each bind.
        final LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        tagRv.setLayoutManager(layoutManager);


        // A new list, so appending the add entry leaves the model's list unchanged; for example,
        // tags [A, B] become [A, B, add].
        List<BaseDataModel> tagList = new ArrayList<>();
        tagList.addAll(tagModel.getTagList());
        tagList.add(new AddTagModel());

        // itemPos indexes tagList. The inner type argument is ignored, and forwarding always uses
        // an empty tag and type 0.
        TagsAdapter tagsAdapter = new TagsAdapter(tagList, (obj, itemPos, s, type) -> {
            // react only to tag and add-tag item types
            if (tagList.get(itemPos).getItemType() == 901 || tagList.get(itemPos).getItemType() == 900) {
                intrItemClick.onItemClick(obj, pos, "", 0);
            }
        });
        tagRv.setAdapter(tagsAdapter);
    }
}
