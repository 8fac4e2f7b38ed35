package history

import androidx.fragment.app.Fragment

/** A sheet over the history list (HistoryActivity.dismissSheets closes every one). */
open class SheetFragment : Fragment()
