/*
 * Builds and keeps the rows of an options list: titled Items, dividers and a closing version row.
 * As a ViewModel, the list outlives configuration changes. getItemList hands out the live list
 * itself, so a caller sees whatever prepareData has appended.
 */
package com.norretec.mythings.features.moreoptions.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.moreoptions.model.Item;
import com.norretec.mythings.features.moreoptions.model.ItemDivider;
import com.norretec.mythings.features.moreoptions.model.VersionInfo;

import java.util.ArrayList;
import java.util.List;

public class MoreOptionViewModel extends ViewModel {

    private List<BaseDataModel> itemList = new ArrayList<>();

    public List<BaseDataModel> getItemList() {
        return itemList;
    }

    /**
     * Each call appends ten rows, in this order, to the existing list.
     */
    public void prepareData() {
        Item labelItem = new Item("Norretec Labels", R.drawable.norretec_items_sync_icon);
        itemList.add(labelItem);
        Item tagItem = new Item("Tags", R.drawable.tag_icon);
        itemList.add(tagItem);
        Item checklistItem = new Item("Moving Checklist", R.drawable.notes_and_checklist);
        itemList.add(checklistItem);
        ItemDivider itemDivider = new ItemDivider();
        itemList.add(itemDivider);
        Item exportItem = new Item("Export", R.drawable.export);
        itemList.add(exportItem);
        // The same stateless ItemDivider instance is reused as the second separator, between
        // Export and Settings.
        itemList.add(itemDivider);
        Item settingsItem = new Item("Settings", R.drawable.setting);
        itemList.add(settingsItem);
        Item inviteFriendsItem = new Item("Invite Friends", R.drawable.invite_friends);
        itemList.add(inviteFriendsItem);
        Item helpItem = new Item("Help & Support", 2131231225);
        itemList.add(helpItem);
        VersionInfo versionInfo = new VersionInfo(String.format("Version: %s.0 (%s)", "1.2.3", 123002));
        itemList.add(versionInfo);
    }

}
