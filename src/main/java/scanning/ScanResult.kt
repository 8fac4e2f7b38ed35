package scanning

import scannables.Scannable

/**
 * What a scanned code was found to point at: the scannable holding it, the one it is linked to,
 * one to show without acting on it, the name it is linked under, and how to unlink it.
 */
class ScanResult(
    val previewScannable: Scannable?,
    val scannable: Scannable?,
    val linkedName: String?,
    val onUnlink: ((String) -> Unit)?,
    val linkedScannable: Scannable? = null,
)
