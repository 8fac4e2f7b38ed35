/*
 * Adds a stored notes string to the description fields and reports view type 108 instead of 103.
 */
package com.norretec.mythings.features.additem.model;

/**
 * Notes row with view type 108. The notes are the stored text; the description takes the edits.
 */
public class ItemNoteModel extends DescriptionModel {
    /**
     * Null until set.
     */
    private String notes;

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    @Override
    public int getItemType() {
        return 108;
    }
}
