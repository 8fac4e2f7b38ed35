/*
 * Shows a tree of QuickNodeModel nodes as nested RecyclerViews, with one adapter instance per
 * level. Each row shows a name, a thumbnail and a toggle icon. Tapping the icon builds a child
 * MoveItemAdapter for that node's children inside the row's own rvItems. Every adapter carries the
 * index path from the top list down to its own list. A tap on a name therefore reports the node
 * and its full path to the one MoveItemListener that all nested adapters share.
 */
package com.norretec.mythings.features.move.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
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
import com.norretec.mythings.features.quickjump.model.QuickNodeModel;
import com.norretec.mythings.utils.NodeUtils;
import com.norretec.mythings.utils.UiUtils;

import java.util.ArrayList;
import java.util.List;

public class MoveItemAdapter extends RecyclerView.Adapter<MoveItemAdapter.MoveItemViewHolder> {

    private LayoutInflater layoutInflater;
    private List<QuickNodeModel> quickNodeModelList;
    private MoveItemListener moveItemListener;
    /**
     * Selects the row layout in onCreateViewHolder; a nested adapter gets NodeUtils.increaseLevel
     * of its parent node's level.
     */
    private int level;
    /**
     * Row indices of the ancestors leading to this list; a nested adapter gets this list plus the
     * tapped row's position, so [2] becomes [2, 0] for the first row's children.
     */
    private List<Integer> path;

    public MoveItemAdapter(Context context, List<QuickNodeModel> quickNodeModelList, List<Integer> path, int level, MoveItemListener moveItemListener) {
        this.quickNodeModelList = quickNodeModelList;
        this.path = path;
        this.level = level;
        this.moveItemListener = moveItemListener;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public MoveItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        int res;
        // Pick the row layout matching the nesting level
        switch (level) {
            case 100: {
                res = 2131493111;
                break;
            }
            case 200: {
                res = 2131493112;
                break;
            }
            case 300: {
                res = 2131493113;
                break;
            }
            case 400: {
                res = 2131493114;
                break;
            }
            case 500: {
                res = 2131493115;
                break;
            }
            // Any level other than 100 to 500 falls back to the same layout as 100.
            default: {
                res = 2131493111;
            }
        }

        return new MoveItemViewHolder(layoutInflater.inflate(res, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(MoveItemViewHolder moveItemViewHolder, int position) {
        QuickNodeModel quickNodeModel = quickNodeModelList.get(position);
        moveItemViewHolder.tvName.setText(quickNodeModel.getName());
        setThumbnailImage(moveItemViewHolder,quickNodeModel);

        // A recycled holder may still carry the nested list of the row it showed before.
        moveItemViewHolder.rvItems.setAdapter(null);
        moveItemViewHolder.rvItems.setVisibility(View.VISIBLE);
        // Resets the icon to the image onToggleClick uses for a hidden child list, matching the
        // cleared adapter above.
        moveItemViewHolder.ivQuickJump.setImageDrawable(ContextCompat.getDrawable(moveItemViewHolder.ivQuickJump.getContext(), 2131231209));

        // A node without children gets no toggle, so its rvItems never receives an adapter.
        if (!quickNodeModelList.get(position).isChildExists()) {
            moveItemViewHolder.ivQuickJump.setVisibility(View.GONE);
        } else {
            moveItemViewHolder.ivQuickJump.setVisibility(View.VISIBLE);
        }
    }

    private void setThumbnailImage(MoveItemViewHolder moveItemViewHolder, QuickNodeModel quickNodeModel) {
        String thumbnailPath = quickNodeModel.getThumbnailUri();

        // The thumbnail path and the leaf flag are passed to UiUtils together with the ImageView
        // to fill.
        UiUtils.checkForDefaultNorretecFolders(thumbnailPath, quickNodeModel.isLeafItem(), moveItemViewHolder.ivThumbnail);
    }

    @Override
    public int getItemCount() {
        return quickNodeModelList.size();
    }

    /**
     * Receives the tapped node and the row indices from the top list down to it, ending with its
     * own position.
     */
    public interface MoveItemListener {
        void onItemClick(QuickNodeModel quickNodeModel, List<Integer> path);
    }

    class MoveItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tvName;

        @BindView(R.id.iv_quickjump)
        ImageView ivQuickJump;

        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;

        @BindView(R.id.rv_items)
        RecyclerView rvItems;

        MoveItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * The first tap builds the child list lazily. Later taps only flip rvItems between VISIBLE
         * and GONE and swap the icon, keeping the child adapter and its own expanded rows.
         */
        @OnClick(R.id.iv_quickjump)
        void onToggleClick() {
            if (rvItems.getAdapter() == null) {
                ivQuickJump.setImageDrawable(ContextCompat.getDrawable(ivQuickJump.getContext(), 2131231210));

                QuickNodeModel quickNodeModel = quickNodeModelList.get(getAdapterPosition());
                // The position is read at click time, so it matches the row's current place in the
                // list.
                initAdapter(this, quickNodeModel, getAdapterPosition());
            } else {
                if (rvItems.getVisibility() == View.GONE) {
                    ivQuickJump.setImageDrawable(ContextCompat.getDrawable(ivQuickJump.getContext(), 2131231210));
                    rvItems.setVisibility(View.VISIBLE);
                } else {
                    ivQuickJump.setImageDrawable(ContextCompat.getDrawable(ivQuickJump.getContext(), 2131231209));
                    rvItems.setVisibility(View.GONE);
                }
            }
        }

        @OnClick(R.id.tv_name)
        void onClick() {
            // The position is appended to a copy of the path list this adapter was given, and
            // that copy is passed to the listener.
            List<Integer> clickPath = new ArrayList<>(path);
            clickPath.add(getAdapterPosition());
            moveItemListener.onItemClick(quickNodeModelList.get(getAdapterPosition()), clickPath);
        }

        /**
         * The child path is this adapter's path plus adapterPosition, and the child adapter sits
         * one level deeper and shares moveItemListener, so clicks at any depth reach the same
         * listener.
         */
        private void initAdapter(MoveItemViewHolder holder, QuickNodeModel quickNodeModel, int adapterPosition) {
            List<Integer> pathList = new ArrayList<>();
            pathList.addAll(path);
            pathList.add(adapterPosition);

            holder.ivQuickJump.setImageDrawable(ContextCompat.getDrawable(holder.ivQuickJump.getContext(), 2131231210));
            MoveItemAdapter moveItemAdapter = new MoveItemAdapter(holder.itemView.getContext(), quickNodeModel.getQuickNodeModelList(), pathList, NodeUtils.increaseLevel(quickNodeModel.getLevel()), moveItemListener);
            // The nested list gets a vertical LinearLayoutManager so its rows can be laid out.
            holder.rvItems.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
            holder.rvItems.setAdapter(moveItemAdapter);
        }
    }
}
