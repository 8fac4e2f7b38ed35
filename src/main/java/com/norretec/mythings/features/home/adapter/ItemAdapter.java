/*
 * Fills a RecyclerView with header, item and footer rows, in grid or list form, from a list of
 * BaseItemType; each entry's getItemType chooses which row kind is built. Item rows report taps
 * through ItemClickListener with the adapter position and the NodeModel. In selection mode, item
 * rows toggle their own position in a selection list that the adapter shares with its caller. A
 * long press starts a drag through OnStartDragListener only when manual sort is on, and the drag
 * callbacks change the row's background and elevation. The grid/list flag is fixed at
 * construction, while the data, selection list and modes can be swapped later.
 */
package com.norretec.mythings.features.home.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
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

import com.norretec.mythings.features.home.generic.BaseItemType;
import com.norretec.mythings.features.home.helper.ItemTouchHelperViewHolder;
import com.norretec.mythings.features.home.helper.OnStartDragListener;
import com.norretec.mythings.features.home.model.ItemHeader;
import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.utils.UiUtils;

import java.util.List;

import timber.log.Timber;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.GenericViewHolder> {

    private boolean isGrid;
    private LayoutInflater inflater;
    /**
     * The position in this list is also the selection key and the position reported to the
     * listener, so replacing or reordering it changes what selected positions mean.
     */
    private List<? extends BaseItemType> nodeList;
    private ItemClickListener itemClickListener;
    /**
     * Holds adapter positions and not items. It must be set before selection is used, because
     * disable, select-all and the selection clicks all call methods on it directly.
     */
    private List<Integer> selectionList;
    private boolean isSelectionMode;
    /**
     * Stays null unless set, and the long-press handler calls it only while manualSort is true, so
     * set it before enabling manual sort.
     */
    private OnStartDragListener onStartDragListener = null;
    private boolean manualSort = false;

    public ItemAdapter(Context context, boolean isGrid, List<? extends BaseItemType> nodeList, ItemClickListener itemClickListener) {
        this.nodeList = nodeList;
        this.isGrid = isGrid;
        this.itemClickListener = itemClickListener;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * Every row is refreshed, because the whole list object is replaced.
     */
    public void setNodeList(List<BaseItemType> baseItemTypeList) {
        this.nodeList = baseItemTypeList;
        notifyDataSetChanged();
    }

    /**
     * The caller's list object is kept and changed in place, so the caller sees every add and
     * remove the rows make.
     */
    public void setSelectionList(List<Integer> selectionList) {
        this.selectionList = selectionList;
    }

    public void setOnStartDragListener(OnStartDragListener onStartDragListener) {
        this.onStartDragListener = onStartDragListener;
    }

    /**
     * Unlike enable and disable, this does not notify, so visible rows keep their current icons
     * until they are next bound.
     */
    public void setSelectionMode(boolean enabled) {
        this.isSelectionMode = enabled;
    }

    public void enableSelectionMode() {
        this.isSelectionMode = true;
        notifyDataSetChanged();
    }

    public void disableSelectionMode() {
        this.isSelectionMode = false;
        // Disabling also drops every selected position, so re-enabling starts with nothing
        // selected.
        selectionList.clear();
        notifyDataSetChanged();
    }

    /**
     * Select-all walks from the last position to the first and adds each item row not already
     * selected, without clearing first; deselect-all empties the list.
     */
    public void selectOrDeselectAll(boolean selectAll) {
        if (selectAll) {
            // For example, with five rows where positions 0 and 3 are headers and none is
            // selected, the list gains 4, 2 and 1, in that order.
            for (int i = getItemCount() - 1; i >= 0; i--) {
                // only item rows (view type 2) are selectable
                if (getItemViewType(i) == 2 && !selectionList.contains(i)) {
                    selectionList.add(i);
                }
            }
        } else {
            selectionList.clear();
        }

        notifyDataSetChanged();
    }

    @Override
    @SuppressLint("InflateParams")
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // view types 0 and 1 are headers, 2 is an item, anything else is the footer
        if (viewType == 1 || viewType == 0) {
            // Header and item rows each have a separate layout for grid and for list mode, while
            // the footer uses a single layout for both.
            if (isGrid) {
                return new HeaderViewHolder(inflater.inflate(2131493027, parent, false));
            } else {
                return new HeaderViewHolder(inflater.inflate(2131493032, parent, false));
            }
        } else if (viewType == 2) {
            if (isGrid) {
                return new GridItemViewHolder(inflater.inflate(2131493026, parent, false));
            } else {
                return new ListItemViewHolder(inflater.inflate(2131493034, parent, false));
            }
        } else {
            return new FooterViewHolder(inflater.inflate(2131493031, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position) {
        // The holder is used raw, so the entry is cast inside bind: item-type 2 entries must be
        // NodeModel, and all the other entries must be ItemHeader, or the cast fails.
        final BaseItemType baseItemType = nodeList.get(position);

        holder.bind(baseItemType, holder);
    }

    /**
     * This runs on every bind and replaces the earlier listener. It always consumes the long
     * press, even when manual sort is off and no drag starts.
     */
    private void registerOnLongClickListener(ItemViewHolder itemViewHolder) {
        itemViewHolder.itemParentLayout.setOnLongClickListener(v -> {

            if (manualSort) {
                onStartDragListener.onStartDrag(itemViewHolder);
            }

            return true;
        });
    }

    private void updateSelectionStatus(int position, ImageView ivSelection) {
        // Only the unselected icon differs between grid and list, so the selected state looks the
        // same in both.
        if (selectionList.contains(position)) {
            ivSelection.setImageDrawable(ContextCompat.getDrawable(ivSelection.getContext(), 2131231255));
        } else {

            ivSelection.setImageDrawable(ContextCompat.getDrawable(ivSelection.getContext(), isGrid ? 2131231257 : 2131231254));

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Whatever getItemType returns is passed straight to onCreateViewHolder as the row kind.
        return nodeList.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return nodeList.size();
    }

    /**
     * bind receives the holder itself as its second argument, so item holders can pass it on to
     * the long-press registration.
     */
    abstract static class GenericViewHolder<T> extends RecyclerView.ViewHolder {

        GenericViewHolder(View itemView) {
            super(itemView);
        }

        abstract void bind(T item, GenericViewHolder holder);
    }

    static class HeaderViewHolder extends GenericViewHolder<ItemHeader> {

        @BindView(2131362511)
        TextView tvHeader;

        HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bind(ItemHeader itemHeader, GenericViewHolder genericViewHolder) {
            tvHeader.setText(itemHeader.getName());
        }
    }

    static class FooterViewHolder extends GenericViewHolder<ItemHeader> {

        FooterViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        void bind(ItemHeader itemHeader, GenericViewHolder genericViewHolder) {

        }
    }

    /**
     * For example, a leaf whose quantity text is "2" and whose value text is "5" shows "2  Value:
     * 5". With an empty value text it shows "2" followed by two spaces.
     */
    private void setBasicInfo(ItemViewHolder itemViewHolder, NodeModel nodeEntityModel) {

        itemViewHolder.tvTitle.setText(nodeEntityModel.getName());

        String rightAlignedInfo = nodeEntityModel.getFormattedValue();
        if (rightAlignedInfo.length() > 0) {
            rightAlignedInfo = "Value: " + rightAlignedInfo;
        }

        String tvItemCountText;
        if (nodeEntityModel.isLeafItem()) {
            tvItemCountText = nodeEntityModel.getFormattedQuantity();
        } else {
            tvItemCountText = nodeEntityModel.getFormattedCount();
        }


        itemViewHolder.tvItemCount.setText(tvItemCountText + "  " + rightAlignedInfo);
        itemViewHolder.tvDescription.setText(nodeEntityModel.getTertiaryInfo());
    }

    /**
     * This is a non-static inner class, so each holder reads the adapter's live list, modes and
     * listener at click time instead of copying them when it is bound.
     */
    abstract class ItemViewHolder extends GenericViewHolder<NodeModel> implements ItemTouchHelperViewHolder {


        @BindView(2131362142)
        ImageView itemType;

        @BindView(2131362559)
        TextView tvTitle;

        @BindView(2131362514)
        TextView tvItemCount;

        @BindView(2131362495)
        TextView tvDescription;

        @BindView(2131362113)
        ViewGroup itemParentLayout;

        private ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * This is the drag-start highlight, and onItemClear undoes it by setting a white
         * background and a different elevation. Elevation is set only on Lollipop and later,
         * because View.setElevation does not exist before that.
         */
        @Override
        public void onItemSelected() {
            itemParentLayout.setBackgroundColor(ContextCompat.getColor(itemParentLayout.getContext(), 2131099676));
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemParentLayout.setElevation(itemParentLayout.getContext().getResources().getDimension(2131165444));
            }
        }

        @Override
        public void onItemClear() {
            itemParentLayout.setBackgroundColor(Color.WHITE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemParentLayout.setElevation(itemParentLayout.getContext().getResources().getDimension(2131165442));
            }
        }

        @OnClick(2131362142)
        void onImageClick(View view) {
            // getAdapterPosition is negative while the holder has no current position, and the tap
            // is dropped then.
            int gridPosition = getAdapterPosition();
            if (gridPosition < 0) {
                return;
            }
            itemClickListener.onItemClick(view.getId(), view, gridPosition, (NodeModel) nodeList.get(gridPosition));
        }
    }

    class GridItemViewHolder extends ItemViewHolder {

        @BindView(2131362156)
        ImageView ivSelection;

        @BindView(2131362144)
        ImageView ivMore;

        private GridItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bind(NodeModel nodeEntityModel, GenericViewHolder genericViewHolder) {
            setBasicInfo(this, nodeEntityModel);
            setThumbnailImage(this, nodeEntityModel);

            // In grid mode the selection icon exists only in selection mode and is removed from
            // the layout otherwise.
            if (isSelectionMode) {
                ivSelection.setVisibility(View.VISIBLE);
                updateSelectionStatus(getAdapterPosition(), ivSelection);
            } else {
                ivSelection.setVisibility(View.GONE);
            }
            registerOnLongClickListener((ItemViewHolder) genericViewHolder);
        }


        @OnClick(2131362156)
        void onSelectClick(View view) {
            // The tap toggles selection only in selection mode, but the click is forwarded to the
            // listener either way.
            int adapterPosition = getAdapterPosition();

            if (isSelectionMode) {
                if (!selectionList.contains(adapterPosition)) {
                    selectionList.add(adapterPosition);
                    ivSelection.setImageDrawable(ContextCompat.getDrawable(ivSelection.getContext(), 2131231255));
                } else {
                    // Integer.valueOf makes this remove the stored position value, not the element
                    // at that index.
                    selectionList.remove(Integer.valueOf(adapterPosition));
                    ivSelection.setImageDrawable(ContextCompat.getDrawable(ivSelection.getContext(), 2131231257));
                }
            }

            navigateClickEvents(view.getId(), getAdapterPosition());

        }

        @OnClick(2131362144)
        void onMoreClick(View view) {
            navigateClickEvents(view.getId(), getAdapterPosition());
        }

        @OnClick(2131362113)
        void onParentLayoutClick(View view) {
            navigateClickEvents(view.getId(), getAdapterPosition());
        }
    }

    class ListItemViewHolder extends ItemViewHolder {

        @BindView(2131362145)
        ImageView ivMoreOrSelection;

        private ListItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        void bind(NodeModel nodeEntityModel, GenericViewHolder genericViewHolder) {
            setBasicInfo(this, nodeEntityModel);

            Timber.d("" + nodeEntityModel);

            setThumbnailImage(this, nodeEntityModel);

            // In list mode a single icon does both jobs: it shows the selection state in selection
            // mode and the more icon otherwise.
            if (isSelectionMode) {
                updateSelectionStatus(getAdapterPosition(), ivMoreOrSelection);
            } else {
                ivMoreOrSelection.setImageDrawable(ContextCompat.getDrawable(ivMoreOrSelection.getContext(), 2131231234));
            }

            registerOnLongClickListener((ItemViewHolder) genericViewHolder);
        }

        @OnClick(2131362113)
        void onParentLayoutClick(View view) {
            // In selection mode, tapping the row toggles it as well as reporting the click.
            if (isSelectionMode) {
                selectItem(getAdapterPosition());
            }
            navigateClickEvents(view.getId(), getAdapterPosition());
        }

        @OnClick(2131362145)
        void onMoreClick(View view) {

            int adapterPosition = getAdapterPosition();

            if (isSelectionMode) {
                selectItem(adapterPosition);
            }

            navigateClickEvents(view.getId(), getAdapterPosition());
        }

        /**
         * The unselected icon here matches the list case in updateSelectionStatus, so a later
         * rebind shows the same state.
         */
        private void selectItem(int adapterPosition) {
            if (!selectionList.contains(adapterPosition)) {
                selectionList.add(adapterPosition);
                ivMoreOrSelection.setImageDrawable(ContextCompat.getDrawable(ivMoreOrSelection.getContext(), 2131231255));
            } else {
                selectionList.remove(Integer.valueOf(adapterPosition));
                ivMoreOrSelection.setImageDrawable(ContextCompat.getDrawable(ivMoreOrSelection.getContext(), 2131231254));
            }
        }
    }

    private void setThumbnailImage(ItemViewHolder itemViewHolder, NodeModel nodeEntityModel) {
        // Holders are recycled, so the background is reset on each bind before the thumbnail is
        // applied.
        itemViewHolder.itemType.setBackgroundColor(Color.TRANSPARENT);
        String thumbnailPath = nodeEntityModel.getThumbnailUri();

        UiUtils.checkForDefaultNorretecFolders(thumbnailPath, nodeEntityModel.isLeafItem(), itemViewHolder.itemType);
    }

    private void navigateClickEvents(int viewId, int gridPosition) {
        // The listener may be null here, and a detached position of -1 is skipped. These calls
        // pass a null view, while onImageClick passes the tapped view.
        if (itemClickListener != null && gridPosition >= 0) {
            itemClickListener.onItemClick(viewId, null, gridPosition, (NodeModel) nodeList.get(gridPosition));
        }
    }

    /**
     * No refresh is needed, because the long-press handler reads this flag at press time.
     */
    public void setManualSort(boolean manualSort) {
        this.manualSort = manualSort;
    }

    /**
     * position is the adapter position of the tapped row, and parent is that row's NodeModel.
     */
    public interface ItemClickListener {
        void onItemClick(int viewId, View view, int position, NodeModel parent);
    }
}
