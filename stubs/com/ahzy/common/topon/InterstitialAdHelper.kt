// Stand-in for the app maker's ad framework (com.ahzy.common.topon, TopOn), not available: shows no interstitial ad,
// records the placement id and calls the close callback.
package com.ahzy.common.topon

import android.app.Activity

object InterstitialAdHelper {

    /** Placement ids asked for, in order. */
    val placementIds = mutableListOf<String>()

    @JvmStatic
    fun show(activity: Activity, placementId: String, onClose: () -> Unit) {
        placementIds.add(placementId)
        onClose()
    }
}
