package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.ImageView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.Image;
import com.norretec.mythings.utils.UiUtils;

/**
 * viewholder class to show a selected image preview
 */

public class ImagePreviewViewHolder extends BaseViewHolder<BaseDataModel> {

    private ImageView pictureImg;
    private ItemClick<BaseDataModel> itemClick;
    private View bgView; //background shown behind the selected image

    public ImagePreviewViewHolder(View itemView, ItemClick<BaseDataModel> itemClick) {
        super(itemView);
        this.itemClick = itemClick;
        pictureImg = itemView.findViewById(R.id.picture);
        bgView = itemView.findViewById(R.id.tag_bg_view);
    }

    @Override
    public void bindData(int pos, BaseDataModel dataModel) {

        Image objImage = (Image) dataModel;
        // The selected flag is cleared here, so the background shows on this bind only and is
        // hidden on the next rebind.
        if (objImage.isSelected()) {
            objImage.setSelected(false);
            bgView.setVisibility(View.VISIBLE);
        } else {
            bgView.setVisibility(View.GONE);
        }

        //checking if the image is default icon present in drawable
        int resId = UiUtils.getDrawableResId(pictureImg.getContext(), objImage.getPath());
        if (resId == 0) {
            //loading the image from its path
            UiUtils.setRectangularRoundedImageWithCornerRadius(context, pictureImg, objImage
                    .getPath(), R.drawable.photo_default_museum);
        } else { //image is default icon then there is no need to load it from its path
            pictureImg.setImageResource(resId);
        }

        // view is the cached root, the same view as itemView. The listener is replaced on each
        // bind, so taps report this position.
        view.setOnClickListener(view -> {
            if (itemClick != null) {
                itemClick.onItemClick(dataModel, pos, "", 0);
            }
        });
    }
}
