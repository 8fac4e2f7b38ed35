/*
 * Lists reminder days in a RecyclerView, each shown as a RoundedButton with the day number. The
 * adapter keeps one selectedPosition, which all its holders share and which starts at -1 for none.
 * Tapping a button at a different position stores that position, fills the button and reports the
 * previous position and the tapped day to the listener. onCreateViewHolder builds a holder only
 * for item type 1000, so every ReminderDate in the list has to report that type.
 */
package com.norretec.mythings.features.additem.custom.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretec.mythings.features.additem.custom.RoundedButton;
import com.norretec.mythings.features.additem.custom.callback.BottomSheetItemClickListener;
import com.norretec.mythings.features.additem.custom.model.ReminderDate;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;

import java.util.List;

public class ReminderBottomSheetAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private BottomSheetItemClickListener bottomSheetItemClickListener;
    private List<ReminderDate> dates;
    /**
     * -1 means no day is chosen yet, and the click handler reports the old value, so the first tap
     * passes -1 as the previous position.
     */
    private int selectedPosition = -1;

    public ReminderBottomSheetAdapter(List<ReminderDate> dates, BottomSheetItemClickListener bottomSheetItemClickListener) {
        this.bottomSheetItemClickListener = bottomSheetItemClickListener;
        this.dates = dates;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ReminderBottomSheetViewHolder reminderBottomSheetViewHolder = null;
        View view;
        if (viewType == 1000) {
            view = LayoutInflater.from(parent.getContext()).inflate(2131493053, parent, false);
            reminderBottomSheetViewHolder = new ReminderBottomSheetViewHolder(view, bottomSheetItemClickListener);
        }
        return reminderBottomSheetViewHolder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.bindData(position, dates.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return dates.get(position).getItemType();
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }


    /**
     * Declared as an inner, non-static class so its click handler can read and write the adapter's
     * selectedPosition.
     */
    class ReminderBottomSheetViewHolder extends BaseViewHolder<BaseDataModel> {
        private RoundedButton roundedButton;
        private BottomSheetItemClickListener bottomSheetItemClickListener;

        ReminderBottomSheetViewHolder(View itemView, BottomSheetItemClickListener bottomSheetItemClickListener) {
            super(itemView);
            this.bottomSheetItemClickListener = bottomSheetItemClickListener;
            roundedButton = (RoundedButton) itemView.findViewById(2131362347);
        }

        @Override
        public void bindData(final int pos, BaseDataModel model) {
            ReminderDate reminderDate = (ReminderDate) model;

            // Stored in a final local so the click lambda reports the day this holder was bound
            // with, even after later binds.
            final int value = reminderDate.getDay();
            roundedButton.setText(String.valueOf(value));
            roundedButton.setSelectionStatus(selectedPosition == pos);
            roundedButton.setSelectionStatus(reminderDate.isSelected());

            // The model's selected flag is used for one bind only: it is cleared once shown, so a
            // later rebind of this entry no longer fills the button from the flag.
            if (reminderDate.isSelected()) {
                reminderDate.setSelected(false);
            }

            // Only a tap on a different position does anything; for example, with selectedPosition
            // 2, tapping position 5 sets it to 5, fills this button and calls
            // onBottomItemClicked(2, day), while tapping position 5 again does nothing.
            roundedButton.setOnClickListener(view -> {
                if (selectedPosition != pos) {
                    int prev = selectedPosition;
                    selectedPosition = pos;
                    roundedButton.setSelectionStatus(true);
                    bottomSheetItemClickListener.onBottomItemClicked(prev, value);
                }
            });
        }
    }
}
