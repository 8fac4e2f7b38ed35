/*
 * Renders the dashboard list and picks a view holder for each row from the row model's numeric
 * type. getItemViewType reads that type from the model, onCreateViewHolder maps it to a layout and
 * holder, and onBindViewHolder passes the position and model to the holder's bindData. Holders
 * that react to taps receive the shared DashboardItemClickListener, which reports a position and
 * an id back to the owner.
 */
package com.norretec.mythings.features.dashboard.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.dashboard.viewholder.DashboardItemViewHolder;
import com.norretec.mythings.features.dashboard.viewholder.ItemDetailViewHolder;
import com.norretec.mythings.features.dashboard.viewholder.ItemHeaderViewHolder;
import com.norretec.mythings.features.dashboard.viewholder.ItemRemainingViewHolder;
import com.norretec.mythings.features.dashboard.viewholder.UpgradeAccountViewHolder;

import java.util.List;

public class DashboardAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    /**
     * Kept by reference, so changes the owner makes to this same list appear after a notify call,
     * because count, type and bind all read it live.
     */
    private List<BaseDataModel> itemList;
    private DashboardItemClickListener dashboardItemClickListener;

    public DashboardAdapter(List<BaseDataModel> itemList, DashboardItemClickListener dashboardItemClickListener) {
        this.itemList = itemList;
        this.dashboardItemClickListener = dashboardItemClickListener;
    }

    /**
     * Reports the tapped row's position together with an id. DashboardFragment treats listed ids
     * as navigation and any other id as a row-specific action chosen by position.
     */
    public interface DashboardItemClickListener{
        void onItemClick(int position,int itemId);
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        View view;
        // Each case inflates its own layout by resource id without attaching it to the parent, as
        // RecyclerView requires. Types 200 and 202 get holders built without the click listener.
        switch (viewType){
            case 200:
                view  = LayoutInflater.from(parent.getContext()).inflate(2131493055,parent,false);
                viewHolder = new ItemHeaderViewHolder(view);
                break;
            case 204:
                view  = LayoutInflater.from(parent.getContext()).inflate(2131493056,parent,false);
                viewHolder = new UpgradeAccountViewHolder(view,dashboardItemClickListener);
                break;
            case 202:
                view  = LayoutInflater.from(parent.getContext()).inflate(2131493057,parent,false);
                viewHolder = new ItemRemainingViewHolder(view);
                break;
            case 203:
                view  = LayoutInflater.from(parent.getContext()).inflate(2131493059,parent,false);
                viewHolder = new ItemDetailViewHolder(view,dashboardItemClickListener);
                break;
            case 201:
                view  = LayoutInflater.from(parent.getContext()).inflate(2131493058,parent,false);
                viewHolder = new DashboardItemViewHolder(view,dashboardItemClickListener);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The holder receives the position as well as the model, so it can pass the position back
        // through the listener.
        holder.bindData(position,itemList.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        // This value becomes the viewType in onCreateViewHolder, where only 200 to 204 have a
        // holder.
        return itemList.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }
}
