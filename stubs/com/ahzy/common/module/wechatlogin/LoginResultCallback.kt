// Stand-in for the app maker's framework (com.ahzy.common.module.wechatlogin), not available: receives the login page's
// result (RESULT_OK = logged in) and removes the invisible fragment that received it.
package com.ahzy.common.module.wechatlogin

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class LoginResultCallback(
    private val fragment: Fragment,
    private val fm: FragmentManager,
    private val onSuccess: () -> Unit,
    private val onFail: () -> Unit,
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        fm.beginTransaction().remove(fragment).commit()
        if (result.resultCode == Activity.RESULT_OK) onSuccess() else onFail()
    }
}
