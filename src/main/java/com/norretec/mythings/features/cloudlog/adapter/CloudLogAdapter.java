/*
 * Shows a list of Activities records in a RecyclerView by inflating one row layout per
 * CloudModelViewHolder and passing each position and record to the holder's bindData.
 */
package com.norretec.mythings.features.cloudlog.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.cloudlog.model.Activities;
import com.norretec.mythings.features.cloudlog.viewholder.CloudModelViewHolder;

import java.util.List;

public class CloudLogAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private List<Activities> activitiesList;

    public CloudLogAdapter(List<Activities> activitiesList) {
        // The list is held by reference, not copied, so later changes to it appear only after the
        // adapter is notified.
        this.activitiesList = activitiesList;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.listview_item_cloud_log, parent, false);
        return new CloudModelViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(position, activitiesList.get(position));
    }

    @Override
    public int getItemCount() {
        return activitiesList.size();
    }
}
