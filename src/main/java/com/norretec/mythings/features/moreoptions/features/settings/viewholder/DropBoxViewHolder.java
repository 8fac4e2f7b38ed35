/*
 * Shows the Dropbox account state in a settings row and reports taps on the whole item. bindData
 * writes the model's email when the model is a DropBox with a non-empty email, and otherwise
 * writes a fixed disconnected-status string, so the text is replaced on every bind. A tap sends
 * the adapter position and the dropbox_item id to the listener.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.moreoptions.features.settings.callback.SettingsItemClickListener;
import com.norretec.mythings.features.moreoptions.features.settings.model.DropBox;

/**
 * ViewHolder class for DropBox View Type in Settings
 */

public class DropBoxViewHolder extends BaseViewHolder<BaseDataModel> {
    private SettingsItemClickListener settingsItemClickListener;

    @BindView(R.id.dropbox_connected_status)
    TextView linkTextDropbox;

    public DropBoxViewHolder(View itemView, SettingsItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.settingsItemClickListener = listener;

    }

    @Override
    public void bindData(int position, BaseDataModel dataModel) {
        // For example, a DropBox with a null or empty email falls to the else branch, and so does
        // any model that is not a DropBox.
        if (dataModel instanceof DropBox && !TextUtils.isEmpty(((DropBox) dataModel).getEmail())) {
            linkTextDropbox.setText(((DropBox) dataModel).getEmail());
        } else {
            linkTextDropbox.setText(R.string.dropbox_disconnect_status);
        }
    }

    @OnClick(R.id.dropbox_item)
    void onDropBoxClicked() {
        if (settingsItemClickListener != null) {
            settingsItemClickListener.onItemClicked(getAdapterPosition(), R.id.dropbox_item);
        }
    }
}
