/*
 * When location permission is refused, shows the permission hint and clears the picker's locating
 * flag.
 */
package com.obtanix.thebuspass.module.subway

class LocationDeniedAction(private val activity: CitySelectActivity) : () -> Unit {
    override fun invoke() {
        activity.cityViewModel.locationHint.value = "开启定位权限即可自动选择城市"
        activity.cityViewModel.locating.value = false
    }
}
