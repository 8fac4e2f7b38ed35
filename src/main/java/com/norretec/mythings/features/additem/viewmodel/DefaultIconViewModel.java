/*
 * Builds a sectioned list of icons: HeaderModel titles mixed with DefaultIconModel entries, each
 * holding one drawable resource id. getItemList is the only public entry. It calls the six private
 * array getters and walks them in a fixed order: home, work, collection, move, storage, travel. It
 * adds a header before every section except the first. Header titles are resolved through
 * getApplication() string resources, so they follow the app's current locale. The ViewModel keeps
 * no state, and every call rebuilds the list from scratch.
 */
package com.norretec.mythings.features.additem.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.norretec.mythings.R;
import com.norretec.mythings.features.additem.model.BaseDataModel;
import com.norretec.mythings.features.additem.model.DefaultIconModel;
import com.norretec.mythings.features.additem.model.HeaderModel;

import java.util.ArrayList;
import java.util.List;

public class DefaultIconViewModel extends AndroidViewModel {

    public DefaultIconViewModel(Application application) {
        super(application);
    }

    /**
     * Returns a new ArrayList on each call, so a caller may change it without affecting later
     * calls. With the current arrays it holds 6 headers and 87 icons, 93 entries in all: header,
     * 34 home, header, 11 work, header, 19 collection, header, 3 move, header, 4 storage, header,
     * 16 travel. Positions in the returned list follow exactly this order.
     */
    public List<BaseDataModel> getItemList() {

        List<BaseDataModel> itemList = new ArrayList<>();

        // The first header takes the all-custom-icons title, and the home icons follow it
        // directly; there is no separate home header.
        HeaderModel headerViewModel = new HeaderModel();
        headerViewModel.setTitle(getApplication().getString(R.string.all_custom_icons));
        itemList.add(headerViewModel);

        // Every getter allocates a new array, so nothing is shared between calls or between
        // ViewModel instances.
        int[] homeIconList = getHomeIconList();
        int[] workIconList = getWorkIconList();
        int[] collectionIconList = getCollectionIconList();
        int[] moveIconList = getMoveIconList();
        int[] storageIconList = getStorageIconList();
        int[] travelIconList = getTravelIconList();

        // One DefaultIconModel is made per id, in array order rather than sorted by value. An
        // empty array would leave its header with no icons beneath it.
        for (int home : homeIconList) {
            DefaultIconModel iconModel = new DefaultIconModel();
            iconModel.setResId(home);
            itemList.add(iconModel);
        }

        HeaderModel headerWorkModel = new HeaderModel();
        headerWorkModel.setTitle(getApplication().getString(R.string.description_work));
        itemList.add(headerWorkModel);

        for (int work : workIconList) {
            DefaultIconModel iconModel = new DefaultIconModel();
            iconModel.setResId(work);
            itemList.add(iconModel);
        }

        HeaderModel headerCollModel = new HeaderModel();
        headerCollModel.setTitle(getApplication().getString(R.string.description_collection));
        itemList.add(headerCollModel);
        for (int coll : collectionIconList) {
            DefaultIconModel iconModel = new DefaultIconModel();
            iconModel.setResId(coll);
            itemList.add(iconModel);
        }

        HeaderModel headerMoveModel = new HeaderModel();
        headerMoveModel.setTitle(getApplication().getString(R.string.description_move));
        itemList.add(headerMoveModel);
        for (int move : moveIconList) {
            DefaultIconModel iconModel = new DefaultIconModel();
            iconModel.setResId(move);
            itemList.add(iconModel);
        }

        HeaderModel headerStorageModel = new HeaderModel();
        headerStorageModel.setTitle(getApplication().getString(R.string.description_storage));
        itemList.add(headerStorageModel);
        for (int storage : storageIconList) {
            DefaultIconModel iconModel = new DefaultIconModel();
            iconModel.setResId(storage);
            itemList.add(iconModel);
        }

        HeaderModel headerTravelModel = new HeaderModel();
        headerTravelModel.setTitle(getApplication()
                .getString(R.string.description_travel));
        itemList.add(headerTravelModel);
        for (int travel : travelIconList) {
            DefaultIconModel iconModel = new DefaultIconModel();
            iconModel.setResId(travel);
            itemList.add(iconModel);
        }

        return itemList;
    }

    // Drawable resource ids of the icons in each section
    private int[] getTravelIconList() {
        // Travel section, 16 ids; they appear under the travel header in this exact order.
        return new int[]{2131231154, 2131231162, 2131231163, 2131231164, 2131231165,
                2131231166, 2131231167, 2131231168, 2131231169, 2131231155,
                2131231156, 2131231157, 2131231158, 2131231159, 2131231160,
                2131231161};
    }

    private int[] getStorageIconList() {
        return new int[]{2131231144,
                2131231145,
                2131231146,
                2131231147};
    }

    private int[] getMoveIconList() {
        return new int[]{2131231115,
                2131231116,
                2131231239};
    }

    private int[] getCollectionIconList() {
        return new int[]{2131231018,
                2131231029, 2131231030,
                2131231031, 2131231032,
                2131231033, 2131231034,
                2131231035, 2131231036,
                2131231019, 2131231020,
                2131231021, 2131231022,
                2131231023, 2131231024,
                2131231025, 2131231026,
                2131231027, 2131231028};
    }

    private int[] getWorkIconList() {
        return new int[]{2131231272,
                2131231179,
                2131231180,
                2131231181,
                2131231182,
                2131231183,
                2131231184,
                2131231185,
                2131231186,
                2131231177,
                2131231178};

    }

    /**
     * Home section, 34 ids, placed right after the first header; the ids are not in ascending
     * order, and the list keeps them as written.
     */
    private int[] getHomeIconList() {
        return new int[]{2131231226,
                2131231077,
                2131231088,
                2131231094,
                2131231095,
                2131231096,
                2131231097,
                2131231098,
                2131231099,
                2131231067,
                2131231068,
                2131231069,
                2131231070,
                2131231071,
                2131231072,
                2131231073,
                2131231074,
                2131231075,
                2131231076,
                2131231078,
                2131231079,
                2131231080,
                2131231081,
                2131231082,
                2131231083,
                2131231084,
                2131231085,
                2131231086,
                2131231087,
                2131231089,
                2131231090,
                2131231091,
                2131231092,
                2131231093};
    }
}
