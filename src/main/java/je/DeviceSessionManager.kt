/*
 * Hands out a copy of the stored devices and clears the store, through its internal calls.
 */
package je

import oe.Device

/** The device list screen's side of [DeviceSessionStore]. */
object DeviceSessionManager {
    fun getDevices(): ArrayList<Device> = DeviceSessionStore.devices()

    fun clear() = DeviceSessionStore.clear()
}
