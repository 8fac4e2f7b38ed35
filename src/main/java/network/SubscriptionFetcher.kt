/*
 * Two independent calls that answer only through callbacks: lookup asks the backend's barcode call
 * about a code, and fetchImage downloads and decodes a picture on its own thread.
 */
package network

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.norretec.mythings.application.NorretecApplication
import com.norretec.mythings.network.request.barcode.BarcodeApiRequest
import io.reactivex.schedulers.Schedulers
import java.net.URL
import org.json.JSONObject

/** Product lookups for scanned barcodes, through the app's backend (POST /api/v2/lookups/amazon.json). */
object SubscriptionFetcher {
    /** callback(found, {name, notes, webpage, photo}, error) arrives on a background thread. */
    fun lookup(context: Context, code: String, callback: (Boolean, JSONObject?, Throwable?) -> Unit) {
        NorretecApplication.instance().norretecApi().getBarcodeData(BarcodeApiRequest.Builder().itemId(code).build())
            .subscribeOn(Schedulers.io())
            .subscribe({ answer ->
                val json = JSONObject().put("name", answer.name).put("notes", answer.notes)
                    .put("webpage", answer.webpage).put("photo", answer.photo)
                // found needs a non-blank name; an answer with only a photo still delivers the
                // JSON, with found false.
                callback(!answer.name.isNullOrBlank(), json, null)
            }, { error -> callback(false, null, error) })
    }

    /** The picture at url, or null; callback arrives on a background thread. */
    fun fetchImage(context: Context, url: String, callback: (Bitmap?) -> Unit) {
        Thread {
            val bitmap = try {
                // use closes the stream; a failed download and undecodable data both end as null.
                URL(url).openStream().use { BitmapFactory.decodeStream(it) }
            } catch (e: Exception) {
                null
            }
            callback(bitmap)
        }.start()
    }
}
