/*
 * Shows devices in a RecyclerView, one inflated row per device, and passes a tapped sign-out to a
 * single listener. The adapter keeps its own list, which submitList replaces wholesale before
 * redrawing every row. onBindViewHolder fills each row from that list.
 */
package ie

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norretec.mythings.R
import oe.Device

/** The account's devices, one row each, with a sign-out action. */
class DeviceListAdapter(devices: List<Device>) : RecyclerView.Adapter<DeviceListAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id.deviceNameTextView)!!
        val detail: TextView = view.findViewById(R.id.deviceDetailTextView)!!
        val signOut: TextView = view.findViewById(R.id.deviceSignOutTextView)!!
    }

    /**
     * A copy, so later changes to the caller's list don't reach the adapter until submitList is
     * called.
     */
    private val devices = ArrayList(devices)
    private var onItemClick: ((Device) -> Unit)? = null

    fun setOnItemClickListener(listener: (Device) -> Unit) {
        onItemClick = listener
    }

    fun submitList(list: List<Device>) {
        devices.clear()
        devices.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = devices.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.device_list_row, parent, false))

    override fun onBindViewHolder(row: Row, position: Int) {
        val device = devices[position]
        row.name.text = device.name
        // Comparing with true makes a null isCurrent count as not current. A missing signedInAt
        // leaves "Signed in " with nothing after it.
        row.detail.text = if (device.isCurrent == true) "This device" else "Signed in ${device.signedInAt.orEmpty()}"
        // The listener is read at tap time, so one set after binding still gets the tap. With none
        // set, the tap does nothing.
        row.signOut.setOnClickListener { onItemClick?.invoke(device) }
    }
}
