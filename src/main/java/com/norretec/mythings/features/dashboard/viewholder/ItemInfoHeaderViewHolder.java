/*
 * Shows a header line in the item info list by copying the text from an ItemInfoHeader. Unlike the
 * dashboard holders, it receives a typed model through bind, so no cast is needed.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.dashboard.model.ItemInfoHeader;

public class ItemInfoHeaderViewHolder extends GenericViewHolder<ItemInfoHeader> {

    @BindView(R.id.tv_header)
    TextView tvHeader;

    public ItemInfoHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(final ItemInfoHeader itemHeader) {
        tvHeader.setText(itemHeader.getHeaderText());
    }
}
