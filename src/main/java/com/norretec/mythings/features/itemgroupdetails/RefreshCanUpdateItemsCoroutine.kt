package com.norretec.mythings.features.itemgroupdetails

import dj.NodeRepository
import fj.NodeModelData
import gj.Node

/** Query: load the group's items for `canUpdate` evaluation. */
internal fun refreshCanUpdateItems(variantLabel: String): List<Node> =
    NodeRepository.nodesForLabel(NodeModelData.DEFAULT_FILTER, variantLabel)
