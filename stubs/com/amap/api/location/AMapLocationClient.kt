// Stand-in for AMap location (com.amap.api.location), a device service that cannot be had: the fix
// comes from the system property `thebuspass.location` = "<lat>,<lng>,<city>", read at each
// startLocation(); without it the fix fails (errorCode 12, empty strings).
package com.amap.api.location

import android.content.Context
import android.os.Handler
import android.os.Looper

class AMapLocationClient(context: Context) {
    private val listeners = ArrayList<AMapLocationListener>()
    private val handler = Handler(Looper.getMainLooper())

    fun setLocationListener(listener: AMapLocationListener) {
        listeners.add(listener)
    }

    fun unRegisterLocationListener(listener: AMapLocationListener) {
        listeners.remove(listener)
    }

    /** Posts one delivery of the fix to every registered listener on the main looper. */
    fun startLocation() {
        val location = AMapLocation()
        val setting = System.getProperty("thebuspass.location")
        if (setting == null) {
            location.errorCode = 12
        } else {
            val parts = setting.split(",", limit = 3)
            location.latitude = parts[0].trim().toDouble()
            location.longitude = parts[1].trim().toDouble()
            location.city = parts[2].trim()
            location.address = location.city
            location.country = "中国"
        }
        handler.post {
            listeners.toList().forEach { it.onLocationChanged(location) }
        }
    }

    /** Cancels a pending delivery. */
    fun stopLocation() {
        handler.removeCallbacksAndMessages(null)
    }
}
