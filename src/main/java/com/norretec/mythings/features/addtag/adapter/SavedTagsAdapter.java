/*
 * Shows the saved tags as rows in one of two modes. In normal mode, each row's selection icon
 * toggles whether the tag is added, and the change is reported through onTagSelect or
 * onTagDeselect. In delete mode the icon is a bin; tapping it slides that row's foreground left to
 * show a delete button, and tapping the name asks for a rename. selectedDeletePos records the one
 * row that is open, and onBindViewHolder redraws each row from deleteMode, that position and the
 * tag's isAdded flag. Because of this, the listener has to update the model for a rebind to keep
 * the icon that selectItem set.
 */
package com.norretec.mythings.features.addtag.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.addtag.model.TagEntityModel;

import java.util.List;

import timber.log.Timber;

public class SavedTagsAdapter extends RecyclerView.Adapter<SavedTagsAdapter.SavedTagViewHolder> {

    /**
     * This is the distance, in pixels, that an open row's foreground slides left, read from a
     * dimension resource in the constructor.
     */
    private int foregroundViewTransX = 0;
    private List<TagEntityModel> tagEntityList;
    private LayoutInflater inflater;
    private TagSelectClickListener tagSelectClickListener;
    /**
     * At most one row is open for deletion at a time, and NO_POSITION means no row is open.
     */
    private int selectedDeletePos = RecyclerView.NO_POSITION;
    private boolean deleteMode;

    public SavedTagsAdapter(Context c, List<TagEntityModel> tagEntityList, TagSelectClickListener tagSelectClickListener) {
        inflater = LayoutInflater.from(c);
        this.tagEntityList = tagEntityList;
        this.tagSelectClickListener = tagSelectClickListener;
        this.foregroundViewTransX = c.getResources().getDimensionPixelOffset(R.dimen.ten_and_half_margin);
    }

    public void setTagEntityList(List<TagEntityModel> tagEntityList) {
        this.tagEntityList = tagEntityList;
        notifyDataSetChanged();
    }

    public void resetDeletePos() {
        selectedDeletePos = RecyclerView.NO_POSITION;
    }

    private boolean isDeleteMode() {
        return deleteMode;
    }

    /**
     * Leaving delete mode clears the open row, but this method does not notify the adapter, so
     * rows are redrawn only when the caller notifies.
     */
    public void setDeleteMode(boolean deleteMode) {
        this.deleteMode = deleteMode;
        if (!this.deleteMode) {
            resetDeletePos();
        }
    }

