/*
 * Callback receiving a tapped item's index path, from the top-level list down through child lists.
 */
package com.norretec.mythings.features.quickjump.listener;

import java.util.List;

public interface QuickJumpItemListener {
    void onItemClick(List<Integer> indexes);
}
