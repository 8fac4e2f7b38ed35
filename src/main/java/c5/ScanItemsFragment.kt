package c5

import androidx.fragment.app.Fragment

/** The scanner's list of items scanned so far, stacked over the scanner. */
class ScanItemsFragment : Fragment()
