/*
 * Shows tag names as RecyclerView rows in either a normal mode or an edit mode. In normal mode,
 * tapping a name reports onTagNameClick to the listener. In edit mode, each row shows a selection
 * icon, and tapping it slides the row's foreground left to reveal a delete button.
 * selectedDeletePos records the one revealed row; the click handlers update the tapped row
 * directly, and onBindViewHolder replays that state whenever rows are rebound. The listener
 * receives adapter positions for taps, renames and deletes.
 */
package com.norretec.mythings.features.tags.adapter;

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
import com.norretec.mythings.db.local.entity.TagEntity;

import java.util.List;

import timber.log.Timber;

public class TagsAdapter extends RecyclerView.Adapter<TagsAdapter.TagViewHolder>
{
    private LayoutInflater inflater;
    private List<TagEntity> tagEntityList;
    private TagSelectClickListener tagSelectClickListener;
    private boolean editMode;
    /**
     * Distance in whole pixels that a revealed row's foreground shifts left; the constructor
     * replaces the initial 0.
     */
    private int foregroundViewTransX = 0;
    /**
     * Adapter position of the row whose delete button is revealed, or -1 when no row is revealed.
     */
    private int selectedDeletePos = -1;

    public TagsAdapter(Context context, List<TagEntity> tagEntityList, TagSelectClickListener tagSelectClickListener) {
        inflater = LayoutInflater.from(context);
        this.tagEntityList = tagEntityList;
        this.tagSelectClickListener = tagSelectClickListener;
        foregroundViewTransX = context.getResources().getDimensionPixelOffset(R.dimen.dimen_70);
    }

    private void resetDeletePos() {
        selectedDeletePos = -1;
    }

    private boolean isEditMode() {
        return editMode;
    }

    /**
     * Leaving edit mode clears the revealed row, but nothing is notified here, so visible rows
     * keep their look until they are rebound.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if( !this.editMode ) {
            resetDeletePos();
        }
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TagViewHolder(inflater.inflate(R.layout.tags_row_item, parent, false));
    }

    @Override
    public void onBindViewHolder(TagViewHolder holder, int position) {
        // The position must lie within tagEntityList, which must not be null.
        holder.tvTags.setText(tagEntityList.get(position).getTagName());

        if(isEditMode()) {
            // Replays the reveal state on rebind. For example, with selectedDeletePos 2, row 2 is
            // shifted left by foregroundViewTransX and every other row sits at 0.
            if(position == selectedDeletePos) {
                holder.ivDelete.setVisibility(View.VISIBLE);
                holder.rlForeground.setTranslationX(-foregroundViewTransX);
            } else {
                holder.ivDelete.setVisibility(View.GONE);
                holder.ivSelection.setVisibility(View.VISIBLE);
                holder.rlForeground.setTranslationX(0);
            }
            // Re-enabled on each bind because onDeleteClick disables the button and holders are
            // recycled.
            holder.ivDelete.setEnabled(true);
            holder.ivSelection.setImageDrawable(ContextCompat.getDrawable(holder.ivSelection.getContext(), R.drawable.shape_square));
        } else {
            holder.ivSelection.setVisibility(View.GONE);
            holder.rlForeground.setTranslationX(0);
            holder.ivDelete.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return tagEntityList.size();
    }

    public void setTagEntityList(List<TagEntity> tagEntityList) {
        this.tagEntityList = tagEntityList;
        // All rows are redrawn; selectedDeletePos is left unchanged.
        notifyDataSetChanged();
    }

    class TagViewHolder extends RecyclerView.ViewHolder
    {

        @BindView(R.id.tv_tags)
        TextView tvTags;

        @BindView(R.id.iv_select_delete)
        ImageView ivSelection;

        @BindView(R.id.iv_delete)
        ImageView ivDelete;

        @BindView(R.id.rl_foreground)
        RelativeLayout rlForeground;

        TagViewHolder(View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The delete button starts hidden; onBindViewHolder sets the final state.
            ivDelete.setVisibility(View.GONE);
        }

        @OnClick(R.id.iv_select_delete)
        void onSelectClick() {
            Timber.d("On select " + isEditMode());

            if(isEditMode()) {

                int position = getAdapterPosition();

                // The previously revealed row is rebound so it collapses. For example, if row 1 is
                // revealed and row 4 is tapped, row 1 is notified and selectedDeletePos becomes 4.
                if (selectedDeletePos != -1 && selectedDeletePos != position) {
                    notifyItemChanged(selectedDeletePos);
                }

                selectedDeletePos = position;
                // This row is updated in place rather than through notifyItemChanged.
                ivSelection.setVisibility(View.GONE);
                ivDelete.setVisibility(View.VISIBLE);
                rlForeground.setTranslationX(-foregroundViewTransX);
            }
        }

        @OnClick(R.id.tv_tags)
        void onTagNameClick() {
            if(isEditMode()) {

                // Tapping the name of the revealed row collapses that row instead of starting a
                // rename.
                if( selectedDeletePos == getAdapterPosition() ) {
                    ivDelete.setVisibility(View.GONE);
                    rlForeground.setTranslationX(0);
                    ivSelection.setVisibility(View.VISIBLE);
                    resetDeletePos();
                } else {
                    tagSelectClickListener.onTagRename(getAdapterPosition());
                }

            } else {
                tagSelectClickListener.onTagNameClick(getAdapterPosition());
            }
        }

        @OnClick(R.id.iv_delete)
        void onDeleteClick(ImageView ivDelete) {
            Timber.d("On delete ");
            // Disabled so repeat taps cannot send further deletes before the list changes;
            // onBindViewHolder re-enables it.
            ivDelete.setEnabled(false);
            // Cleared before notifying the listener so the revealed state does not carry over to
            // whichever row takes this position next.
            resetDeletePos();
            tagSelectClickListener.onTagDelete(getAdapterPosition());
        }

        @OnClick(R.id.rl_foreground)
        void onForegroundViewClick() {
            if(isEditMode()) {
                ivDelete.setVisibility(View.GONE);
                rlForeground.setTranslationX(0);
                ivSelection.setVisibility(View.VISIBLE);
                // selectedDeletePos is cleared only when this row was the revealed one; tapping
                // another row's foreground leaves the revealed row's record intact.
                if( selectedDeletePos == getAdapterPosition() ) {
                    resetDeletePos();
                }
            }
        }
    }

    public interface TagSelectClickListener
    {
        void onTagNameClick(int pos);

        void onTagRename(int pos);

        void onTagDelete(int pos);
    }
}
