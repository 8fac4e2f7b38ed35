/*
 * Binds one image cell in a grid. The image comes from a drawable resource when the model's path
 * resolves to one, and otherwise from a rounded-corner loader. In edit mode a selection marker is
 * laid over the cell. Selection state is a list of adapter positions that the caller owns and
 * passes in at construction; this holder only reads it. Taps on the cell go to itemClick, taps on
 * the marker go to previewGridItemClickListener with the marker's view id, and a long press on the
 * picture asks onStartDragListener to start a drag for this holder.
 */
package com.norretec.mythings.features.additem.viewholders;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.callback.ItemClick;
import com.norretec.mythings.features.additem.callback.PreviewGridItemClickListener;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.Image;
import com.norretec.mythings.features.home.helper.OnStartDragListener;
import com.norretec.mythings.utils.UiUtils;

import java.util.List;

public class ItemImageGridViewholder extends ItemGridImageBaseViewHolder<BaseDataModel> {

    @BindView(R.id.img_picture)
    ImageView pictureImg;
    @BindView(R.id.img_view_selection)
    ImageView ivSelection;
    private PreviewGridItemClickListener previewGridItemClickListener;
    private OnStartDragListener onStartDragListener;
    private boolean isEditMode;
    /**
     * Selected adapter positions, shared by reference with the creator, so changes made there
     * appear at the next bind.
     */
    private List<Integer> selection;
    private ItemClick<BaseDataModel> itemClick;

    public ItemImageGridViewholder(View itemView, ItemClick<BaseDataModel> itemClick, OnStartDragListener onStartDragListener, PreviewGridItemClickListener previewGridItemClickListener, boolean isEditMode, List<Integer> selection) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.previewGridItemClickListener = previewGridItemClickListener;
        this.itemClick = itemClick;
        this.onStartDragListener = onStartDragListener;
        this.isEditMode = isEditMode;
        this.selection = selection;

    }

    /**
     * The binding class attaches this to the selection marker through a debouncing listener.
     */
    @OnClick
    void onSelectionClick() {
        // Uses the live adapter position rather than the pos captured at bind time, so the report
        // stays correct after items move.
        if (previewGridItemClickListener != null)
            previewGridItemClickListener.onItemClick(R.id.img_view_selection, getAdapterPosition());
    }

    /**
     * For example, with selection [0, 3] and pos 3 the selected icon is shown, and with pos 2 the
     * unselected one. Outside edit mode the marker is hidden and the list is not read.
     */
    private void setSelectionImage(int pos) {
        if (isEditMode) {
            ivSelection.setVisibility(View.VISIBLE);
            if (selection.contains(pos)) {
                ivSelection.setImageDrawable(ContextCompat.getDrawable(ivSelection.getContext(), R.drawable.ic_selected_icon));
            } else {
                ivSelection.setImageDrawable(ContextCompat.getDrawable(ivSelection.getContext(), R.drawable.ic_unselected_icon));
            }
        } else {
            ivSelection.setVisibility(View.GONE);
        }
    }

    /**
     * Only the picture view gets the long-press listener. Returning true consumes the event, so a
     * long press starts a drag and nothing else.
     */
    private void registerOnLongClickListener(ItemImageGridViewholder itemImageGridViewholder) {
        itemImageGridViewholder.pictureImg.setOnLongClickListener(view -> {
            onStartDragListener.onStartDrag(itemImageGridViewholder);
            return true;
        });
    }

    @Override
    public void bindData(int pos, BaseDataModel baseDataModel, boolean isEditMode) {

        // The adapter must route only Image models here; any other BaseDataModel throws
        // ClassCastException.
        Image image = (Image) baseDataModel;

        // Stored before setSelectionImage reads it, so the bind-time mode replaces the value given
        // to the constructor.
        this.isEditMode = isEditMode;
        int resId = UiUtils.getDrawableResId(pictureImg.getContext(), image.getPath());
        // Android uses 0 as "no resource id", so in that case the path is handed to the
        // rounded-image loader instead.
        if (resId == 0) {
            UiUtils.setRectangularRoundedImageWithCornerRadius(
                    context, pictureImg, image.getPath(), R.drawable.bg_rounded_picture);

        } else {
            pictureImg.setImageResource(resId);
        }

        setSelectionImage(pos);

        // Re-set on every bind so the lambda captures this bind's model and pos.
        view.setOnClickListener(view -> {
            if (itemClick != null) itemClick.onItemClick(baseDataModel, pos, "", 0);
        });

        registerOnLongClickListener(this);
    }
}
