/*
 * Holds a row whose only action is an upgrade button. It shows no model data, and a tap reports
 * the holder's position and the button id to the dashboard listener.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.dashboard.adapter.DashboardAdapter;

public class UpgradeAccountViewHolder extends BaseViewHolder<BaseDataModel> {

    private DashboardAdapter.DashboardItemClickListener dashboardItemClickListener;

    public UpgradeAccountViewHolder(View itemView, DashboardAdapter.DashboardItemClickListener dashboardItemClickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.dashboardItemClickListener = dashboardItemClickListener;
    }

    @OnClick(R.id.btn_upgrade)
    void onUpgrade() {
        // Passing btn_upgrade as the id lets the shared listener tell this tap apart from clicks
        // in the other dashboard rows.
        dashboardItemClickListener.onItemClick(getAdapterPosition(), R.id.btn_upgrade);
    }

    @Override
    public void bindData(final int pos, BaseDataModel dataModel) {
    }
}
