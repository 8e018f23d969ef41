// Stand-in for the app maker's framework (com.ahzy.common.module.mine), not available: the "mine" view model with QQ
// sign-in. It signs in only when its login is invoked; the QQ token is made locally (no QQ client or login server here).
package com.ahzy.common.module.mine

import android.app.Application
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.PermissionLog
import java.util.UUID

open class AhzyMineViewModel(app: Application) : BaseViewModel(app) {

    class QQToken(val openId: String?)

    fun openQQLogin(callback: (QQToken?) -> Unit) {
        callback(QQToken(UUID.randomUUID().toString()))
    }

    fun loginOrRegister(
        accessToken: String,
        loginFromType: String,
        qqLoginPreAuthToken: String,
        openId: String,
        onSuccess: () -> Unit,
        onFailed: () -> Unit,
    ) {
        if (loginFails) {
            onFailed()
        } else {
            PermissionLog.setLoggedIn(getApplication(), true)
            onSuccess()
        }
    }

    companion object {
        /** The outcome of the next logins: false succeeds (default); set only by tests. */
        @JvmStatic
        var loginFails: Boolean = false
    }
}
