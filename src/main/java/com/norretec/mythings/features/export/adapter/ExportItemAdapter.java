/*
 * Shows a list of BaseItemType entries in a RecyclerView, where each entry's item type picks a
 * header, a selectable node row or a footer. Node rows display the name, a type icon set through
 * UiUtils, and a selection icon chosen by whether the row's adapter position is in selectedList.
 * Tapping the row or its icon swaps that icon and hands the position and NodeModel to the
 * ItemClickListener. The adapter never edits selectedList itself.
 */
package com.norretec.mythings.features.export.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.norretec.mythings.R;
import com.norretec.mythings.features.export.viewholder.FooterViewHolder;
import com.norretec.mythings.features.export.viewholder.GenericViewHolder;
import com.norretec.mythings.features.export.viewholder.HeaderViewHolder;
import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.utils.UiUtils;

import java.util.List;

public class ExportItemAdapter extends RecyclerView.Adapter<GenericViewHolder> {
    private LayoutInflater inflater;
    private List<BaseItemType> baseItemTypeList;
    private ItemClickListener itemClickListener;
    /**
     * Holds adapter positions, not items. It is the caller's own list, so edits made there show on
     * the next bind.
     */
    private List<Integer> selectedList;

    public ExportItemAdapter(Context mContext, List<BaseItemType> baseItemTypeList,
                             List<Integer> selectedList, ItemClickListener itemClickListener) {
        inflater = LayoutInflater.from(mContext);
        this.baseItemTypeList = baseItemTypeList;
        this.itemClickListener = itemClickListener;
        this.selectedList = selectedList;
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GenericViewHolder holder;
        // viewType comes from getItemViewType: 0 and 1 share the header layout, 2 makes a node
        // row, and any other value, such as 3, gets the footer.
        switch (viewType) {
            case 0:
            case 1:
                return new HeaderViewHolder(inflater.inflate(2131493032, parent, false));
            case 2:
                holder = new ItemViewHolder(inflater.inflate(2131492953, parent, false));
                break;
            default:
                return new FooterViewHolder(inflater.inflate(2131493031, parent, false));

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position) {
        // Holder and item must agree. An entry whose type is 2 must be a NodeModel, because the
        // node row's bind takes NodeModel and a mismatched entry throws ClassCastException.
        holder.bind(baseItemTypeList.get(position), holder);
    }

    @Override
    public int getItemCount() {
        return baseItemTypeList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return baseItemTypeList.get(position).getItemType();
    }


    class ItemViewHolder extends GenericViewHolder<NodeModel> {
        @BindView(R.id.ivSelection)
        ImageView ivSelection;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.iv_item_type)
        ImageView ivItemType;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bind(NodeModel item, GenericViewHolder holder) {
            tvTitle.setText(item.getName());
            String thumbnailPath = item.getThumbnailUri();
            UiUtils.checkForDefaultNorretecFolders(thumbnailPath, item.isLeafItem(), ((ItemViewHolder) holder).ivItemType);


            // If position 4 is in selectedList the icon is drawable 2131231255, otherwise it is
            // 2131231254.
            if (selectedList.contains(getAdapterPosition()))
                ivSelection.setImageDrawable(ContextCompat.getDrawable(ivSelection.getContext(), 2131231255));
            else
                ivSelection.setImageDrawable(ContextCompat.getDrawable(ivSelection.getContext(), 2131231254));
        }

        @OnClick(value = {R.id.row_container, R.id.ivSelection})
        void onSelectionClick() {
            int position = getAdapterPosition();
            setSelection(position);
            // The cast holds because only node rows carry this click handler.
            itemClickListener.onItemClick(position, (NodeModel) baseItemTypeList.get(position));
        }

        /**
         * Shows the state after the tap rather than before: a position not yet in selectedList
         * gets the drawable that bind uses for selected rows. selectedList is left unchanged here.
         */
        private void setSelection(int position) {
            if (!selectedList.contains(position))
                ivSelection.setImageDrawable(ContextCompat.getDrawable(ivSelection.getContext(), 2131231255));
            else
                ivSelection.setImageDrawable(ContextCompat.getDrawable(ivSelection.getContext(), 2131231254));
        }
    }

    public interface ItemClickListener {
        void onItemClick(int position, NodeModel item);
    }
}
