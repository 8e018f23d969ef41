// Stand-in for the app maker's framework (com.ahzy.common), not available: the stored login flag and the mark
// made when a permission rationale is shown.
package com.ahzy.common

import android.content.Context

object PermissionLog {

    private const val PREFS = "ahzy_common"
    private const val KEY_LOGGED_IN = "logged_in"

    @JvmStatic
    fun isLoggedIn(context: Context): Boolean =
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_LOGGED_IN, false)

    /** Written by the sign-in stand-in once a login succeeded. */
    internal fun setLoggedIn(context: Context, loggedIn: Boolean) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_LOGGED_IN, loggedIn).apply()
    }

    /** Called before a rationale is shown; nothing in the app reads a record of it, so none is kept. */
    @JvmStatic
    fun markPermissionRequest() {
    }
}
