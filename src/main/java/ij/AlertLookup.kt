/*
 * Finds a custom field value's date alert among the alerts the repository returns for that value's
 * node.
 */
package ij

import com.norretec.mythings.objects.types.AlertAttribute
import dj.AlertRepository
import fj.CustomAttributeValue
import fj.NodeAlert

/**
 * Attribute and unit must both match. When several alerts match, the first one returned wins; when
 * none match, the result is null.
 */
object AlertLookup {
    /** The date alert on the value's node for the value's field; blocks (asks the backend). */
    fun alertFor(value: CustomAttributeValue): NodeAlert? =
        AlertRepository.forNode(value.nodeId).firstOrNull { it.attribute == AlertAttribute.Date.rawValue && it.unit == value.unit }
}
