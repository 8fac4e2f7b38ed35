/*
 * Shows a list of BaseItemType entries as a header row plus item rows, chosen by each entry's item
 * type. onCreateViewHolder picks the holder from the view type, and onBindViewHolder hands the
 * model to the holder's bind method. Item rows also get the secondary-info flag and a click
 * listener, both fixed at construction.
 */
package com.norretec.mythings.features.dashboard.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.norretec.mythings.features.dashboard.viewholder.GenericViewHolder;
import com.norretec.mythings.features.dashboard.viewholder.ItemInfoHeaderViewHolder;
import com.norretec.mythings.features.dashboard.viewholder.ItemInfoViewHolder;
import com.norretec.mythings.features.home.generic.BaseItemType;

import java.util.List;

public class ItemInfoAdapter extends RecyclerView.Adapter<GenericViewHolder> {

    private LayoutInflater layoutInflater;
    private List<BaseItemType> itemInfoList;
    /**
     * Fixed at construction and passed into every item row holder, so showing different info needs
     * a new adapter.
     */
    private boolean showSecondaryInfo;
    private ItemClickListener itemClickListener;

    public interface ItemClickListener{
        void onItemClick(int position);
    }

    public ItemInfoAdapter(Context context, List<BaseItemType> itemList, boolean showSecondaryInfo, ItemClickListener itemClickListener) {
        // One inflater is built from the context up front and reused for every row.
        this.layoutInflater = LayoutInflater.from(context);
        this.itemInfoList = itemList;
        this.showSecondaryInfo = showSecondaryInfo;
        this.itemClickListener = itemClickListener;
    }


    @NonNull
    @Override
    public GenericViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Only view type 0 gets the header layout. Any other value, for example 1, gets an item
        // row with the flag and listener.
        return viewType==0 ?
                new ItemInfoHeaderViewHolder(layoutInflater.inflate(2131493032, parent, false)):
        new ItemInfoViewHolder(layoutInflater.inflate(2131493040, parent, false),showSecondaryInfo,itemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull GenericViewHolder holder, int position) {
        holder.bind(itemInfoList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemInfoList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Types come from the models, so a header entry is one whose getItemType returns 0.
        return itemInfoList.get(position).getItemType();
    }
}
