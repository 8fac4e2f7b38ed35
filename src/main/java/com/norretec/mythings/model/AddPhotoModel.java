/*
 * Data model whose only behaviour is reporting item type 111 to BaseDataModel consumers.
 */
package com.norretec.mythings.model;

import com.norretec.mythings.features.additem.model.BaseDataModel;

public class AddPhotoModel extends BaseDataModel {

    @Override
    public int getItemType() {
        return 111;
    }
}
