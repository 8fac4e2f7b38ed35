/*
 * Lays out an item's images as a grid of image tiles, an add-image tile and a rearrange tip, and
 * each entry chooses its tile by getItemType. Image tiles receive the drag starter, the grid click
 * listener, the edit flag and the shared selection list; the add-image tile gets only the click
 * callback and the tip gets nothing. setEditMode flips the flag and rebinds every tile, and
 * binding passes the current flag along with the model.
 */
package com.norretec.mythings.features.additem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.callback.PreviewGridItemClickListener;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.ItemAddImageGridViewholder;
import com.norretec.mythings.features.additem.viewholders.ItemGridImageBaseViewHolder;
import com.norretec.mythings.features.additem.viewholders.ItemImageGridViewholder;
import com.norretec.mythings.features.additem.viewholders.RearrangeTipViewholder;
import com.norretec.mythings.features.home.helper.OnStartDragListener;

import java.util.List;

public class PreviewGridAdapter extends RecyclerView.Adapter<ItemGridImageBaseViewHolder> {

    private List<BaseDataModel> imageList;

    private ItemClick<BaseDataModel> itemClick;

    /**
     * Only handed to image tiles when they are created; the adapter itself never starts a drag.
     */
    private final OnStartDragListener onStartDragListener;

    private PreviewGridItemClickListener previewGridItemClickListener;
    private boolean isEditMode;

    /**
     * Shared by reference with the caller and passed to every image tile, so the tiles and the
     * caller see the same list.
     */
    private List<Integer> selection;

    public PreviewGridAdapter(List<BaseDataModel> imageList, ItemClick<BaseDataModel> itemClick, OnStartDragListener dragListener, PreviewGridItemClickListener previewGridItemClickListener, boolean isEditMode, List<Integer> selection) {
        this.imageList = imageList;
        this.itemClick = itemClick;
        onStartDragListener = dragListener;
        this.previewGridItemClickListener = previewGridItemClickListener;
        this.isEditMode = isEditMode;
        this.selection = selection;
    }

    @Override
    public ItemGridImageBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemGridImageBaseViewHolder<BaseDataModel> viewHolder = null;

        // Code 110 builds an image tile, 111 an add-image tile and 112 a tip; any other code
        // leaves the holder null.
        if (viewType == 110) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493083, parent, false);
            // isEditMode here is the value at creation time; a holder that is reused later
            // receives the current value through bindData.
            viewHolder = new ItemImageGridViewholder(view, itemClick, onStartDragListener,
                    previewGridItemClickListener, isEditMode, selection);
        } else if (viewType == 111) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493051, parent, false);
            viewHolder = new ItemAddImageGridViewholder(view, itemClick);
        } else if (viewType == 112) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493075, parent, false);
            viewHolder = new RearrangeTipViewholder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemGridImageBaseViewHolder holder, int position) {
        holder.bindData(position, imageList.get(position), isEditMode);
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return imageList.get(position).getItemType();
    }

    public void setEditMode(boolean editMode) {
        isEditMode = editMode;
        // Every tile is rebound, so the image tiles receive the new flag through bindData.
        notifyDataSetChanged();
    }
}
