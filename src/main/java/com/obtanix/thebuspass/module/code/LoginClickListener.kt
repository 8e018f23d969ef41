/*
 * Handles the login button. Nothing happens until the agreement checkbox cb is checked; until
 * then, only a prompt is shown. A logged-in user gets EnableLoginAction at once. Otherwise a
 * headless child Fragment is added, a result launcher is registered on it with
 * LoginResultCallback, and LoginLaunchTask runs once that child is created.
 */
package com.obtanix.thebuspass.module.code

import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ahzy.common.PermissionLog
import com.ahzy.common.module.wechatlogin.LoginLaunchTask
import com.ahzy.common.module.wechatlogin.LoginResultCallback
import util.ToastUtil

/**
 * 登录按钮点击监听器
 *
 * 已同意协议时检查登录状态：未登录则打开登录页并等待结果，已登录则直接执行成功回调。
 */
class LoginClickListener(private val fragment: CodeFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        if (fragment.getBinding().cb.isChecked) {
            // Both callbacks are built up front because the success one serves both the
            // login-result path and the already-logged-in path.
            val failCallback = CodeFragment.LoginFailedAction(fragment)
            val successCallback = CodeFragment.EnableLoginAction(fragment)
            val context = fragment.requireContext()
            if (!PermissionLog.isLoggedIn(context)) {
                ToastUtil.show(fragment, "请先登录")
                val childFragmentManager = fragment.childFragmentManager
                // 用一个不可见的子 Fragment 接收登录页返回的结果
                val resultFragment = Fragment()
                // commit() only schedules the transaction, so the child is not yet created when
                // registerForActivityResult runs next, which that call requires.
                childFragmentManager.beginTransaction().add(resultFragment, "loginActivityResultFragment").commit()
                val launcher = resultFragment.registerForActivityResult(
                    ActivityResultContracts.StartActivityForResult(),
                    LoginResultCallback(resultFragment, childFragmentManager, successCallback, failCallback)
                )
                val loginBlock = LoginLaunchTask(launcher, context, null, null)
                // launchWhenCreated holds the block until resultFragment reaches CREATED, after
                // the scheduled add has run.
                resultFragment.lifecycleScope.launchWhenCreated(loginBlock)
            } else {
                // When already logged in, no child fragment is added.
                successCallback.invoke()
            }
        } else {
            ToastUtil.show(fragment, "请先阅读并同意《隐私政策》和《用户协议》")
        }
    }
}
