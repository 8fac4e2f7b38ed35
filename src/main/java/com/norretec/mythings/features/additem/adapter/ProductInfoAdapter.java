/*
 * Feeds a list of form entries into a RecyclerView, picking one of three holder classes from each
 * entry's own item type. getItemViewType reads that type from the model, onCreateViewHolder maps
 * it to a layout and holder, and onBindViewHolder hands the holder the entry and its position. The
 * item click listener goes to every holder, while the date-cleared listener goes only to the date
 * holder. The adapter keeps the caller's list by reference, so changes made to that list show once
 * the adapter is notified.
 */
package com.norretec.mythings.features.additem.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.callback.OnDateClearedListener;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.additem.viewholders.ProductDateViewHolder;
import com.norretec.mythings.features.additem.viewholders.ProductNameSerialViewHolder;
import com.norretec.mythings.features.additem.viewholders.ProductSearchViewHolder;

import java.util.List;

public class ProductInfoAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * A null list gives a count of zero, so RecyclerView never asks for a position and the get
     * calls in the binding methods are not reached.
     */
    private List<BaseDataModel> productList;
    private ItemClick<BaseDataModel> itemClick;
    private OnDateClearedListener dateClearedListener;

    public ProductInfoAdapter(List<BaseDataModel> productList,
                              ItemClick<BaseDataModel> onItemClickedListener,
                              OnDateClearedListener dateClearedListener) {
        this.productList = productList;
        this.itemClick = onItemClickedListener;
        this.dateClearedListener = dateClearedListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        BaseViewHolder holder = null;
        // The numbers here must match what the models return from getItemType: 200 builds the name
        // and serial holder, 201 the search holder, and 202 the date holder.
        if(viewType == 200) {
            view = LayoutInflater.from(parent.getContext()).inflate(2131493072, parent, false);
            holder = new ProductNameSerialViewHolder(view, itemClick);
        } else if(viewType == 201) {
            view = LayoutInflater.from(parent.getContext()).inflate(2131493073, parent, false);
            holder = new ProductSearchViewHolder(view, itemClick);
        } else if(viewType == 202) {
            view = LayoutInflater.from(parent.getContext()).inflate(2131493063, parent, false);
            holder = new ProductDateViewHolder(view, itemClick, dateClearedListener);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The holder is reached through the raw BaseViewHolder type, so the unchecked call
        // compiles for any entry; the holder made for this position's type has to accept that
        // entry's model class.
        holder.bindData(position, productList.get(position));
    }

    @Override
    public int getItemCount() {
        return productList != null ? productList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // The view type comes from the model itself, so entries of different kinds can share one
        // list in any order.
        return productList.get(position).getItemType();
    }
}
