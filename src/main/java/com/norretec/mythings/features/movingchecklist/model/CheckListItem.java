/*
 * Holds one checklist row's id, title and state; only the state changes after construction,
 * through setState.
 */
package com.norretec.mythings.features.movingchecklist.model;

import com.norretec.mythings.features.home.generic.BaseItemType;

/**
 * One checklist row. State 0 is open, 1 irrelevant, 2 done.
 */
public class CheckListItem implements BaseItemType {

    private int id;
    private String title;
    private int state;

    public CheckListItem(int id, String title, int state) {
        this.id = id;
        this.title = title;
        this.state = state;
    }

    @Override
    public int getItemType() {
        // Every instance reports 1, whatever its state.
        return 1;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public int getState() {
        return state;
    }

    /**
     * Stores any int; no range check keeps it to the three documented states.
     */
    public void setState(int state) {
        this.state = state;
    }
}
