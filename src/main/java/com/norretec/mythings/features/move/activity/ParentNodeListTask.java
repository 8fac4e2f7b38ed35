/*
 * Off the main thread, follows parent ids upward from a starting id and collects the nodes met. On
 * the main thread it then hands the list, with the parentPath text, to an OnCompletion callback.
 */
package com.norretec.mythings.features.move.activity;

import android.os.AsyncTask;

import com.norretec.mythings.db.local.dao.SearchDao;
import com.norretec.mythings.features.home.model.NodeInfo;
import com.norretec.mythings.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

class ParentNodeListTask extends AsyncTask<Void, Void, List<NodeInfo>> {

    interface OnCompletion {
        void parentNodeInfo(String parentPath, List<NodeInfo> nodeInfoList);
    }

    private SearchDao searchDao;
    private OnCompletion onCompletion;
    private String parentId;
    private WeakReference<ParentNodeListTask> weakReference;
    private StringBuilder parentPath;

    ParentNodeListTask(SearchDao searchDao, String pid, OnCompletion onCompletion) {
        this.onCompletion = onCompletion;
        this.parentId = pid;
        this.searchDao = searchDao;
        weakReference = new WeakReference<>(this);
    }

    @Override
    protected List<NodeInfo> doInBackground(Void... voids) {
        List<NodeInfo> nodeInfoList = new ArrayList<>();
        parentPath = new StringBuilder();
        // Only this first call passes lastFolder as true; every deeper call passes false.
        return getParentNodeInfo(nodeInfoList, parentId, parentPath, true);
    }

    private List<NodeInfo> getParentNodeInfo(List<NodeInfo> nodeInfoList, String parentId, StringBuilder parentPathToShow, boolean lastFolder) {
        // A null id ends the walk, so a null starting id yields an empty list.
        if (parentId != null) {
            NodeInfo parentNode = searchDao.getParentInfo(parentId);
            // Inserting at index 0 keeps the list top-most first. If the lookups return X, then
            // X's parent Y, then Y's parent Z with a null parent id, the list grows [X], [Y, X],
            // [Z, Y, X].
            nodeInfoList.add(0, parentNode);
            StringBuilder formattedPathStringBuilder = Utils.getFormattedPath(parentNode, parentPathToShow, lastFolder);
            // The return value is not needed because every level fills the same list. The walk
            // assumes that each id it meets resolves to a node.
            getParentNodeInfo(nodeInfoList, parentNode.getParentId(), formattedPathStringBuilder, false);
        }
        return nodeInfoList;
    }

    @Override
    protected void onPostExecute(List<NodeInfo> nodeInfosList) {
        ParentNodeListTask self = weakReference.get();
        if (self != null && self.onCompletion != null) {
            self.onCompletion.parentNodeInfo(self.parentPath.toString(), nodeInfosList);
        }
    }
}
