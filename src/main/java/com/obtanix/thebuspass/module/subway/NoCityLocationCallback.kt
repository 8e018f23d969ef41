/*
 * On success, publishes the located city and location to the app view model and closes the no-city
 * screen; on failure, only toasts, keeping the screen open.
 */
package com.obtanix.thebuspass.module.subway

import util.ToastUtil

class NoCityLocationCallback(private val activity: NoCityActivity) : (Location) -> Unit {
    override fun invoke(result: Location) {
        if (result.isSucceed) {
            activity.appViewModel.searchText.value = result.city
            activity.appViewModel.selectedLocation.value = result
            activity.finish()
        } else {
            ToastUtil.show(activity, "定位失败")
        }
    }
}
