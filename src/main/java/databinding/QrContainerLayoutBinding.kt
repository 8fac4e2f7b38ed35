/*
 * Exposes the QR container layout: a LinearLayout root, a FrameLayout barcodeContainer and a
 * barcodeRemoveTextView.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.norretec.mythings.R

/** View binding of res/layout/qr_container_layout.xml. */
class QrContainerLayoutBinding private constructor(
    val root: LinearLayout,
    val qrContainer: LinearLayout,
    val barcodeContainer: FrameLayout,
    val barcodeRemoveTextView: TextView,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup? = null, attach: Boolean = false) =
            bind(inflater.inflate(R.layout.qr_container_layout, parent, false).also { if (attach) parent?.addView(it) })

        /**
         * root and qrContainer are the same object, the cast root view, so changes through either
         * field affect one view; only the two barcode children are looked up.
         */
        @JvmStatic
        fun bind(view: View) = QrContainerLayoutBinding(
            view as LinearLayout,
            view,
            view.requireViewById(R.id.barcodeContainer),
            view.requireViewById(R.id.barcodeRemoveTextView),
        )
    }
}
