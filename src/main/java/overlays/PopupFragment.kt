package overlays

import androidx.fragment.app.Fragment

/** A popup that a history screen shows over its list; Back closes it. */
open class PopupFragment : Fragment()
