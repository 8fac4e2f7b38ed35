/*
 * Shows four dashboard totals (items, value, folders and tags) and turns taps on the arrow icons
 * beside them into listener calls. Each call carries the holder's current position and the arrow's
 * view id, and the listener tells the arrows apart only by that id.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.dashboard.adapter.DashboardAdapter;
import com.norretec.mythings.features.dashboard.model.ItemDetail;

public class ItemDetailViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(R.id.tv_item_count)
    TextView totalItemCount;

    @BindView(R.id.tv_item_value)
    TextView totalItemValue;

    @BindView(R.id.tv_folder_count)
    TextView totalFolderCount;

    @BindView(R.id.tv_tag_count)
    TextView totalTagCount;

    private DashboardAdapter.DashboardItemClickListener dashboardItemClickListener;

    public ItemDetailViewHolder(View itemView, DashboardAdapter.DashboardItemClickListener dashboardItemClickListener) {
        super(itemView);
        this.dashboardItemClickListener = dashboardItemClickListener;
        ButterKnife.bind(this, itemView);
    }

    /**
     * Optional lets the layout omit any of these three arrows; absent ones are skipped instead of
     * failing. The tapped view's own id is passed on, so one method serves all three.
     */
    @Optional
    @OnClick({R.id.iv_item_count_arrow, R.id.iv_item_value_arrow, R.id.iv_folder_count_arrow})
    void onNodeAttributesClick(View view) {
        dashboardItemClickListener.onItemClick(getAdapterPosition(), view.getId());
    }

    /**
     * Unlike the other three, this arrow is required in the layout. Its id is passed as a constant
     * because the method receives no view.
     */
    @OnClick(R.id.iv_tag_count_arrow)
    void onTagCountClick() {
        dashboardItemClickListener.onItemClick(getAdapterPosition(), R.id.iv_tag_count_arrow);
    }

    @Override
    public void bindData(final int pos, BaseDataModel dataModel) {
        // Requires an ItemDetail model, otherwise ClassCastException. Each total is shown exactly
        // as String.valueOf renders it, with no grouping or currency formatting.
        ItemDetail itemDetail = (ItemDetail) dataModel;
        totalItemCount.setText(String.valueOf(itemDetail.getItemCount()));
        totalItemValue.setText(String.valueOf(itemDetail.getTotalValue()));
        totalFolderCount.setText(String.valueOf(itemDetail.getFolderCount()));
        totalTagCount.setText(String.valueOf(itemDetail.getTagCount()));
    }
}
