package pe

/** One page of the welcome pager: its picture and its line of text. */
class OnboardingPage(val imageRes: Int, val text: String)
