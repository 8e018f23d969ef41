/*
 * Starts a manual locate from the no-city screen, toasting progress and handing the single result
 * to NoCityLocationCallback.
 */
package com.obtanix.thebuspass.module.subway

import util.ToastUtil

class NoCityLocateAction(private val activity: NoCityActivity) : () -> Unit {
    override fun invoke() {
        ToastUtil.show(activity, "正在定位...")
        LocationHelper.requestSingleLocation(NoCityLocationCallback(activity))
    }
}
