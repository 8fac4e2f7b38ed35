package scan

import model.InputKind
import model.NodeInput

/** What a scan while adding or editing a node is for, and whether it fills a custom field. */
class ScanConfig(val mode: NodeInput.Mode, val kind: InputKind, val isForCustomField: Boolean)
