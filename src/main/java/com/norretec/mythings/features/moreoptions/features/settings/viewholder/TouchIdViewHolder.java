/*
 * Mirrors an int touch-id status onto a switch in a settings row and reports the switch's changes.
 * bindData maps the status to checked and clickable states. Every checked-state change, whether
 * made by the user or by bindData, reaches onUseTouchIdClicked and then the listener's
 * onTouchIdClicked with the adapter position and the new state.
 */
package com.norretec.mythings.features.moreoptions.features.settings.viewholder;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.moreoptions.features.settings.callback.SettingsItemClickListener;
import com.norretec.mythings.features.moreoptions.features.settings.model.TouchId;

/**
 * ViewHolder class for Touch Id View Type in MoreOptions
 */

public class TouchIdViewHolder extends BaseViewHolder<BaseDataModel> {
    private SettingsItemClickListener settingsItemClickListener;

    @BindView(R.id.touch_id_switch)
    Switch touchIdStatus;

    public TouchIdViewHolder(View itemView, SettingsItemClickListener listener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.settingsItemClickListener = listener;

    }

    @Override
    public void bindData(int position, BaseDataModel dataModel) {
        // Casts without a check, so the model must be a TouchId. Any status other than 1, 2 or 3,
        // such as the default 0, leaves the switch exactly as it was.
        TouchId touchId = (TouchId) dataModel;

        // 1: switch on, 2: switch off, 3: switch off and not clickable
        if (touchId.isTouchIdStatus() == 1) {
            touchIdStatus.setClickable(true);
            // setChecked is called only when the state really changes, so a switch that is already
            // on reports nothing to the listener.
            if (!touchIdStatus.isChecked()) {
                touchIdStatus.setChecked(true);
            }
        } else if (touchId.isTouchIdStatus() == 2) {
            touchIdStatus.setClickable(true);
            if (touchIdStatus.isChecked()) {
                touchIdStatus.setChecked(false);
            }
        } else if (touchId.isTouchIdStatus() == 3) {
            // Unlike the first two branches, this unchecks without a guard, so a switch that was
            // on still reports false to the listener before it is made unclickable.
            touchIdStatus.setChecked(false);
            touchIdStatus.setClickable(false);
        }
    }

    @OnCheckedChanged(R.id.touch_id_switch)
    void onUseTouchIdClicked(CompoundButton button, boolean isChecked) {
        if (settingsItemClickListener != null) {
            settingsItemClickListener.onTouchIdClicked(getAdapterPosition(), isChecked);
        }
    }
}