    @Override
    public SavedTagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SavedTagViewHolder(inflater.inflate(R.layout.item_sort, parent, false));
    }

    @Override
    public void onBindViewHolder(SavedTagViewHolder holder, int position) {
        holder.tvTags.setText(tagEntityList.get(position).getTagName());
        if (isDeleteMode()) {
            // If selectedDeletePos is 3, row 3 binds with the delete button showing and the
            // foreground moved to -foregroundViewTransX, while every other row binds with its bin
            // icon and no offset.
            if (position == selectedDeletePos) {
                holder.ivDelete.setVisibility(View.VISIBLE);
                holder.ivSelection.setVisibility(View.GONE);
                holder.rlForegroundView.setTranslationX(-foregroundViewTransX);
            } else {
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivSelection.setVisibility(View.VISIBLE);
                holder.rlForegroundView.setTranslationX(0);
            }
            // This re-enables the delete button because onDeleteClick disables it, and a recycled
            // holder would otherwise stay disabled.
            holder.ivDelete.setEnabled(true);
            holder.ivSelection.setImageDrawable(ContextCompat.getDrawable(holder.ivSelection.getContext(), R.drawable.cn_ic_red_bin));
        } else {
            // Any slide left over from delete mode is cleared here, since a holder recycled from
            // an open row still carries its translation.
            holder.rlForegroundView.setTranslationX(0);
            holder.ivSelection.setVisibility(View.VISIBLE);
            holder.ivDelete.setVisibility(View.GONE);
            if (!isAdded(position))
                holder.ivSelection.setImageDrawable(ContextCompat.getDrawable(holder.ivSelection.getContext(), R.drawable.cn_ic_select_unactive));
            else
                holder.ivSelection.setImageDrawable(ContextCompat.getDrawable(holder.ivSelection.getContext(), R.drawable.cn_ic_select_saved));
        }

    }

    @Override
    public int getItemCount() {
        return tagEntityList.size();
    }

    private boolean isAdded(int position) {
        return tagEntityList.get(position).isAdded();
    }

    class SavedTagViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tvSortTags)
        TextView tvTags;
        @BindView(R.id.ivSortSelection)
        ImageView ivSelection;
        @BindView(R.id.ivSortDelete)
        ImageView ivDelete;
        @BindView(R.id.rlForegroundView)
        RelativeLayout rlForegroundView;
        @BindView(R.id.rlBackgroundViewSort)
        RelativeLayout flBackgroundView;

        SavedTagViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            // The delete button starts hidden, and onBindViewHolder sets its visibility again on
            // every bind.
            ivDelete.setVisibility(View.GONE);
        }

        @OnClick(R.id.ivSortSelection)
        void onSelectClick() {
            selectItem(getAdapterPosition(), ivSelection);
        }

        /**
         * The position is passed in so the handler can compare it with selectedDeletePos and pass
         * it to the listener.
         */
        private void selectItem(int position, ImageView ivSelection) {
            if (!isDeleteMode()) {
                if (!isAdded(position)) {
                    tagSelectClickListener.onTagSelect(position);
                    // The icon is switched straight away without notifying the adapter, so the new
                    // state shows before any rebind.
                    ivSelection.setImageDrawable(
                            ContextCompat.getDrawable(ivSelection.getContext(), R.drawable.cn_ic_select_saved));
                } else {
                    tagSelectClickListener.onTagDeselect(position);
                    ivSelection.setImageDrawable(
                            ContextCompat.getDrawable(ivSelection.getContext(), R.drawable.cn_ic_select_unactive));
                }
            } else {
                // If row 2 is open and row 5 is tapped, row 2 is rebound. Because
                // selectedDeletePos is already 5 when that rebind runs, row 2 is drawn closed with
                // no offset.
                if (selectedDeletePos != RecyclerView.NO_POSITION && selectedDeletePos != position) {
                    notifyItemChanged(selectedDeletePos);
                }
                selectedDeletePos = position;
                ivSelection.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                rlForegroundView.setTranslationX(-foregroundViewTransX);
            }
        }

        @OnClick(R.id.tvSortTags)
        void onTagNameClick() {
            if (isDeleteMode()) {
                // A name tap does nothing in normal mode and asks for a rename only in delete
                // mode.
                tagSelectClickListener.onTagRename(getAdapterPosition());
            }
        }

        @OnClick(R.id.ivSortDelete)
        void onDeleteClick(ImageView view) {
            Timber.d("On delete ");
            // Disabling the delete button blocks repeated delete taps until the button is enabled
            // again on the next bind.
            view.setEnabled(false);
            tagSelectClickListener.onTagDelete(getAdapterPosition());
        }

        @OnClick(R.id.rlForegroundView)
        void onForegroundViewClick() {
            // Only this row's views slide back, and selectedDeletePos keeps its value, so a later
            // rebind of this row draws it open again.
            if (isDeleteMode()) {
                ivSelection.setVisibility(View.VISIBLE);
                ivDelete.setVisibility(View.GONE);
                rlForegroundView.setTranslationX(0);
            }
        }
    }

    /**
     * Every callback receives the row's adapter position, and this adapter never changes the list
     * or the isAdded flags itself.
     */
    public interface TagSelectClickListener {
        void onTagSelect(int position);

        void onTagDeselect(int position);

        void onTagRename(int position);

        void onTagDelete(int position);
    }
}
