/*
 * Turns the first non-null location callback into a Location and passes it to the listener. It
 * then sets the shared flag, stops the client and detaches itself from it.
 */
package com.obtanix.thebuspass.module.subway

import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationListener
import kotlin.jvm.internal.Ref

/**
 * 多次回调只消费第一次定位结果，随后停止定位。
 */
class OneShotLocationListener(
    private val hasLocation: Ref.BooleanRef,
    private val listener: (Location) -> Unit
) : AMapLocationListener {
    override fun onLocationChanged(aMapLocation: AMapLocation?) {
        if (aMapLocation == null) return
        // Callbacks that arrive after a result was delivered, before stopLocation takes effect,
        // are dropped here.
        if (hasLocation.element) return
        val location = if (aMapLocation.errorCode == 0) {
            // A zero error code with an empty address still counts as a failure, giving the same
            // blank result as an error.
            if (aMapLocation.address.isEmpty()) {
                Location(false, 0.0, 0.0, "", "", "", "", "")
            } else {
                Location(
                    true,
                    aMapLocation.latitude,
                    aMapLocation.longitude,
                    aMapLocation.address,
                    aMapLocation.country,
                    aMapLocation.province,
                    aMapLocation.city,
                    aMapLocation.district
                )
            }
        } else {
            Location(false, 0.0, 0.0, "", "", "", "", "")
        }
        listener(location)
        hasLocation.element = true
        val client = LocationHelper.locationClient.value
        client.stopLocation()
        client.unRegisterLocationListener(this)
    }
}
