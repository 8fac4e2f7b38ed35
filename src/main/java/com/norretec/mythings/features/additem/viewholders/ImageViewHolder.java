/*
 * Shows one selectable image. bindData casts the model to Image and loads its path into a
 * rectangular image with a folder drawable as the default. It shows the red background and the
 * tick only while the model is selected. Row clicks go to the ItemClick callback with a null tag.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.Image;
import com.norretec.mythings.utils.UiUtils;

public class ImageViewHolder extends BaseViewHolder<BaseDataModel> {

    private ImageView albumImg;
    private View redBackground;
    private ImageView tickImg;
    private ItemClick<BaseDataModel> intrItemClick;

    public ImageViewHolder(View itemView, ItemClick<BaseDataModel> intrItemClick) {
        super(itemView);
        this.intrItemClick = intrItemClick;
        albumImg = itemView.findViewById(R.id.album_img);
        redBackground = itemView.findViewById(R.id.red_background);
        tickImg = itemView.findViewById(R.id.img_tick);
    }

    @Override
    public void bindData(int pos, BaseDataModel dataModel) {
        Image objImage = (Image) dataModel;
        UiUtils.setRectangularImage(context, albumImg, objImage.getPath(), R.drawable.folder_default_gray_museum);
        // Each branch sets both views, so a recycled holder never keeps the selection marks of the
        // row it showed before.
        if (objImage.isSelected()) {
            redBackground.setVisibility(View.VISIBLE);
            tickImg.setVisibility(View.VISIBLE);
        } else {
            redBackground.setVisibility(View.GONE);
            tickImg.setVisibility(View.GONE);
        }

        // Rebound on every bind, so the click carries this row's current model and position.
        itemView.setOnClickListener(view -> {
            if (intrItemClick != null) {
                intrItemClick.onItemClick(dataModel, pos, null, 0);
            }
        });
    }
}
