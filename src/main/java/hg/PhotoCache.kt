package hg

import com.norretec.mythings.db.local.entity.PhotoEntity

/** A photo of a node while screens show and edit it: the older program's photo row. */
typealias PhotoCache = PhotoEntity
