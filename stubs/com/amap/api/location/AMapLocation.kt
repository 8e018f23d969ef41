// Stand-in for AMap location (com.amap.api.location), a device service that cannot be had: the fix
// that AMapLocationClient reports.
package com.amap.api.location

class AMapLocation : android.location.Location("amap") {
    var errorCode: Int = 0
    var address: String = ""
    var country: String = ""
    var province: String = ""
    var city: String = ""
    var district: String = ""
}
