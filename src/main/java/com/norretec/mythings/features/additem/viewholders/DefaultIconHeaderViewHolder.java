/*
 * Displays a header row by binding txt_title through ButterKnife and writing the HeaderModel's
 * title into it on each bind.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.HeaderModel;

/**
 * viewholder class to display header text
 */

public class DefaultIconHeaderViewHolder extends BaseViewHolder<BaseDataModel> {

    @BindView(R.id.txt_title)
    TextView txtTitle;

    public DefaultIconHeaderViewHolder(View itemView) {
        super(itemView);
        // This call fills txtTitle through the generated binding, so it must run before bindData.
        // Any model other than HeaderModel then throws ClassCastException at the cast.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(int position, BaseDataModel dataModel) {
        HeaderModel headerViewModel = (HeaderModel) dataModel;
        txtTitle.setText(headerViewModel.getTitle());
    }
}
