/*
 * Shares one location client across screens. Each requestSingleLocation call attaches a
 * OneShotLocationListener with a fresh flag and starts locating, and that listener stops the
 * client after one result.
 */
package com.obtanix.thebuspass.module.subway

import com.amap.api.location.AMapLocationClient
import com.obtanix.thebuspass.MyApplication
import kotlin.jvm.internal.Ref

/**
 * 共享的高德定位客户端，每次请求只回调一次定位结果。
 */
object LocationHelper {
    val locationClient: Lazy<AMapLocationClient> = lazy {
        AMapLocationClient(MyApplication.getInstance())
    }

    fun requestSingleLocation(listener: (Location) -> Unit) {
        val hasLocation = Ref.BooleanRef()
        locationClient.value.setLocationListener(OneShotLocationListener(hasLocation, listener))
        locationClient.value.startLocation()
    }
}
