/*
 * Renders one entry in an item info list: a title, a primary info line with its label, an optional
 * secondary line, and the item-type image handled by UiUtils from the thumbnail path and leaf
 * flag. Each line pair is coloured according to its expiry flag. A tap on the dots icon reports
 * the holder's position to the adapter's listener.
 */
package com.norretec.mythings.features.dashboard.viewholder;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.dashboard.adapter.ItemInfoAdapter;
import com.norretec.mythings.features.dashboard.model.ItemInfoModel;
import com.norretec.mythings.utils.UiUtils;

public class ItemInfoViewHolder extends GenericViewHolder<ItemInfoModel> {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_primary_info)
    TextView tvPrimaryInfo;

    @BindView(R.id.tv_primary_info_label)
    TextView tvPrimaryInfoLabel;

    @BindView(R.id.tv_secondary_info_label)
    TextView tvSecondaryInfoLabel;

    @BindView(R.id.tv_secondary_info)
    TextView tvSecondaryInfo;

    @BindView(R.id.iv_item_type)
    ImageView ivItemType;

    /**
     * Fixed for the holder's lifetime. It decides at construction whether the secondary views are
     * made visible and at each bind whether they get text.
     */
    private boolean showSecondaryInfo;

    private ItemInfoAdapter.ItemClickListener itemClickListener;

    public ItemInfoViewHolder(View itemView, boolean showSecondaryInfo,
                              ItemInfoAdapter.ItemClickListener itemClickListener) {
        super(itemView);
        // Binding must come before the visibility calls below, which use the bound secondary
        // views.
        ButterKnife.bind(this, itemView);
        this.itemClickListener = itemClickListener;
        this.showSecondaryInfo = showSecondaryInfo;
        // This only switches the secondary views on; when the flag is false, their visibility
        // stays as the layout declares it.
        if (showSecondaryInfo) {
            tvSecondaryInfo.setVisibility(View.VISIBLE);
            tvSecondaryInfoLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void bind(final ItemInfoModel itemInfoModel) {
        tvTitle.setText(itemInfoModel.getName());
        // Both pairs are recoloured on every bind, in both branches, so a recycled row that showed
        // an expired entry is reset when reused. The secondary pair is recoloured even when its
        // text is not updated.
        setDateExpiredColor(tvPrimaryInfoLabel, tvPrimaryInfo, itemInfoModel.isPrimaryExpired());
        setDateExpiredColor(tvSecondaryInfoLabel, tvSecondaryInfo, itemInfoModel.isSecondaryExpired());
        tvPrimaryInfo.setText(itemInfoModel.getPrimaryInfo());
        tvPrimaryInfoLabel.setText(itemInfoModel.getPrimaryInfoLabel());
        // When secondary info is off, the secondary views keep whatever text they already held;
        // bind never changes it.
        if (showSecondaryInfo) {
            tvSecondaryInfo.setText(itemInfoModel.getSecondaryInfo());
            tvSecondaryInfoLabel.setText(itemInfoModel.getSecondaryInfoLabel());
        }
        final String thumbnailPath = itemInfoModel.getThumbnailUri();
        UiUtils.checkForDefaultNorretecFolders(thumbnailPath, itemInfoModel.isLeafItem(), ivItemType);
    }

    @OnClick(R.id.iv_dots)
    void onClick() {
        // The position is read at tap time, so it reflects the row's current place in the adapter.
        itemClickListener.onItemClick(getAdapterPosition());
    }

    /**
     * Both views of a pair always get the same colour: one colour resource when isExpired is true
     * and the other otherwise. tvPrimaryInfo only supplies the context for resolving the colour,
     * for either pair.
     */
    private void setDateExpiredColor(TextView infoTextLabel, TextView infoText, boolean isExpired) {
        if (isExpired) {
            infoText.setTextColor(ContextCompat.getColor(tvPrimaryInfo.getContext(), 2131099821));
            infoTextLabel.setTextColor(ContextCompat.getColor(tvPrimaryInfo.getContext(), 2131099821));
        } else {
            infoText.setTextColor(ContextCompat.getColor(tvPrimaryInfo.getContext(), 2131099859));
            infoTextLabel.setTextColor(ContextCompat.getColor(tvPrimaryInfo.getContext(), 2131099859));
        }
    }
}
