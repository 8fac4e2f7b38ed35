/*
 * Shows a passcode status text in a settings row and reports taps on the row layout. bindData
 * casts the model straight to Passcode and sets its status text. A tap sends the adapter position
 * and the layout's id to the listener.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewholder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.moreoptions.features.settings.callback.SettingsItemClickListener;
import com.norretec.mythings.features.moreoptions.features.settings.model.Passcode;

/**
 * ViewHolder class for Pass code View Type in MoreOptions
 */

public class PasscodeViewHolder extends BaseViewHolder<BaseDataModel> {
    private SettingsItemClickListener itemClickListener;

    @BindView(R.id.setting_passcode_layout)
    RelativeLayout passcodeLayout;

    @BindView(R.id.passcode_status)
    TextView passcodeStatus;

    public PasscodeViewHolder(View itemView, SettingsItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.itemClickListener = listener;

    }

    @Override
    public void bindData(int position, BaseDataModel dataModel) {
        // The caller must pass a Passcode here, because any other model type makes this cast throw
        // ClassCastException.
        Passcode model = (Passcode) dataModel;
        passcodeStatus.setText(model.getStatus());
    }

    @OnClick(R.id.setting_passcode_layout)
    void onPasscodeClicked() {
        if (itemClickListener != null) {
            // passcodeLayout.getId() is the setting_passcode_layout id, since the binding takes
            // this field from that view.
            itemClickListener.onItemClicked(getAdapterPosition(), passcodeLayout.getId());
        }
    }
}
