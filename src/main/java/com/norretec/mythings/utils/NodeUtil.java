/*
 * Recomputes a leaf node's total value as price times quantity, using 0 when either is undefined;
 * non-leaf nodes are left unchanged.
 */
package com.norretec.mythings.utils;

import com.norretec.mythings.db.local.entity.NodeEntity;

public class NodeUtil {

    public static void updateTotalValue(NodeEntity item) {
        if (item.isLeafItem()) {
            // -1 marks an undefined price or quantity
            if (item.getPrice() != -1.0f && item.getQuantity() != -1L) {
                item.setTotalValue(item.getPrice() * item.getQuantity());
            } else {
                item.setTotalValue(0f);
            }
        }
    }
}
