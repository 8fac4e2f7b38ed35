/*
 * Receives the chosen node path as a deque, which is empty for the open-items action.
 */
package com.norretec.mythings.features.quickjump.listener;

import com.norretec.mythings.features.home.model.NodeInfo;

import java.util.Deque;

public interface QuickJumpListener {
    void update(Deque<NodeInfo> nodeInfoQueue);
}
