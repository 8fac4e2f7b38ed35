/*
 * A five-row action sheet for one list entry. The caller sets the entry's position and the
 * listener before showing it. onCreateView binds the rows with ButterKnife, and onDestroyView
 * releases the bindings. A tap maps the row's view id to an action id, closes the sheet and hands
 * both numbers to the listener.
 */
package com.norretec.mythings.features.home.fragment;

import android.os.Bundle;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norretec.mythings.R;

/**
 * Bottom sheet with the actions for one list entry: edit, move, export, QR code and delete. The
 * tapped action goes to the listener with the entry's list position.
 */
public class OptionsBottomSheetFragment extends BottomSheetDialogFragment {

    public static final String TAG = OptionsBottomSheetFragment.class.getSimpleName();

    /**
     * Stays 0 when setListItemPosition is never called, so the listener would then hear position
     * 0.
     */
    private int listItemPosition;
    /**
     * Must be set before any row is tapped, because onBottomSheetItemClick calls it without a null
     * check.
     */
    private BottomSheetItemClickListener bottomSheetItemClickListener;
    private Unbinder unbinder;

    public void setListItemPosition(int listItemPosition) {
        this.listItemPosition = listItemPosition;
    }

    public void setBottomSheetItemClickListener(BottomSheetItemClickListener bottomSheetItemClickListener) {
        this.bottomSheetItemClickListener = bottomSheetItemClickListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_options_bottom_sheet, container, false);
        // Kept so onDestroyView can release the bindings made for this view.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        unbinder.unbind();
        super.onDestroyView();
    }

    /**
     * Rows 0 to 4 stand for delete, edit, move, export and QR code.
     */
    @OnClick({R.id.tv_option_item_1, R.id.tv_option_item_2, R.id.tv_option_item_3, R.id.tv_option_item_4, R.id.tv_option_item_0})
    void onBottomSheetItemClick(View view) {
        int id;
        switch (view.getId()) {
            case R.id.tv_option_item_0:
                id = R.id.delete;
                break;
            case R.id.tv_option_item_1:
                id = R.id.edit;
                break;
            case R.id.tv_option_item_2:
                id = R.id.move;
                break;
            case R.id.tv_option_item_3:
                id = R.id.export;
                break;
            // Only tv_option_item_4 is left among the bound ids, so it maps to the QR code action.
            default:
                id = R.id.qr_code;
                break;
        }
        // The sheet is dismissed before the listener runs, so it is already closing when the
        // chosen action starts.
        dismiss();
        bottomSheetItemClickListener.onSheetItemClick(id, listItemPosition);
    }

    /**
     * Receives the chosen action id and the list position the sheet was opened for.
     */
    public interface BottomSheetItemClickListener {
        void onSheetItemClick(int id, int itemPos);
    }
}
