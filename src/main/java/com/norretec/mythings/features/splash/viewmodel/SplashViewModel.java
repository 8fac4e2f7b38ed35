/*
 * Seeds the local database with starter data the first time the app runs. initFreshStart checks a
 * preference flag. When the flag is set, it creates three root folder nodes, each followed by a
 * photo record pointing at the node's icon, then a checklist built from a string array resource,
 * and it logs an analytics event. The node inserts run asynchronously through the given
 * NodeViewModel. The fresh-start flag and sort preference are written before any insert is issued,
 * so a later launch skips the seeding.
 */
package com.norretec.mythings.features.splash.viewmodel;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;

import com.norretec.mythings.R;
import com.norretec.mythings.db.local.entity.CheckListEntity;
import com.norretec.mythings.db.local.entity.NodeEntity;
import com.norretec.mythings.db.local.entity.PhotoEntity;
import com.norretec.mythings.features.additem.viewmodel.NodeViewModel;
import com.norretec.mythings.features.additem.viewmodel.PhotoViewModel;
import com.norretec.mythings.features.movingchecklist.viewmodel.CheckListViewModel;
import com.norretec.mythings.utils.DateConverter;
import com.norretec.mythings.utils.FirebaseAnalyticsEventHandler;
import com.norretec.mythings.utils.PreferenceUtils;
import com.norretec.mythings.utils.RxUtil;

import java.util.Date;
import java.util.Locale;

public class SplashViewModel extends AndroidViewModel {

    private PreferenceUtils preferenceUtils;

    FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler;

    public SplashViewModel(Application application, PreferenceUtils preferenceUtils,
                           FirebaseAnalyticsEventHandler firebaseAnalyticsEventHandler) {
        super(application);

        this.preferenceUtils = preferenceUtils;
        this.firebaseAnalyticsEventHandler = firebaseAnalyticsEventHandler;
    }

    // On a fresh start, insert the default folders and checklist and record the install event
    public void initFreshStart(NodeViewModel nodeViewModel, CheckListViewModel checkListViewModel,
                               PhotoViewModel photoViewModel) {
        // The flag is cleared inside insertDefaultNodes, so this branch runs at most until the
        // first seeding attempt; the checklist insert and the event follow without waiting for the
        // node inserts to finish.
        if (preferenceUtils.isFreshStart()) {
            insertDefaultNodes(nodeViewModel, photoViewModel);
            insertCheckList(checkListViewModel);
            firebaseAnalyticsEventHandler.recordFirebaseEvent("M_Fresh_Install", null);
        }
    }

    /**
     * Insert the default top-level folder Nodes named "Home", "Work", and "Move" and their PhotoEntity objects
     */
    private void insertDefaultNodes(NodeViewModel nodeViewModel, PhotoViewModel photoViewModel) {
        // save the default sortConstant
        preferenceUtils.setIntPreference("sortConstant", 3);
        // fresh start
        preferenceUtils.setBooleanPreference("isFreshStart", false);

        // names and icons are parallel arrays: each index gives one folder's name and icon, so
        // both must keep the same length and order.
        String[] names = {"Home", "Work", "Move"};
        int[] icons = {R.drawable.ic_folder_home_yellow_100dp, R.drawable.ic_work_folder_yellow_200dp, R.drawable.ic_folder_move_green_100dp};

        // The thumbnail path is this prefix followed by the icon's resource id written in decimal.
        String prefix = getApplication().getString(R.string.resource_prefix);

        // 3 root folders: home, work, move
        final int NUM_NODES = icons.length;
        // The loop counts down, so nodes are submitted as Move, Work, Home. customSort still takes
        // the array index: i = 3 gives index 2, so Move gets 2, Work 1 and Home 0.
        for (int i = NUM_NODES; i > 0; i--) {
            int arrayIndex = i - 1;
            NodeEntity nodeEntity = new NodeEntity();
            nodeEntity.setIsLeafItem(0);
            nodeEntity.setLevel(100);
            nodeEntity.setName(names[arrayIndex]);
            nodeEntity.setCustomSort(arrayIndex);
            nodeEntity.setCreatedAt(DateConverter.toDate(System.currentTimeMillis()));
            // Locale.US keeps the id's digits ASCII whatever the device locale is.
            String thumbnailPath = String.format(Locale.US, "%s%d", prefix, icons[arrayIndex]);
            nodeEntity.setThumbnailPath(thumbnailPath);
            // Each node insert is its own subscription, so the three may complete in any order;
            // the photo needs the id the insert returns, which is why it is built in doOnSuccess.
            nodeViewModel.createNode(nodeEntity)
                    .compose(RxUtil.applyCommonSchedulersSingle())
                    .doOnSuccess(nodeEntity1 -> {
                        PhotoEntity photoEntity = new PhotoEntity();
                        photoEntity.setNodeId(nodeEntity1.getId());
                        photoEntity.setLocalUrl(nodeEntity1.getThumbnailPath());       // set the Uri string path of the icon drawable resource
                        Date date = DateConverter.toDate(System.currentTimeMillis());
                        photoEntity.setCreatedAt(date);
                        photoEntity.setUpDatedAt(date);
                        photoViewModel.createPhoto(photoEntity);
                    }).subscribe();
        }
    }

    /**
     * Insert the default CheckList Items
     */
    private void insertCheckList(CheckListViewModel checkListViewModel) {
        // Checklist items keep the order of the string array resource; an empty array yields a
        // zero-length insert.
        String[] texts = getApplication().getResources().getStringArray(R.array.checklist);
        CheckListEntity[] checkListEntities = new CheckListEntity[texts.length];
        int index = 0;
        for (String text : texts) {
            CheckListEntity checkListEntity =
                    new CheckListEntity(text);
            checkListEntities[index++] = checkListEntity;
        }
        // All items go to the view model in a single insert call.
        checkListViewModel.insert(checkListEntities);
    }
}
