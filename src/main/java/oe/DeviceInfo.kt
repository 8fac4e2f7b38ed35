package oe

import org.json.JSONObject

/** A device as the login reads it; the device list screen shows the same ones. */
class DeviceInfo(json: JSONObject) : Device(json)
