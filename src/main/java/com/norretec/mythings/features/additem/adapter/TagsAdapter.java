/*
 * Shows a list of tags in a RecyclerView, where each entry's item type picks either the tag holder
 * (900) or the add-tag holder (901). Both holders get the same click listener. Each bind passes
 * the holder its position and entry. A null list counts as empty.
 */
package com.norretec.mythings.features.additem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.AddTagViewHolder;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.additem.viewholders.TagViewHolder;

import java.util.List;

public class TagsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<BaseDataModel> tagList;
    private ItemClick<BaseDataModel> itemClick;

    public TagsAdapter(List<BaseDataModel> tags, ItemClick<BaseDataModel> onItemClickedListener) {
        this.tagList = tags;
        this.itemClick = onItemClickedListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        View view;
        // The add-tag entry and plain tags are told apart only by the number the model returns, so
        // one list can hold both kinds in any order.
        if (viewType == 901) {
            view = LayoutInflater.from(parent.getContext()).inflate(2131493052, parent, false);
            holder = new AddTagViewHolder(view, itemClick);
        } else if (viewType == 900) {
            view = LayoutInflater.from(parent.getContext()).inflate(2131493086, parent, false);
            holder = new TagViewHolder(view, itemClick);
        }

        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The raw BaseViewHolder type lets any model through here, so each entry's item type must
        // match the holder built for it.
        holder.bindData(position, tagList.get(position));
    }

    @Override
    public int getItemCount() {
        return tagList == null ? 0 : tagList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // With a null list getItemCount returns zero, so this is never called on null.
        return tagList.get(position).getItemType();
    }
}
