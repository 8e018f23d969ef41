/*
 * Location handler of the subway page. A successful fix is published through the application-wide
 * AppViewModel. Otherwise it opens NoCityActivity and sets a default search city.
 */
package com.obtanix.thebuspass.module.subway

import android.content.Intent
import com.ahzy.base.util.IntentBuilder
import com.obtanix.thebuspass.MyApplication

/**
 * A fix sets the shared selectedLocation, which the subway page turns into its city. A failed fix
 * does what a denied permission does: opens the no-city screen and falls back to 北京市.
 */
class SubwayLocationCallback(private val fragment: SubwayFragment) : (Location) -> Unit {
    override fun invoke(result: Location) {
        if (result.isSucceed) {
            MyApplication.getInstance().getViewModel().selectedLocation.value = result
        } else {
            val intentBuilder = IntentBuilder(fragment.requireActivity())
            // SINGLE_TOP together with CLEAR_TOP reuses a NoCityActivity already in the task and
            // closes the screens above it, instead of starting a second one.
            intentBuilder.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intentBuilder.startActivity(NoCityActivity::class.java, null)
            MyApplication.getInstance().getViewModel().searchText.value = "北京市"
        }
    }
}
