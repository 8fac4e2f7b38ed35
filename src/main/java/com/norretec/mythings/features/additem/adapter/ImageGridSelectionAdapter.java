/*
 * Shows a grid of image entries in a RecyclerView where the literal entry "Add Photos" becomes an
 * add-photo tile and every other entry becomes a picture tile. In edit mode each picture tile
 * shows a selection icon chosen by whether its position is in the shared selection list. Both
 * holders report taps through ItemClickListener, and the adapter itself never changes the
 * selection.
 */
package com.norretec.mythings.features.additem.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.utils.UiUtils;

import java.util.List;

public class ImageGridSelectionAdapter extends RecyclerView.Adapter<BaseViewHolder> {
    private List<String> imageList;
    private ItemClickListener itemClickListener;
    private boolean isEditMode;
    /**
     * Positions of selected tiles, shared by reference with the caller. The adapter only reads it,
     * so the caller must update it and notify the adapter for the icons to change.
     */
    private List<Integer> selection;

    public interface ItemClickListener {
        /**
         * imageType carries the id of the tapped view, either the selection icon or the add-photo
         * image, so one listener can tell the two tiles apart.
         */
        void onItemClick(int imageType, int position);
    }

    public ImageGridSelectionAdapter(List<String> imageList, ItemClickListener itemClickListener, List<Integer> selection, boolean isEditMode) {
        this.imageList = imageList;
        this.itemClickListener = itemClickListener;
        this.selection = selection;
        this.isEditMode = isEditMode;
    }

    public void setEditMode(boolean isEditMode) {
        this.isEditMode = isEditMode;
        // A full rebind is needed because each picture tile shows or hides its selection icon from
        // this flag in bindData.
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        // Type 1 is a picture tile; any other value, which in practice is 2 from getItemViewType,
        // builds the add-photo tile.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493084, parent, false);
            viewHolder = new ItemImageGridViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493015, parent, false);
            viewHolder = new AddPhotoViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(position, imageList.get(position));
    }

    @Override
    public int getItemCount() {
        return imageList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, the list ["a.jpg", "Add Photos"] yields types 1 and 2.
        return "Add Photos".equals(imageList.get(position)) ? 2 : 1;
    }

    public class ItemImageGridViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.item_grid_img_selection)
        ImageView ivSelection;
        @BindView(R.id.item_grid_img_picture)
        ImageView pictureImg;

        ItemImageGridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_grid_img_selection)
        void onSelectionClick() {
            // getAdapterPosition gives the position at tap time rather than the bound pos, and it
            // can be RecyclerView.NO_POSITION (-1) while the list is being updated.
            itemClickListener.onItemClick(R.id.item_grid_img_selection, getAdapterPosition());
        }

        @Override
        public void bindData(int pos, String path) {
            int resId = UiUtils.getDrawableResId(pictureImg.getContext(), path);
            // When getDrawableResId yields 0, the path is loaded through the rounded-image helper;
            // any other value is used directly as a drawable resource id.
            if (resId == 0) {
                UiUtils.setRectangularRoundedImageWithCornerRadius(context, pictureImg, path, 2131231320);
            } else {
                pictureImg.setImageResource(resId);
            }
            setSelectionImage(pos);
        }

        private void setSelectionImage(int pos) {
            if (isEditMode) {
                ivSelection.setVisibility(View.VISIBLE);
                // contains boxes pos to an Integer and compares by value, so the list must hold
                // adapter positions.
                if (selection.contains(pos)) {
                    ivSelection.setImageDrawable(ContextCompat.getDrawable(ivSelection.getContext(), 2131231255));
                } else {
                    ivSelection.setImageDrawable(ContextCompat.getDrawable(ivSelection.getContext(), 2131231257));
                }
            } else {
                ivSelection.setVisibility(View.GONE);
            }
        }
    }

    public class AddPhotoViewHolder extends BaseViewHolder<String> {
        @BindView(R.id.item_grid_add_photo_img)
        ImageView ivAddView;

        AddPhotoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.item_grid_add_photo_img)
        void onAddPhotoClick() {
            itemClickListener.onItemClick(R.id.item_grid_add_photo_img, getAdapterPosition());
        }

        @Override
        public void bindData(int pos, String dataModel) {
            // The entry string is ignored, and every add-photo tile shows the same drawable.
            ivAddView.setImageDrawable(ContextCompat.getDrawable(ivAddView.getContext(), 2131230983));
        }
    }
}
