/*
 * Shows the remaining-item text and a circular progress bar, both taken from an ItemRemaining
 * model.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.dashboard.model.ItemRemaining;

public class ItemRemainingViewHolder extends BaseViewHolder<BaseDataModel> {

    /**
     * Bound by a numeric resource id rather than an R.id constant. The binding class uses the same
     * number, so both places must change together.
     */
    @BindView(2131362620)
    TextView item;

    @BindView(R.id.circular_progress_bar)
    CircularProgressBar circularProgressBar;

    public ItemRemainingViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bindData(final int pos, BaseDataModel dataModel) {
        // Requires an ItemRemaining model, otherwise ClassCastException. The bar animates to the
        // new progress on each bind rather than jumping to it.
        ItemRemaining itemRemaining = (ItemRemaining) dataModel;
        item.setText(itemRemaining.getRemainingItems());
        circularProgressBar.setProgressWithAnimation(itemRemaining.getProgress());
    }
}
