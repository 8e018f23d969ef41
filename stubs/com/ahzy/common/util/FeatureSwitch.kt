// Stand-in for the app maker's framework (com.ahzy.common.util), not available: remote feature switches, settable, on by
// default.
package com.ahzy.common.util

object FeatureSwitch {

    @JvmStatic
    var featureEnabled: Boolean = true

    @JvmStatic
    var extraFeatureEnabled: Boolean = true

    @JvmStatic
    fun isFeatureEnabled(): Boolean = featureEnabled

    @JvmStatic
    fun isExtraFeatureEnabled(): Boolean = extraFeatureEnabled
}
