/*
 * Reports a tapped checklist row by its position; MovingCheckListFragment implements it and hands
 * itself to CheckListAdapter.
 */
package com.norretec.mythings.features.movingchecklist.callback;

public interface CheckListItemClickListener {

    void onCheckListItemClick(int currentPosition);
}
