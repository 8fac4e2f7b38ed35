/*
 * Wraps a checklist section title as a row that the sticky-headers library treats as a header,
 * reporting item type 0 to code that switches on BaseItemType.
 */
package com.norretec.mythings.features.movingchecklist.model;

import com.brandongogetap.stickyheaders.exposed.StickyHeader;
import com.norretec.mythings.features.home.generic.BaseItemType;

public class CheckListHeader implements StickyHeader,BaseItemType {

    private String title;

    public CheckListHeader(String title) {
        this.title = title;
    }


    @Override
    public int getItemType() {
        return 0;
    }

    public String getTitle() {
        return title;
    }
}
