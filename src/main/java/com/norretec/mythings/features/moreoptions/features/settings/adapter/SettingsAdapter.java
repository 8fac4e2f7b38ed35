/*
 * Feeds a RecyclerView of settings rows from a list of BaseDataModel items, choosing each row's
 * layout and view holder from the item's own type code. getItemViewType reports the item's
 * getItemType value, onCreateViewHolder maps that code to one of six layouts, and onBindViewHolder
 * hands the position and item to the holder's bindData. Every holder except the header receives
 * the shared SettingsItemClickListener, so row clicks go back to whoever created the adapter. The
 * list is kept by reference, so changes its owner makes become visible after a notify call.
 */
package com.norretec.mythings.features.moreoptions.features.settings.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.viewholders.BaseViewHolder;
import com.norretec.mythings.features.moreoptions.features.settings.callback.SettingsItemClickListener;
import com.norretec.mythings.features.moreoptions.features.settings.viewholder.CurrencyViewHolder;
import com.norretec.mythings.features.moreoptions.features.settings.viewholder.DropBoxViewHolder;
import com.norretec.mythings.features.moreoptions.features.settings.viewholder.PasscodeViewHolder;
import com.norretec.mythings.features.moreoptions.features.settings.viewholder.SettingsHeaderViewHolder;
import com.norretec.mythings.features.moreoptions.features.settings.viewholder.SortOrderViewHolder;
import com.norretec.mythings.features.moreoptions.features.settings.viewholder.TouchIdViewHolder;

import java.util.List;

/**
 * Adapter class for SettingsFragment
 */
public class SettingsAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private SettingsItemClickListener settingsItemClickListener;
    /**
     * The same list instance the caller passed in; size and items are read on every call, so the
     * owner must notify the adapter after changing it.
     */
    private List<BaseDataModel> itemList;

    public SettingsAdapter(List<BaseDataModel> itemList, SettingsItemClickListener settingsItemClickListener) {
        this.itemList = itemList;
        this.settingsItemClickListener = settingsItemClickListener;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for any view type other than 200 to 205, and that null is what gets returned.
        BaseViewHolder newViewHolder = null;
        View view;
        switch (viewType) {
            // These codes must match what the models return from getItemType; for example an item
            // reporting 203 gets the settings_passcode layout and a PasscodeViewHolder.
            case 200:
                view = (LayoutInflater.from(parent.getContext()))
                        .inflate(R.layout.settings_header, parent, false);
                // The header holder is the only one built without the click listener, so header
                // rows report no clicks.
                newViewHolder = new SettingsHeaderViewHolder(view);
                break;
            case 201:
                view = (LayoutInflater.from(parent.getContext()))
                        .inflate(R.layout.settings_currency, parent, false);
                newViewHolder = new CurrencyViewHolder(view, settingsItemClickListener);
                break;
            case 202:
                view = (LayoutInflater.from(parent.getContext()))
                        .inflate(R.layout.settings_dropbox, parent, false);
                newViewHolder = new DropBoxViewHolder(view, settingsItemClickListener);
                break;
            case 203:
                view = (LayoutInflater.from(parent.getContext()))
                        .inflate(R.layout.settings_passcode, parent, false);
                newViewHolder = new PasscodeViewHolder(view, settingsItemClickListener);
                break;
            case 204:
                view = (LayoutInflater.from(parent.getContext()))
                        .inflate(R.layout.settings_sort_order, parent, false);
                newViewHolder = new SortOrderViewHolder(view, settingsItemClickListener);
                break;
            case 205:
                view = (LayoutInflater.from(parent.getContext()))
                        .inflate(R.layout.settings_touch_id, parent, false);
                newViewHolder = new TouchIdViewHolder(view, settingsItemClickListener);
                break;
        }
        return newViewHolder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Both the position and the item go to the holder; SettingsFragment later uses positions
        // from the listener to index back into this same list.
        holder.bindData(position, itemList.get(position));
    }

    @Override
    public int getItemCount() {
        return itemList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // This type code is the value the switch in onCreateViewHolder dispatches on.
        return itemList.get(position).getItemType();
    }
}
