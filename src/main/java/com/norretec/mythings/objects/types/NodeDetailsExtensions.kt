/*
 * Gives the editable flag under a nullable type.
 */
@file:JvmName("NodeDetailsExtensions")

package com.norretec.mythings.objects.types

import com.norretec.mythings.objects.models.NodeDetails

/**
 * It is never null here, because it returns the non-null editable field.
 */
val NodeDetails.isEditable: Boolean?
    get() = editable
