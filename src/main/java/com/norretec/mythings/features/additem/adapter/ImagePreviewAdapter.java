/*
 * Lists Image entries in a RecyclerView with a single holder type. Every row is inflated from the
 * same layout and given the shared click callback, and binding passes the entry at that position
 * to the holder.
 */
package com.norretec.mythings.features.additem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.Image;
import com.norretec.mythings.features.additem.viewholders.ImagePreviewViewHolder;

import java.util.List;

public class ImagePreviewAdapter extends RecyclerView.Adapter<ImagePreviewViewHolder> {

    private List<Image> imageList;

    private ItemClick<BaseDataModel> itemClick;

    public ImagePreviewAdapter(List<Image> imageList, ItemClick<BaseDataModel> itemClick) {
        this.imageList = imageList;
        this.itemClick = itemClick;
    }

    @Override
    public ImagePreviewViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // No getItemViewType override exists, so viewType is always the default and is ignored
        // here.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131493110, parent, false);
        return new ImagePreviewViewHolder(view, itemClick);
    }

    @Override
    public void onBindViewHolder(ImagePreviewViewHolder holder, int position) {
        holder.bindData(position, imageList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty. The list is held by reference, so the caller must notify the
        // adapter after changing it.
        return imageList != null ? imageList.size() : 0;
    }
}
