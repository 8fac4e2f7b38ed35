package selection

import com.norretec.mythings.features.itemsummary.ItemSummaryState
import models.NodeModelData

/** A folder row's state on the filter screen, with those of its subfolders that are selected. */
class SelectionResult(val state: ItemSummaryState, val selectedChildren: List<NodeModelData>)
