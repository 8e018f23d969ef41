/*
 * Tells the user that locating has started, then asks for a single location fix. On success it
 * stores the city and reruns the weather query. On failure it only shows a toast, so the previous
 * city stays.
 */
package com.obtanix.thebuspass.module.home

import com.obtanix.thebuspass.module.subway.LocationHelper
import util.ToastUtil

class StartLocatingAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        ToastUtil.show(fragment, "正在定位...")
        LocationHelper.requestSingleLocation { location ->
            if (location.isSucceed) {
                fragment.getViewModel().city.value = location.city
                fragment.queryWeather()
            } else {
                ToastUtil.show(fragment, "定位失败")
            }
        }
    }
}
