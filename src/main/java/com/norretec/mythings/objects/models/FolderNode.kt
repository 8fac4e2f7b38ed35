package com.norretec.mythings.objects.models

import com.norretec.mythings.db.local.entity.NodeEntity

/** A folder or item of the app's own database, as the alert screens look it up. */
class FolderNode(val entity: NodeEntity)
