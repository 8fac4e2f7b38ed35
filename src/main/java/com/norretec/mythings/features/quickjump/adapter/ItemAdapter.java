/*
 * Shows one level of a tree of QuickNodeModel rows in a RecyclerView. Each row can open its
 * children in a nested RecyclerView driven by another ItemAdapter one level deeper. Every nested
 * adapter shares the listener, the NodeInfo deque and currentNodeId with its parent. It also
 * receives the parent's path extended by the row's position, so a name click reports the full
 * route from the top list. When a row is bound, deque entries that match its level and id open it
 * automatically; otherwise the user opens, hides and reshows children with the quick-jump icon.
 */
package com.norretec.mythings.features.quickjump.adapter;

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
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.features.quickjump.listener.QuickJumpItemListener;
import com.norretec.mythings.features.quickjump.model.QuickNodeModel;
import com.norretec.mythings.utils.NodeUtils;
import com.norretec.mythings.utils.UiUtils;

import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.List;

import timber.log.Timber;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    private LayoutInflater layoutInflater;

    private List<QuickNodeModel> quickNodeModelList;

    /**
     * Selects the row layout and is compared with NodeInfo levels; nested adapters get
     * NodeUtils.increaseLevel of the row's own level.
     */
    private int level;

    private QuickJumpItemListener quickJumpItemListener;

    /**
     * Shared by reference with every nested adapter; onBindViewHolder reads it from tail to head
     * to decide which rows start opened.
     */
    private Deque<NodeInfo> nodeInfos;

    /**
     * Positions of the ancestor rows from the top list down, e.g. [2, 0] for rows inside the first
     * child of the third top row. This adapter only ever copies it and never changes it.
     */
    private List<Integer> path;

    private String currentNodeId;

    public ItemAdapter(Context context,
                       List<QuickNodeModel> quickNodeModelList,
                       int level,
                       QuickJumpItemListener quickJumpItemListener,
                       Deque<NodeInfo> nodeInfos,
                       List<Integer> path,
                       String currentNodeId) {
        this.quickNodeModelList = quickNodeModelList;
        this.level = level;
        this.quickJumpItemListener = quickJumpItemListener;
        this.nodeInfos = nodeInfos;
        this.path = path;
        this.currentNodeId = currentNodeId;
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutResId;
        // Levels 100, 200, 300, 400 and 500 each map to their own layout; any other level falls
        // back to the level-100 layout.
        switch (level) {
            case 100:
                layoutResId = 2131493111;
                break;

            case 200:
                layoutResId = 2131493112;
                break;

            case 300:
                layoutResId = 2131493113;
                break;

            case 400:
                layoutResId = 2131493114;
                break;

            case 500:
                layoutResId = 2131493115;
                break;

            default:
                layoutResId = 2131493111;
                break;
        }
        return new ItemViewHolder(layoutInflater.inflate(layoutResId, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        QuickNodeModel quickNodeModel = quickNodeModelList.get(position);
        highlightNameText(holder.name, quickNodeModel);
        holder.name.setText(quickNodeModel.getName());
        setThumbnailImage(holder, quickNodeModel);
        // Holders are recycled, so any nested adapter, hidden list or opened icon left from an
        // earlier row is reset here. The row then starts closed with the collapsed icon unless the
        // loop below reopens it.
        holder.rvItems.setAdapter(null);
        holder.rvItems.setVisibility(View.VISIBLE);
        holder.ivQuickJump.setImageDrawable(ContextCompat.getDrawable(holder.ivQuickJump.getContext(),
                2131231209));
        if (!quickNodeModel.isChildExists()) {
            // Rows without children show no toggle and never get a nested list.
            holder.ivQuickJump.setVisibility(View.GONE);
        } else {
            holder.ivQuickJump.setVisibility(View.VISIBLE);
            // Walks the deque from its last element to its first and skips the first element,
            // because hasNext is false only once that element has been taken. Every other entry
            // whose level and id match this row opens it. For example, with entries [A, B, C] from
            // head to tail, C and B are checked and A is not.
            Iterator<NodeInfo> nodeInfoIterator = nodeInfos.descendingIterator();
            while (nodeInfoIterator.hasNext()) {
                NodeInfo nodeInfo = nodeInfoIterator.next();
                if (nodeInfoIterator.hasNext()) {
                    if (level == nodeInfo.getLevel() && nodeInfo.getId().equals(quickNodeModel.getId())) {
                        initAdapter(holder, quickNodeModel, position);
                    }
                }
            }
        }
    }

    private void highlightNameText(TextView tvName, QuickNodeModel quickNodeModel) {
        // Text color depends only on whether this row's id equals currentNodeId, which is the same
        // value in every nested adapter.
        boolean sample = quickNodeModel.getId().equals(currentNodeId);
        Timber.d("sample" + sample);
        tvName.setTextColor(ContextCompat.getColor(tvName.getContext(), sample ?
                2131099821 : 2131099851));
    }

    private void initAdapter(ItemViewHolder holder, QuickNodeModel quickNodeModel, int position) {
        // Builds the child route as this adapter's path plus the row position, e.g. path [2, 0]
        // and position 4 give [2, 0, 4]. It uses a new list so the path shared with this adapter
        // stays unchanged.
        List<Integer> routeList = new ArrayList<>();
        routeList.addAll(path);
        routeList.add(position);
        holder.ivQuickJump.setImageDrawable(ContextCompat.getDrawable(holder.ivQuickJump.getContext(),
                2131231210));
        // The nested adapter lists the row's own children one level deeper and reuses the deque,
        // listener and currentNodeId, so its rows can open themselves the same way during binding.
        ItemAdapter itemAdapter = new ItemAdapter(holder.itemView.getContext(), quickNodeModel.getQuickNodeModelList(),
                NodeUtils.increaseLevel(quickNodeModel.getLevel()), quickJumpItemListener, nodeInfos, routeList, currentNodeId);
        // Set on each call together with the adapter, so the nested list gets a fresh vertical
        // layout manager whenever it is rebuilt.
        holder.rvItems.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.VERTICAL, false));
        holder.rvItems.setAdapter(itemAdapter);
    }

    private void setThumbnailImage(ItemViewHolder itemViewHolder, QuickNodeModel quickNodeModel) {
        String thumbnailPath = quickNodeModel.getThumbnailUri();

        UiUtils.checkForDefaultNorretecFolders(thumbnailPath, false, itemViewHolder.ivThumbnail);
    }

    @Override
    public int getItemCount() {
        return quickNodeModelList.size();
    }

    /**
     * ButterKnife.bind fills these fields through ItemAdapter$ItemViewHolder_ViewBinding. As an
     * inner class, the holder reads the enclosing adapter's list, path and listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView name;

        @BindView(R.id.iv_quick_jump)
        ImageView ivQuickJump;

        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;

        @BindView(R.id.rv_items)
        RecyclerView rvItems;

        ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_quick_jump)
        void onToggleButtonClick() {
            // The icon cycles through three states. With no nested adapter yet, it builds one for
            // the row at the holder's current position and shows it opened. A hidden nested list
            // is shown again, and a visible one is hidden with the collapsed icon. Hiding keeps
            // the nested adapter, so reopening does not rebuild it until the row is bound again.
            if (rvItems.getAdapter() == null) {
                ivQuickJump.setImageDrawable(ContextCompat.getDrawable(ivQuickJump.getContext(),
                        2131231210));
                QuickNodeModel quickNodeModel = quickNodeModelList.get(getAdapterPosition());
                initAdapter(this, quickNodeModel, getAdapterPosition());
            } else if (rvItems.getVisibility() == View.GONE) {
                ivQuickJump.setImageDrawable(ContextCompat.getDrawable(ivQuickJump.getContext(),
                        2131231210));
                rvItems.setVisibility(View.VISIBLE);
            } else {
                ivQuickJump.setImageDrawable(ContextCompat.getDrawable(ivQuickJump.getContext(),
                        2131231209));
                rvItems.setVisibility(View.GONE);
            }
        }

        @OnClick(R.id.tv_name)
        void onNameClick() {
            // Adds to a copy of the list this adapter holds, so the listener receives the route from
            // the top list down to this row, e.g. [2, 0, 4].
            List<Integer> clickPath = new ArrayList<>(path);
            clickPath.add(getAdapterPosition());
            quickJumpItemListener.onItemClick(clickPath);
        }

    }
}
