/*
 * Shows the current sort order text in a settings row. When the row layout is tapped, it passes
 * the adapter position and a point derived from the text view to the listener's onOrderClicked.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.moreoptions.features.settings.callback.SettingsItemClickListener;
import com.norretec.mythings.features.moreoptions.features.settings.model.SortOrder;

/**
 * ViewHolder class for Sort Order View Type in Settings
 */

public class SortOrderViewHolder extends BaseViewHolder<BaseDataModel> {
    private SettingsItemClickListener settingsItemClickListener;

    @BindView(R.id.sort_order_text)
    TextView textOrder;

    public SortOrderViewHolder(View itemView, SettingsItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.settingsItemClickListener = listener;

    }

    @Override
    public void bindData(int position, BaseDataModel dataModel) {
        // Casts without a check, so the model must be a SortOrder.
        SortOrder sortOrder = (SortOrder) dataModel;
        textOrder.setText(sortOrder.getSortOrder());
    }

    @OnClick(R.id.sort_order_layout)
    void onOrderClicked() {
        if (settingsItemClickListener != null) {
            // x and y are truncated to int before twice the row height is added. For example, x
            // 32.7, y 10.4 and a height of 56 give (32, 10 + 112 = 122).
            settingsItemClickListener.onOrderClicked(getAdapterPosition(), (int) textOrder.getX(), (int) textOrder.getY() + itemView.getHeight() * 2);
        }
    }
}
