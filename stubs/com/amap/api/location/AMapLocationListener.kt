// Stand-in for AMap location (com.amap.api.location), a device service that cannot be had.
package com.amap.api.location

interface AMapLocationListener {
    fun onLocationChanged(location: AMapLocation?)
}
