package com.obtanix.thebuspass.module.subway

class LocationDeniedAction(private val activity: CitySelectActivity) : () -> Unit {
    override fun invoke() {
        activity.viewModel.locationHint.value = "开启定位权限即可自动选择城市"
        activity.viewModel.isLocating.value = false
    }
}
