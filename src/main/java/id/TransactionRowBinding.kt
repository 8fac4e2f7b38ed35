package id

/** Binding of res/layout/transaction_row.xml: the one in databinding. */
typealias TransactionRowBinding = databinding.TransactionRowBinding
