/*
 * Adds a name, an input type and a tutorial flag to the description fields, and reports view type
 * 105 instead of 103.
 */
package com.norretec.mythings.features.additem.model;

/**
 * Name row with view type 105. The description is the field's hint and the name its text.
 */
public class ItemNameModel extends DescriptionModel {
    /**
     * Null until set, so a new row shows only the hint.
     */
    private String name;
    private int inputType;
    /**
     * False until set.
     */
    private boolean tutorialMessageStatus;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public boolean isTutorialMessageStatus() {
        return tutorialMessageStatus;
    }

    public void setTutorialMessageStatus(boolean tutorialMessageStatus) {
        this.tutorialMessageStatus = tutorialMessageStatus;
    }

    @Override
    public int getItemType() {
        return 105;
    }
}
