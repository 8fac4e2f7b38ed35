package app.common.core.style

import androidx.core.content.ContextCompat
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication

class ThemeColors {
    companion object {
        /** Text on an accent-coloured button. */
        val calloutTextColor: Int
            get() = ContextCompat.getColor(NorretecApplication.instance(), R.color.newer_items_on_accent)
    }
}
