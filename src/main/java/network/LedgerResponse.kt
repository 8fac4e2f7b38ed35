package network

/** How a ledger call ended when it did not answer: its HTTP status (0 with no answer) and error. */
class LedgerResponse(val status: Int, val error: String?)
