package com.obtanix.thebuspass.module.home

import com.obtanix.thebuspass.module.subway.LocationHelper

class StartLocatingAction(private val fragment: HomeFragment) : () -> Unit {
    override fun invoke() {
        l.g_2.d(fragment, "正在定位...")
        LocationHelper.requestSingleLocation { location ->
            if (location.isSucceed) {
                fragment.m().city.value = location.city
                fragment.queryWeather()
            } else {
                l.g_2.d(fragment, "定位失败")
            }
        }
    }
}
