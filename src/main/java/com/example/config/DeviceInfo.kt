/*
 * Builds a device id from the phone's device id when READ_PHONE_STATE is granted, otherwise from a
 * MAC address, otherwise from a random UUID, and stores the hashed result in preferences.
 * getUniqueId calls getDeviceIdentifier, which picks the MAC source by API level. The phone lookup
 * and the Wi-Fi reader check permissions through hasPermission before reading anything.
 */
package com.example.config

import android.Manifest
import android.annotation.TargetApi
import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import com.example.config.config.AppPrefs
import java.io.IOException
import java.net.NetworkInterface
import java.util.Locale
import java.util.UUID

/**
 * Device-fingerprint helpers used to derive a device id.
 */
object DeviceInfo {

    fun getUniqueId(context: Context): String? {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        var deviceId: String? = null
        val obtainTelephonyIMEI = hasPermission(context, Manifest.permission.READ_PHONE_STATE)
        if (obtainTelephonyIMEI) {
            // A SecurityException from the telephony lookup is treated as no id, so the MAC path
            // is used.
            deviceId = try {
                telephonyManager.deviceId
            } catch (e: SecurityException) {
                null
            }
        }
        val identifier = getDeviceIdentifier(context)
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = identifier
        }
        if (deviceId.isNullOrEmpty()) {
            deviceId = UUID.randomUUID().toString()
            deviceId = deviceId.replace("-", "")
        }
        try {
            // The package name is prefixed before hashing; on an IOException the unhashed id is
            // returned and not saved.
            deviceId = Checksums.instance.hash(AppContextHolder.getContext()!!.packageName + deviceId)
            AppPrefs.instance.putStringPref(AppPrefs.ConfigStrings.instance.firstValue, deviceId)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return deviceId
    }

    fun getDeviceIdentifier(context: Context?): String? {
        if (context == null) return ""
        // Below API 23 the Wi-Fi manager's MAC is read first, from API 23 on the network
        // interfaces; an empty result falls back to the Wi-Fi MAC, and if that is empty or
        // 02:00:00:00:00:00 a random 32-character hex string from a UUID is used.
        var deviceIdentifier = if (Build.VERSION.SDK_INT < 23) {
            getWifiMac(context)
        } else {
            getMacFromInterfaces()
        }
        if (TextUtils.isEmpty(deviceIdentifier)) {
            deviceIdentifier = getWifiMac(context)
            if (TextUtils.isEmpty(deviceIdentifier) || deviceIdentifier == "02:00:00:00:00:00") {
                deviceIdentifier = UUID.randomUUID().toString().replace("-", "")
            }
        }
        return deviceIdentifier
    }

    /**
     * Below API 23 the package manager is asked; from API 23 on, Context.checkSelfPermission is
     * called by reflection, and any error there counts as not granted. A null context is never
     * granted.
     */
    fun hasPermission(context: Context?, permission: String): Boolean {
        if (context == null) {
            return false
        }
        if (Build.VERSION.SDK_INT < 23) {
            val pkgManager = context.packageManager
            val result = pkgManager.checkPermission(permission, context.packageName)
            return result == PackageManager.PERMISSION_GRANTED
        } else {
            return try {
                val checkSelfPermission = Context::class.java.getDeclaredMethod("checkSelfPermission", String::class.java)
                val result = checkSelfPermission.invoke(context, permission)
                result as Int == PackageManager.PERMISSION_GRANTED
            } catch (e: Throwable) {
                false
            }
        }
    }

    private fun getWifiMac(context: Context?): String {
        if (context == null) {
            return ""
        }
        return try {
            val wifi = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            val hasWifiState = hasPermission(context, Manifest.permission.ACCESS_WIFI_STATE)
            if (hasWifiState) {
                val wifiInfo = wifi.connectionInfo
                wifiInfo.macAddress
            } else {
                ""
            }
        } catch (e: Throwable) {
            ""
        }
    }

    @TargetApi(Build.VERSION_CODES.GINGERBREAD)
    private fun getMacFromInterfaces(): String? {
        return try {
            var mac: ByteArray? = null
            val interfaces = NetworkInterface.getNetworkInterfaces()
            // Stops at the first interface named wlan0 or eth0; if it has no hardware address the
            // result is null, as it is when no such interface exists.
            while (interfaces.hasMoreElements()) {
                val i = interfaces.nextElement()
                if (!(i.name == "wlan0" || i.name == "eth0")) {
                    continue
                }
                mac = i.hardwareAddress
                if (mac == null || mac.isEmpty()) {
                    return null
                }
                break
            }
            if (mac == null) {
                return null
            }
            val string_mac_address = StringBuilder()
            // Each byte is printed as two hex digits plus a colon, then the last colon is cut and
            // the text lowercased, e.g. bytes 0x00 0x1A give 00:1a.
            for (i in mac) {
                string_mac_address.append(String.format("%02X:", i))
            }
            if (string_mac_address.isNotEmpty()) {
                string_mac_address.deleteCharAt(string_mac_address.length - 1)
            }
            string_mac_address.toString().lowercase(Locale.getDefault())
        } catch (e: Throwable) {
            null
        }
    }
}
