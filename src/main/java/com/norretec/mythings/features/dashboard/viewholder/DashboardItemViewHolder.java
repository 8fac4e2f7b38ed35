/*
 * Shows one dashboard entry as a clickable text row. Taps are forwarded to the adapter's listener
 * with the row's position and the tapped view's id.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.dashboard.adapter.DashboardAdapter;
import com.norretec.mythings.features.dashboard.model.DashboardItem;

public class DashboardItemViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(R.id.btn_item)
    TextView item;

    /**
     * Supplied by the adapter and called on every tap without a null check, so a null listener
     * throws NullPointerException on the first click.
     */
    private DashboardAdapter.DashboardItemClickListener dashboardItemClickListener;

    public DashboardItemViewHolder(View itemView, DashboardAdapter.DashboardItemClickListener dashboardItemClickListener) {
        super(itemView);
        this.dashboardItemClickListener = dashboardItemClickListener;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final int pos, BaseDataModel dataModel) {
        // The adapter must hand this holder only DashboardItem models; any other BaseDataModel
        // throws ClassCastException here.
        DashboardItem dashboardItem = (DashboardItem) dataModel;
        item.setText(dashboardItem.getItem());
        // The position is read with getAdapterPosition at tap time rather than taken from pos, so
        // it follows later inserts or removals. The listener is replaced on every bind.
        item.setOnClickListener(v -> dashboardItemClickListener.onItemClick(getAdapterPosition(), item.getId()));
    }
}
