// Stand-in for the app maker's framework (com.ahzy.common.util), not available: online configuration values, settable,
// none by default.
package com.ahzy.common.util

object ConfigUtil {

    val values = HashMap<String, String>()

    @JvmStatic
    fun getString(key: String): String? = values[key]
}
