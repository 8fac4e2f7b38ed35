package cf

import androidx.fragment.app.Fragment

/** The scanner's results for a code, stacked over the scanner. */
class ScanResultsFragment : Fragment()
