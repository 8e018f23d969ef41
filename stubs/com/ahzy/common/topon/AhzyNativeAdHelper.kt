// Stand-in for the app maker's ad framework (com.ahzy.common.topon, TopOn), not available: shows no native ad and records
// the placement id.
package com.ahzy.common.topon

import android.app.Activity
import com.anythink.nativead.api.ATNativeAdView

class AhzyNativeAdHelper(private val activity: Activity, private val placementId: String) {

    var nativeAdView: ATNativeAdView? = null
    var nativeAdListener: Any? = null

    fun show() {
        placementIds.add(placementId)
    }

    companion object {
        /** Placement ids asked for, in order. */
        val placementIds = mutableListOf<String>()
    }
}
