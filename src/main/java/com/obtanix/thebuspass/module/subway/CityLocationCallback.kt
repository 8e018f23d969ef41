package com.obtanix.thebuspass.module.subway

import com.obtanix.thebuspass.data.bean.Location

class CityLocationCallback(private val activity: CitySelectActivity) : (Location) -> Unit {
    override fun invoke(result: Location) {
        val succeeded = result.isSucceed()
        if (succeeded) {
            activity.viewModel.cityName.value = result.city
            activity.viewModel.locationHint.value = "当前定位：${result.city}"
        } else {
            activity.viewModel.locationHint.value = "定位失败..."
        }
    }
}
