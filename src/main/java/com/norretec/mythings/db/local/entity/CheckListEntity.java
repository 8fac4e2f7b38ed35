package com.norretec.mythings.db.local.entity;

import android.arch.persistence.room.Entity;
import android.arch.persistence.room.Ignore;
import android.arch.persistence.room.PrimaryKey;

/**
 * This class represents the checklist table and
 * it contains one parameter for storing the state of the checklist
 */
@Entity
public class CheckListEntity {

    /**
     * The id is left at 0 by the title-only constructor, which lets SQLite assign it on insert.
     */
    @PrimaryKey(autoGenerate = true)
    private int itemId;

    private String title;

    private int state;

    @Ignore
    public CheckListEntity(String title) {
        this.title = title;
    }

    public CheckListEntity(int itemId, String title, int state) {

        this.itemId = itemId;
        this.title = title;
        this.state = state;
    }

    public int getItemId() {
        return itemId;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    @Override
    public String toString() {
        return "CheckListEntity{" +
                "itemId=" + itemId +
                ", title='" + title + '\'' +
                ", state=" + state +
                '}';
    }
}
