package com.norretec.mythings.objects.models

/** What the alert screens need to know about a node: whether the user may change it. */
class NodeDetails(val node: FolderNode, val editable: Boolean)
