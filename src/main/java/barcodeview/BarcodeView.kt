/*
 * Draws a Barcode into an ImageView as a bitmap, sized from the label format and shaped by the
 * code's format.
 */
package barcodeview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.ImageView
import barcode.Barcode
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import dimens.dp
import labels.LabelFormat

/** A label's code drawn as it is printed: black modules on white. */
class BarcodeView(context: Context) : ImageView(context) {

    fun setup(barcode: Barcode, format: LabelFormat?) {
        // Without a format, LabelFormat.Small is used; its size is given in dp and converted with
        // dp.
        val size = (format ?: LabelFormat.Small).sizeDp.dp
        // A type name that is not a known format falls back to QR_CODE instead of throwing.
        val codeFormat = runCatching { BarcodeFormat.valueOf(barcode.type) }.getOrDefault(BarcodeFormat.QR_CODE)
        val square = codeFormat == BarcodeFormat.QR_CODE || codeFormat == BarcodeFormat.DATA_MATRIX
        // QR and Data Matrix codes are square; other formats are half as tall as they are wide,
        // e.g. 200 by 100. A null value is encoded as empty text.
        val matrix = MultiFormatWriter().encode(barcode.value().orEmpty(), codeFormat, size, if (square) size else size / 2)
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height, Bitmap.Config.ARGB_8888)
        // Each set module becomes a black pixel and every other pixel white.
        for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
            bitmap.setPixel(x, y, if (matrix.get(x, y)) Color.BLACK else Color.WHITE)
        }
        setImageBitmap(bitmap)
    }
}
