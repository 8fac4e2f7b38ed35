/*
 * Shows a lending record's borrower name and lent date in the add-item list, hiding each row when
 * its value is missing, and sends a tap on the whole item to ItemClick with the bound model and
 * position.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.model.LendingInfo;
import com.norretec.mythings.utils.Utils;

public class LendingDetailsViewHolder extends BaseViewHolder<BaseDataModel> {
    @BindView(R.id.rlt_lending_info)
    RelativeLayout lendingInfoRl;
    @BindView(R.id.txt_borrowername)
    TextView txtBorrower;
    @BindView(R.id.txt_lentdate)
    TextView txtLentDate;
    @BindView(R.id.ll_borrower)
    LinearLayout borrowerLl;
    @BindView(R.id.ll_lent)
    LinearLayout lentLl;
    private ItemClick<BaseDataModel> intrItemClick;

    public LendingDetailsViewHolder(View itemView, ItemClick<BaseDataModel> itemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        intrItemClick = itemClick;
    }

    @Override
    public void bindData(int position, BaseDataModel dataModel) {
        // The adapter must pass a LendingInfo here; other model types throw ClassCastException.
        LendingInfo lendingInfo = (LendingInfo) dataModel;
        setLendingDetails(lendingInfo);
        // The listener is replaced at each bind, so a recycled holder reports its current model
        // and position; with a null callback the tap does nothing.
        itemView.setOnClickListener(view -> {
            if (intrItemClick != null)
                intrItemClick.onItemClick(dataModel, position, null, 0);
        });
    }

    private void setLendingDetails(LendingInfo lendingInfo) {
        // A null record leaves every view as the previous binding left it.
        if (lendingInfo != null) {
            if (!TextUtils.isEmpty(lendingInfo.getBorrowerName())) {
                txtBorrower.setText(lendingInfo.getBorrowerName());
                borrowerLl.setVisibility(View.VISIBLE);
            } else {
                borrowerLl.setVisibility(View.GONE);
            }
            // A lent date of 0 means unset and hides the lent row.
            if (lendingInfo.getLentDate() != 0) {
                txtLentDate.setText(Utils.getDate(lendingInfo.getLentDate()));
                lentLl.setVisibility(View.VISIBLE);
            } else {
                lentLl.setVisibility(View.GONE);
            }
        }
    }
}
