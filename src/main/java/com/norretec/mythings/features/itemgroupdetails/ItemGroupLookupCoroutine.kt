package com.norretec.mythings.features.itemgroupdetails

import dj.ItemGroupRepository
import fj.ItemGroupSpec

/** Query: resolve the [ItemGroupSpec] for this variant label. */
internal fun lookupItemGroup(variantLabel: String): ItemGroupSpec =
    ItemGroupRepository.findItemGroup(ItemGroupSpec.DEFAULT_SPEC, variantLabel)
