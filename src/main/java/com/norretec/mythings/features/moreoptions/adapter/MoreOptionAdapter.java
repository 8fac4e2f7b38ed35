/*
 * Feeds the more-options list to a RecyclerView, turning each BaseDataModel into one of three row
 * kinds. getItemViewType reads the model's item type, onCreateViewHolder inflates the layout and
 * holder for that type, and onBindViewHolder hands the model at the position to that holder. Only
 * option rows receive the callback, so divider and version rows cannot report clicks through it.
 */
package com.norretec.mythings.features.moreoptions.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.home.helper.MoreOptionAdapterCallback;
import com.norretec.mythings.features.moreoptions.viewholder.ItemDividerViewHolder;
import com.norretec.mythings.features.moreoptions.viewholder.ItemViewHolder;
import com.norretec.mythings.features.moreoptions.viewholder.VersionInfoViewHolder;

import java.util.List;

public class MoreOptionAdapter extends RecyclerView.Adapter<BaseViewHolder> {


    /**
     * Held by reference, so the item count and item types come from whatever this list contains
     * when RecyclerView asks.
     */
    private List<BaseDataModel> itemList;
    private MoreOptionAdapterCallback adapterCallback;

    public MoreOptionAdapter(List<BaseDataModel> itemList, MoreOptionAdapterCallback adapterCallback) {
        this.itemList = itemList;
        this.adapterCallback = adapterCallback;
    }


    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A view type other than 101, 102 or 103 matches no case, so null is returned.
        BaseViewHolder baseViewHolder = null;
        View view = null;
        // 101: option item, 102: divider, 103: version info
        switch (viewType) {
            case 101:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_option_item, parent, false);
                baseViewHolder = new ItemViewHolder(view, adapterCallback);
                break;
            case 102:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_option_divider, parent, false);
                baseViewHolder = new ItemDividerViewHolder(view);

                break;
            case 103:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_more_option_version_info, parent, false);
                baseViewHolder = new VersionInfoViewHolder(view);
                break;
        }
        return baseViewHolder;
    }


    @Override
    public int getItemViewType(int position) {
        // The model's item type becomes the view type, so each model must report one of the codes
        // handled in onCreateViewHolder.
        return itemList.get(position).getItemType();
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.bindData(position, itemList.get(position));
    }


    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
