/*
 * Shows the text of a VersionInfo row in the appVersion view. Views are bound in the constructor,
 * so the field is set before any bindData call.
 */
package com.norretec.mythings.features.moreoptions.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.moreoptions.model.VersionInfo;

public class VersionInfoViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(R.id.appVersion)
    TextView appVersion;

    public VersionInfoViewHolder( View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel) {
            // Only VersionInfo models may reach this holder; any other model fails the cast.
            final VersionInfo versionInfo = (VersionInfo) baseDataModel;
            appVersion.setText(versionInfo.getVersion());
    }

}
