// Stand-in for the app maker's framework (com.ahzy.common.module.wechatlogin), not available: opens the login page for a
// result. The framework's login page is not available either, so a plain intent for it is launched.
package com.ahzy.common.module.wechatlogin

import android.content.Context
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

class LoginLaunchTask(
    private val launcher: ActivityResultLauncher<Intent>,
    private val context: Context,
    a: Any?,
    b: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        launcher.launch(Intent(ACTION_LOGIN).setPackage(context.packageName))
    }

    companion object {
        const val ACTION_LOGIN = "com.ahzy.common.action.LOGIN"
    }
}
