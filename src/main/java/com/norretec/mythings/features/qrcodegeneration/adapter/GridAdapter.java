/*
 * Shows a grid of numbered cells for choosing where printing starts, with the cell count fixed at
 * construction. Cells before the chosen index hide their selected card and the rest show it, so
 * the marking runs from the chosen cell to the end. A tap stores the new index, redraws every cell
 * and reports the choice to the listener.
 */
package com.norretec.mythings.features.qrcodegeneration.adapter;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norretec.mythings.R;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.Viewholder> {

    private int listOfCards;
    private OnChangeStartingPosListener changeStartingPosListener;

    /**
     * Zero-based index of the first marked cell, compared directly with adapter positions in
     * onBindViewHolder.
     */
    private int selectedPosition;

    public GridAdapter(int cards, int selectedPosition, OnChangeStartingPosListener listener) {

        listOfCards = cards;
        this.changeStartingPosListener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public GridAdapter.Viewholder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_layout,parent,false);
        GridAdapter.Viewholder vhitem = new GridAdapter.Viewholder(view);

        return vhitem;
    }
    @Override
    public void onBindViewHolder(Viewholder holder, final int position) {
        // Labels are 1-based. Example: with 4 cells and selectedPosition 2, cells 1 and 2 hide
        // cvSelected while cells 3 and 4 show it.
        holder.tvNoTxt.setText(String.valueOf(position+1));
        if (position < selectedPosition)
            holder.cvSelected.setVisibility(View.GONE);
        else
            holder.cvSelected.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return listOfCards;
    }

    /**
     * Non-static, so the click handler can update the adapter's selectedPosition and refresh the
     * whole grid.
     */
    class Viewholder extends RecyclerView.ViewHolder{

        @BindView(R.id.cv_unselected)
        CardView cvUnselected;
        @BindView(R.id.tv_no_txt)
        TextView tvNoTxt;
        @BindView(R.id.cv_selected)
        CardView cvSelected;

        public Viewholder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            itemView.setOnClickListener(view -> {
                // Example: tapping the third cell stores 2, and the listener receives 3.
                selectedPosition = getAdapterPosition() ;
                // A full refresh is needed because one tap can change the marking of many cells at
                // once.
                GridAdapter.this.notifyDataSetChanged();
                // Listener receives a 1-based position.
                if(changeStartingPosListener != null)
                    changeStartingPosListener.onStartingPositionChanged(selectedPosition+1);
            });
        }
    }

    public interface OnChangeStartingPosListener {
        void onStartingPositionChanged(int position);
    }
}
