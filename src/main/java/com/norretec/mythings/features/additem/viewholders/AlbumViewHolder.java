/*
 * Shows one album in a list. bindData casts the model to Album, sets the album name, and loads the
 * cover into a rounded rectangular image with the folder_default_gray_museum drawable as the
 * default. Clicks on the row go to the ItemClick callback.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.model.Album;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.utils.UiUtils;

public class AlbumViewHolder extends BaseViewHolder<BaseDataModel> {

    private TextView albumTxt;
    private ImageView albumImg;
    private ItemClick<BaseDataModel> intrItemClick;

    public AlbumViewHolder(View itemView, ItemClick<BaseDataModel> intrItemClick) {
        super(itemView);
        this.intrItemClick = intrItemClick;
        albumTxt = itemView.findViewById(R.id.album_txt);
        albumImg = itemView.findViewById(R.id.album_img);
    }

    @Override
    public void bindData(int pos, BaseDataModel dataModel) {
        // Non-Album models fail here with ClassCastException.
        Album objAlbum = (Album) dataModel;
        albumTxt.setText(objAlbum.getName());
        UiUtils.setRectangularRoundedImageWithCornerRadius(albumImg.getContext(), albumImg, objAlbum.getCover(), R.drawable.folder_default_gray_museum);

        // The listener is replaced on every bind, so a recycled holder reports the current model
        // and position rather than those of its previous row. Null is passed as the tag.
        itemView.setOnClickListener(view -> {
            if (intrItemClick != null) {
                intrItemClick.onItemClick(dataModel, pos, null, 0);
            }
        });
    }
}
