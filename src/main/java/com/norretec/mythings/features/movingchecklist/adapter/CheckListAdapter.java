/*
 * Shows a checklist of headers and items in one RecyclerView and hands the same list to a
 * sticky-header library through StickyHeaderHandler. Each entry's getItemType picks the view type:
 * 1 inflates an item row, and any other value inflates a header row. Both holder kinds extend
 * GenericViewHolder, whose bind receives the entry at the bound position. Item rows draw a check
 * image and a strikethrough from the item's state, and a click on an item row reports the row's
 * position to CheckListItemClickListener.
 */
package com.norretec.mythings.features.movingchecklist.adapter;

import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.brandongogetap.stickyheaders.exposed.StickyHeaderHandler;
import com.norretec.mythings.R;
import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.features.movingchecklist.callback.CheckListItemClickListener;
import com.norretec.mythings.features.movingchecklist.model.CheckListHeader;
import com.norretec.mythings.features.movingchecklist.model.CheckListItem;

import java.util.List;

public class CheckListAdapter extends RecyclerView.Adapter<CheckListAdapter.GenericViewHolder>
        implements StickyHeaderHandler {

    /**
     * Mixed list of headers and items; the positions in it are the same adapter positions the
     * click listener receives.
     */
    private List<BaseItemType> checkListEntities;
    private CheckListItemClickListener checkListItemClickListener;

    public CheckListAdapter(List<BaseItemType> checkListEntities, CheckListItemClickListener checkListItemClickListener) {
        this.checkListItemClickListener = checkListItemClickListener;
        this.checkListEntities = checkListEntities;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GenericViewHolder viewHolder;
        // Only type 1 maps to an item holder, so every other type, header entries included, gets a
        // header holder.
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131493019, parent, false);
            viewHolder = new CheckListItemViewHolder(view);
        } else {
            View view =
                    LayoutInflater.from(parent.getContext())
                            .inflate(2131493020, parent, false);
            viewHolder = new CheckListHeaderViewHolder(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position) {
        // bind is called on the raw GenericViewHolder, so each entry's runtime type must match the
        // holder created from its view type, or the cast into bind fails.
        holder.bind(checkListEntities.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return checkListEntities.size();
    }

    @Override
    public int getItemViewType(int position) {
        return checkListEntities.get(position).getItemType();
    }

    @Override
    public List<?> getAdapterData() {
        return checkListEntities;
    }

    /**
     * Lets onBindViewHolder call bind without knowing whether the row is an item or a header.
     */
    abstract static class GenericViewHolder<T> extends RecyclerView.ViewHolder {
        GenericViewHolder(View itemView) {
            super(itemView);

        }

        abstract void bind(T item, GenericViewHolder holder);
    }

    public class CheckListItemViewHolder extends GenericViewHolder<CheckListItem> implements View.OnClickListener {

        private TextView tvCheckList;
        private ImageView selectionImage;

        CheckListItemViewHolder(View itemView) {
            super(itemView);
            tvCheckList = itemView.findViewById(R.id.tv_check_list);
            selectionImage = itemView.findViewById(R.id.iv_selection);
            itemView.setOnClickListener(this);
        }

        @Override
        void bind(CheckListItem item, GenericViewHolder holder) {
            tvCheckList.setText(item.getTitle());
            itemView.setOnClickListener(this);
            // State is read through the item's index in the list, not from the item passed in. The cast in
            // setImageState assumes the entry at that position is a CheckListItem.
            setImageState(this, checkListEntities.indexOf(item));

        }

        @Override
        public void onClick(View view) {
            // Reports the current adapter position, which indexes checkListEntities.
            checkListItemClickListener.onCheckListItemClick(getAdapterPosition());
        }

        // State 0 is unchecked; any other state strikes the title through
        private void setImageState(CheckListItemViewHolder holder, int position) {
            CheckListItem checkListItem = (CheckListItem) checkListEntities.get(position);
            // State 2 and every other nonzero state both strike the title through but show
            // different images; state 1, for example, falls to the last branch.
            if (checkListItem.getState() == 0) {
                holder.selectionImage.setImageResource(2131231254);
                holder.tvCheckList.setText(checkListItem.getTitle());
                // Clearing only the strikethrough bit keeps any other paint flags, so a recycled
                // row that was struck out shows plain text again.
                holder.tvCheckList.setPaintFlags(holder.tvCheckList.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            } else if (checkListItem.getState() == 2) {
                holder.tvCheckList.setText(checkListItem.getTitle());
                holder.tvCheckList.setPaintFlags(holder.tvCheckList.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.selectionImage.setImageResource(2131231255);
            } else {
                holder.tvCheckList.setText(checkListItem.getTitle());
                holder.tvCheckList.setPaintFlags(holder.tvCheckList.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                holder.selectionImage.setImageResource(2131231256);
            }
        }
    }

    public class CheckListHeaderViewHolder extends GenericViewHolder<CheckListHeader> {

        private TextView tvHeader;

        CheckListHeaderViewHolder(View itemView) {
            super(itemView);
            tvHeader = itemView.findViewById(R.id.tv_check_header);
        }

        @Override
        void bind(CheckListHeader item, GenericViewHolder holder) {
            // Header rows show only their title and set no click listener.
            tvHeader.setText(item.getTitle());
        }
    }
}
