package scannables

/** What a scanned code can point at: a folder or item (nodes.Node) or an item group (nodes.ItemGroup). */
interface Scannable
