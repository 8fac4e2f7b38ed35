/*
 * Parcelable so documents can pass between screens in a Bundle; the companion is both the Parcel
 * CREATOR and the holder of the accept call.
 */
package models

import android.os.Parcel
import android.os.Parcelable
import core.ServerConfig
import gc.AuthError
import org.json.JSONArray
import org.json.JSONObject

/** A legal document the user is asked to accept: the server's id and its title. */
class ParcelableTag(val id: Int, val title: String?) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(id)
        out.writeString(title)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ParcelableTag> {
        /**
         * Reads in the order writeToParcel writes, int then string; the two must always change
         * together.
         */
        override fun createFromParcel(source: Parcel) = ParcelableTag(source.readInt(), source.readString())

        override fun newArray(size: Int) = arrayOfNulls<ParcelableTag>(size)

        /** Tells the server the user accepted [documents]; [done] gets its answer or its error. */
        fun accept(documents: List<ParcelableTag>, done: (JSONObject?, AuthError?) -> Unit) {
            // Sends only the ids, e.g. documents 3 and 7 give {"legal_document_ids":[3,7]}.
            val body = JSONObject().put("legal_document_ids", JSONArray(documents.map { it.id }))
            // The reply or error goes straight to done.
            ServerConfig.instance.request("POST", "/api/v2/user/legal_documents/accept", body, done)
        }
    }
}
