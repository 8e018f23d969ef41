/*
 * Applies a one-shot location result to the city picker, making the city current and hinting it on
 * success, and only changing the hint on failure.
 */
package com.obtanix.thebuspass.module.subway

class CityLocationCallback(private val activity: CitySelectActivity) : (Location) -> Unit {
    override fun invoke(result: Location) {
        if (result.isSucceed) {
            activity.cityViewModel.currentCity.value = result.city
            activity.cityViewModel.locationHint.value = "当前定位：${result.city}"
        } else {
            activity.cityViewModel.locationHint.value = "定位失败..."
        }
    }
}
