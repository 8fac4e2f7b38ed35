package nodeinput

import androidx.fragment.app.Fragment

/** A sub-screen of the node input flow, stacked over it; while one is shown, back closes it. */
class TagsFragment : Fragment()
