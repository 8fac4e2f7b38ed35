/*
 * Shows a list of BaseDataModel entries in a RecyclerView and picks a holder type for each entry
 * from that entry's own item type. getItemViewType reads getItemType, onCreateViewHolder maps that
 * code to a holder built with the shared click callback, and onBindViewHolder hands the entry at
 * that position to the holder.
 */
package com.norretec.mythings.features.additem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.AlbumViewHolder;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.additem.viewholders.ImageViewHolder;

import java.util.List;

public class AlbumImageAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Held by reference, so changes to the caller's list appear only after the caller notifies the
     * adapter; a null list counts as empty.
     */
    private List<BaseDataModel> albumList;

    private ItemClick<BaseDataModel> itemClick;

    public AlbumImageAdapter(List<BaseDataModel> imageList, ItemClick<BaseDataModel> itemClick) {
        albumList = imageList;
        this.itemClick = itemClick;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<BaseDataModel> viewHolder = null;
        // Code 109 builds an AlbumViewHolder and 110 an ImageViewHolder; every entry's getItemType
        // must return one of these, since any other code leaves the holder null.
        if (viewType == 109) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131492922, parent, false);
            viewHolder = new AlbumViewHolder(view, itemClick);
        } else if (viewType == 110) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493005, parent, false);
            viewHolder = new ImageViewHolder(view, itemClick);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(position, albumList.get(position));
    }

    @Override
    public int getItemCount() {
        return albumList != null ? albumList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        return albumList.get(position).getItemType();
    }
}
