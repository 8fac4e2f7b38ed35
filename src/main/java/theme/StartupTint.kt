package theme

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.norretec.mythings.R
import com.norretec.mythings.application.NorretecApplication

/** Tints the drawable in the app's accent colour. */
fun Drawable.tint() = DrawableCompat.setTint(mutate(), ContextCompat.getColor(NorretecApplication.instance(), R.color.startup_button))
