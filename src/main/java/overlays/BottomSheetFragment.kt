package overlays

import androidx.fragment.app.Fragment

/** A sheet that a history screen shows over its list; Back closes it. */
open class BottomSheetFragment : Fragment()
