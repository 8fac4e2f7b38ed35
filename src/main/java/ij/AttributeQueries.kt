/*
 * Answers custom field queries, always with an empty list, whatever kind or type is asked for.
 */
package ij

import fj.CustomAttribute

object AttributeQueries {
    /**
     * The custom fields of a type defined for a kind of node (null kind: for both). The app's data
     * keeps no custom fields, so there are none.
     */
    fun customAttributesFor(attributes: CustomAttribute.Companion, kind: NodeKind?, type: AttributeType): List<CustomAttribute> =
        emptyList()
}
