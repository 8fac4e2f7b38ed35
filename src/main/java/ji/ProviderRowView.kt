/*
 * Builds one row for a connected-account provider in code: a label that takes the free width, then
 * either a "connected" note or a Connect button. The button only shows a toast naming the service;
 * it starts no sign-in.
 */
package ji

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import com.norretec.mythings.R
import oe.ProviderItem

/**
 * A connected-account row: the service, the address it is connected with, and Connect for one that
 * is not. Google and Apple sign-in are not served here (their SDKs need app keys and servers), so
 * Connect says so.
 */
class ProviderRowView(context: Context, private val item: ProviderItem, isLast: Boolean) : LinearLayout(context) {
    var showHideProgressBarCallback: ((Boolean) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Padding is in raw pixels, and the last row drops its bottom padding.
        setPadding(0, 16, 0, if (isLast) 0 else 16)
        addView(TextView(context).apply {
            // A connected row shows the address on a second line; a null email leaves that line
            // empty.
            text = if (item.isConnected) "${item.type.title}\n${item.email.orEmpty()}" else item.type.title
            setTextColor(context.getColor(R.color.color_text_primary))
        }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(if (item.isConnected) TextView(context).apply { setText(R.string.provider_connected) } else Button(context).apply {
            setText(R.string.provider_connect)
            setOnClickListener {
                Toast.makeText(context, context.getString(R.string.provider_unavailable, item.type.title), Toast.LENGTH_LONG).show()
            }
        })
    }
}
