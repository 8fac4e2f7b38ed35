/*
 * Shows default icon entries in a RecyclerView as a mix of header rows and icon cells, and each
 * entry chooses its holder by its getItemType code. The view type decides the layout and the
 * holder class, and binding passes the entry at that position to the holder.
 */
package com.norretec.mythings.features.additem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.additem.viewholders.DefaultIconHeaderViewHolder;
import com.norretec.mythings.features.additem.viewholders.DefaultIconImageViewHolder;

import java.util.List;

public class DefaultIconAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<BaseDataModel> defaultIconList;

    private ItemClick<BaseDataModel> itemClick;

    public DefaultIconAdapter(List<BaseDataModel> itemList, ItemClick<BaseDataModel> itemClick) {
        defaultIconList = itemList;
        this.itemClick = itemClick;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<BaseDataModel> viewHolder = null;
        // Code 102 gives a header holder, which is built without the click callback and so is
        // never wired to it; 400 gives an icon holder that does receive the callback; no other
        // code gets a holder.
        if (viewType == 102) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493060, parent, false);
            viewHolder = new DefaultIconHeaderViewHolder(view);
        } else if (viewType == 400) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493061, parent, false);
            viewHolder = new DefaultIconImageViewHolder(view, itemClick);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(position, defaultIconList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports zero items, so RecyclerView never calls getItemViewType or
        // onBindViewHolder against it.
        return defaultIconList != null ? defaultIconList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return defaultIconList.get(position).getItemType();
    }
}
