/*
 * Builds an item's detail screen as a RecyclerView of mixed rows, where each BaseDataModel's
 * getItemType picks both the layout and the holder class. Ten codes are recognised, 100 to 108 and
 * 305, and each maps to its own holder, which receives the shared click callback. Rows are bound
 * by passing the model at that position to its holder.
 */
package com.norretec.mythings.features.additem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.additem.viewholders.ItemDescViewHolder;
import com.norretec.mythings.features.additem.viewholders.ItemHeaderViewHolder;
import com.norretec.mythings.features.additem.viewholders.ItemImageViewHolder;
import com.norretec.mythings.features.additem.viewholders.ItemNameViewHolder;
import com.norretec.mythings.features.additem.viewholders.ItemNoteViewHolder;
import com.norretec.mythings.features.additem.viewholders.ItemQrCodeViewHolder;
import com.norretec.mythings.features.additem.viewholders.ItemTagViewHolder;
import com.norretec.mythings.features.additem.viewholders.ItemValueViewHolder;
import com.norretec.mythings.features.additem.viewholders.LendingDetailsViewHolder;
import com.norretec.mythings.features.additem.viewholders.ProductDetailsViewHolder;

import java.util.List;

public class ItemDetailAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * The order of this list is the order of rows on screen. It is held by reference, and a null
     * list counts as empty.
     */
    private List<BaseDataModel> itemList;

    private ItemClick<BaseDataModel> itemClick;

    public ItemDetailAdapter(List<BaseDataModel> itemList, ItemClick<BaseDataModel> itemClick) {
        this.itemList = itemList;
        this.itemClick = itemClick;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder<BaseDataModel> viewHolder = null;
        // The checks are separate ifs rather than an else-if chain. Because each code matches only
        // one branch the result is the same, and a code outside the ten leaves the holder null.
        if (viewType == 100) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493068, parent, false);
            viewHolder = new ItemImageViewHolder(view, itemClick);
        }
        if (viewType == 101) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493079, parent, false);
            viewHolder = new ItemValueViewHolder(view, itemClick);
        }
        if (viewType == 102) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493067, parent, false);
            viewHolder = new ItemHeaderViewHolder(view, itemClick);
        }
        if (viewType == 103) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493064, parent, false);
            viewHolder = new ItemDescViewHolder(view, itemClick);
        }
        if (viewType == 104) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493074, parent, false);
            viewHolder = new ItemQrCodeViewHolder(view, itemClick);
        }
        if (viewType == 105) {
            // For example, a model whose getItemType returns 105 reaches this branch, inflates
            // layout 2131493065 and becomes an ItemNameViewHolder.
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493065, parent, false);
            viewHolder = new ItemNameViewHolder(view, itemClick);
        }
        if (viewType == 106) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493071, parent, false);
            viewHolder = new ProductDetailsViewHolder(view, itemClick);
        }
        if (viewType == 107) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493069, parent, false);
            viewHolder = new LendingDetailsViewHolder(view, itemClick);
        }
        if (viewType == 108) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493010, parent, false);
            viewHolder = new ItemNoteViewHolder(view, itemClick);
        }
        if (viewType == 305) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493077, parent, false);
            viewHolder = new ItemTagViewHolder(view, itemClick);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The raw BaseViewHolder type lets any holder accept any model here, so the correct
        // pairing of model and holder depends on getItemViewType having returned that same model's
        // code.
        holder.bindData(position, itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemList != null ? itemList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Codes only mean something within each adapter: 102 builds an ItemHeaderViewHolder here
        // but a DefaultIconHeaderViewHolder in DefaultIconAdapter.
        return itemList.get(position).getItemType();
    }
}
