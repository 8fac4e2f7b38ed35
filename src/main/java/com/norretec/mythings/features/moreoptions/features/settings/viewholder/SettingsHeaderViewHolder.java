/*
 * Shows a section title in the settings list. The header view is bound through ButterKnife, and
 * bindData copies the title only from SettingsHeader models.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.moreoptions.features.settings.model.SettingsHeader;

/**
 * ViewHolder class for SettingsHeader View Type in Settings
 */

public class SettingsHeaderViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(R.id.settings_header)
    TextView settingsHeader;

    /**
     * Takes no listener, so header rows do not react to taps.
     */
    public SettingsHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int position, BaseDataModel dataModel) {
        // Any other model leaves the previous text on a recycled holder.
        if (dataModel instanceof SettingsHeader) {
            SettingsHeader settingsHeaderModel = (SettingsHeader) dataModel;
            settingsHeader.setText(settingsHeaderModel.getTitle());
        }
    }
}
