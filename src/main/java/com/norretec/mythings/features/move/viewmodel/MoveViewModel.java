/*
 * Holds a list of QuickNodeModel, initially empty, and builds a heading string for a list of
 * NodeModel: the name of a single node, or a count of folders and items.
 */
package com.norretec.mythings.features.move.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.norretec.mythings.features.home.model.NodeModel;
import com.norretec.mythings.features.quickjump.model.QuickNodeModel;
import com.norretec.mythings.utils.RxUtil;
import com.norretec.mythings.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MoveViewModel extends ViewModel {

    private List<QuickNodeModel> quickNodeModelList;

    public MoveViewModel() {
        quickNodeModelList = new ArrayList<>();
    }

    public List<QuickNodeModel> getQuickNodeModelList() {
        return quickNodeModelList;
    }

    public boolean isSingleNode(List<NodeModel> nodeModels){
        return nodeModels.size() == 1;
    }

    /**
     * The heading is computed in a callable, passed through RxUtil.applyCommonSchedulers and
     * delivered to stringConsumer. For three leaves and one folder, the loop ends with itemCount 3
     * and folderCount 1. An empty list also takes the counting branch, which gives 0 and 0.
     */
    public void getFolderAndItemCountString(List<NodeModel> nodeModelList, Consumer<String> stringConsumer) {
        Observable.fromCallable(() -> {
            String heading;
            if (nodeModelList.size() == 1) {
                heading = nodeModelList.get(0).getName();
            } else {
                int itemCount = 0;
                int folderCount = 0;
                for (NodeModel nodeModel : nodeModelList) {
                    if (nodeModel.isLeafItem()) {
                        itemCount++;
                    } else {
                        folderCount++;
                    }
                }
                heading = Utils.getFolderItemCountWithAnd(folderCount, itemCount);
            }
            return heading;
        }).compose(RxUtil.applyCommonSchedulers())
                .subscribe(stringConsumer);
    }
}
