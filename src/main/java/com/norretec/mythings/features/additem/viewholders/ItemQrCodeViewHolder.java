/*
 * Binds the label row. When the model carries a label model, the custom label view is filled and
 * shown together with the unlink text, and the link text is hidden. A link tap reports the model
 * with a null tag. An unlink tap first hides the label view and restores the link text, then
 * reports the model with tag "TAG_UNLINK".
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.custom.NorretecLabelCustomView;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.QrModel;
import com.norretec.mythings.model.NorretecLabelModel;

public class ItemQrCodeViewHolder extends BaseViewHolder<BaseDataModel> {
    @BindView(com.norretec.mythings.R.id.tv_link_norretec_qr_label)
    TextView tvLinkNorretecQrLabel;
    @BindView(com.norretec.mythings.R.id.view_norretec_qr_label)
    NorretecLabelCustomView norretecLabelCustomView;
    @BindView(com.norretec.mythings.R.id.tv_unlink_norretec_qr_label)
    TextView tvUnLinkNorretecQrLabel;
    private ItemClick<BaseDataModel> intrItemClick;

    public ItemQrCodeViewHolder(View itemView, ItemClick<BaseDataModel> intrItemClick) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.intrItemClick = intrItemClick;
    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel) {
        QrModel itemQrCode = (QrModel) baseDataModel;
        NorretecLabelModel norretecLabelModel = itemQrCode.getNorretecLabelModel();
        // Only the non-null case changes visibilities; with a null label this bind leaves them as
        // they are.
        if (norretecLabelModel != null) {
            this.norretecLabelCustomView.setVisibility(View.VISIBLE);
            this.norretecLabelCustomView.setNorretecLabel(norretecLabelModel);
            this.tvLinkNorretecQrLabel.setVisibility(View.GONE);
            this.tvUnLinkNorretecQrLabel.setVisibility(View.VISIBLE);
        }
        // Listeners are replaced on every bind so their lambdas capture this bind's model and pos.
        tvLinkNorretecQrLabel.setOnClickListener(view -> {
            if (intrItemClick != null) intrItemClick.onItemClick(baseDataModel, pos, null, 0);
        });
        tvUnLinkNorretecQrLabel.setOnClickListener(v -> {
            // The views are switched before the callback runs, and this holder does not change the
            // model itself.
            this.norretecLabelCustomView.setVisibility(View.GONE);
            this.tvLinkNorretecQrLabel.setVisibility(View.VISIBLE);
            this.tvUnLinkNorretecQrLabel.setVisibility(View.GONE);
            if (intrItemClick != null)
                intrItemClick.onItemClick(baseDataModel, pos, "TAG_UNLINK", 0);
        });
    }
}
