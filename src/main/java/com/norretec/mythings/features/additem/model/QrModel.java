/*
 * List entry of item type 104 that wraps a NorretecLabelModel. The label stays null until
 * setNorretecLabelModel is called, so the getter may return null.
 */
package com.norretec.mythings.features.additem.model;

import com.norretec.mythings.model.NorretecLabelModel;

public class QrModel extends BaseDataModel {

    private NorretecLabelModel norretecLabelModel;

    @Override
    public int getItemType() {
        return 104;
    }

    public NorretecLabelModel getNorretecLabelModel() {
        return norretecLabelModel;
    }

    public void setNorretecLabelModel(NorretecLabelModel norretecLabelModel) {
        this.norretecLabelModel = norretecLabelModel;
    }
}
