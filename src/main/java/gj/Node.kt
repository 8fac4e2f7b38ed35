package gj

import fj.NodeModelData

/** A node of an item group's list, with its data; null data stands for an entry with no row. */
class Node(val data: NodeModelData?)
