/*
 * Keeps devices in one app-wide list that setDevices replaces wholesale. Reads return a copy, so
 * changes a caller makes never reach the store.
 */
package je

import oe.Device

/** The devices the login found, kept for the device list screen that it opens next. */
object DeviceSessionStore {
    private val devices = ArrayList<Device>()

    fun setDevices(list: List<Device>) {
        devices.clear()
        devices.addAll(list)
    }

    internal fun devices(): ArrayList<Device> = ArrayList(devices)

    internal fun clear() = devices.clear()
}
