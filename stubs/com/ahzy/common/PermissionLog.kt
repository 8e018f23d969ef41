// Stand-in for the app maker's framework (com.ahzy.common), not available: the stored login flag and the record of
// permission rationales shown.
package com.ahzy.common

import android.content.Context

object PermissionLog {

    private const val PREFS = "ahzy_common"
    private const val KEY_LOGGED_IN = "logged_in"

    /** Rationales shown so far (nothing reads it back). */
    var permissionRequests: Int = 0
        private set

    @JvmStatic
    fun isLoggedIn(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_LOGGED_IN, false)

    /** Written by the sign-in stand-in once a login succeeded. */
    internal fun setLoggedIn(context: Context, loggedIn: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply()
    }

    @JvmStatic
    fun markPermissionRequest() {
        permissionRequests++
    }
}
