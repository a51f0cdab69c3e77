/*
 * Holds one device id for the process, created once when the object is first used: a value saved
 * in preferences is reused, otherwise one is derived through DeviceInfo.getUniqueId and saved
 * under the same key.
 */
package com.example.config

import android.text.TextUtils
import com.example.config.config.AppPrefs
import java.util.UUID

object DeviceIdHolder {

    @JvmField var deviceId: String

    init {
        deviceId = AppPrefs.instance.getStringPref(AppPrefs.ConfigStrings.instance.firstValue, "")!!
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = DeviceInfo.getUniqueId(AppContextHolder.getContext()!!)!!
            // This particular id is replaced by a hash of a random UUID.
            if (deviceId == "0f607264fc6318a92b9e13c65db7cd3c") {
                val deviceId1 = UUID.randomUUID().toString().replace("-", "")
                try {
                    deviceId = Checksums.instance.hash(deviceId1)!!
                } catch (e: Exception) {
                    e.printStackTrace()
                    // If hashing throws, the current time in milliseconds becomes the id.
                    deviceId = System.currentTimeMillis().toString()
                }
            }
            AppPrefs.instance.putStringPref(AppPrefs.ConfigStrings.instance.firstValue, deviceId)
        }
    }

    fun getDeviceId(): String {
        return deviceId
    }
}
