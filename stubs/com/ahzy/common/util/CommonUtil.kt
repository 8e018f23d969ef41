// Stand-in for the app maker's framework (com.ahzy.common.util), not available: the secure-mode switch (FLAG_SECURE),
// settable, off by default.
package com.ahzy.common.util

object CommonUtil {

    @JvmStatic
    var secureMode: Boolean = false

    @JvmStatic
    fun isSecureMode(): Boolean = secureMode
}
