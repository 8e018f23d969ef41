/*
 * Shows a city-labelled QR image that is rebuilt every 30 seconds with a new random suffix, plus a
 * QQ login button and two ads. initView sets up the binding, optionally blocks screenshots, reads
 * the city name, seeds loginState and then starts the refresh loop in the fragment's
 * lifecycleScope. The login callbacks are small function objects that either set loginState to
 * true or show a toast. onDestroyView cancels the loop, because the fragment's scope can outlive
 * its view.
 */
package com.obtanix.thebuspass.module.code

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.PermissionLog
import com.ahzy.common.module.mine.AhzyMineFragment
import com.ahzy.common.module.mine.AhzyMineViewModel
import com.ahzy.common.topon.AhzyNativeAdHelper
import com.ahzy.common.topon.InterstitialAdHelper
import com.ahzy.common.util.CommonUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obtanix.thebuspass.MyApplication
import com.obtanix.thebuspass.databinding.FragmentCodeBinding
import com.obtanix.thebuspass.util.QrCodeHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.security.SecureRandom
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ToastUtil
import util.DensityUtil
import util.StatusBarUtil

class CodeFragment : AhzyMineFragment() {

    // 刷新任务的Job对象
    private var refreshJob: Job? = null

    private val viewModel by viewModel<AhzyMineViewModel>()
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    val loginState = MutableLiveData(false)

    /**
     * Casts the base binding to this layout's type; the refresh loop and showQrCode both depend on
     * it.
     */
    fun getBinding() = mViewBinding as FragmentCodeBinding


    override fun createTitleView(): TextView {
        return TextView(requireContext())
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        StatusBarUtil.setTranslucent(requireActivity())
        StatusBarUtil.setDarkText(activity)
        getBinding().page = this
        getBinding().lifecycleOwner = this

        if (CommonUtil.isSecureMode()) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        // The `!!` throws if defaultLocation has no value when the view is built. This text is
        // also the QR content source on every refresh.
        getBinding().tvCity.text =
            MyApplication.defaultLocation.value!!.cityName



        // Seeds the state from the stored login flag before any button press.
        loginState.value = PermissionLog.isLoggedIn(requireContext())


        getBinding().btnLogin.setOnClickListener {

            // A null token ends the flow silently, with no toast.
            viewModel.openQQLogin { token ->
                if (token != null) {
                    // Only the openId carries data; both token arguments are empty strings, and a
                    // null openId becomes "".
                    viewModel.loginOrRegister(
                        accessToken = "",
                        loginFromType = "qq_login",
                        qqLoginPreAuthToken = "",
                        token.openId ?: "",
                        onSuccess = EnableLoginAction(this),
                        onFailed = LoginFailedAction(this)
                    )
                }
            }


        }




        // The first pass draws at once, then every 30000 ms it draws again.
        refreshJob = lifecycleScope.launch {
            while (this.isActive) {

                showQrCode(getBinding().tvCity.text .toString())
                delay(30000)
            }
        }




        val adHelper = AhzyNativeAdHelper(
            requireActivity(),
            "native_ad_code"
        )
        adHelper.nativeAdView = getBinding().adContainer
        adHelper.nativeAdListener = null
        adHelper.show()

        // The completion callback is empty, so nothing runs after the ad closes.
        InterstitialAdHelper.show(requireActivity(), "inters_ad_home") {}


    }

    class LoginFailedAction(private val fragment: CodeFragment) : () -> Unit {
        override fun invoke() {
            ToastUtil.show(fragment, "登录失败，请重试")
        }
    }

    class EnableLoginAction(private val fragment: CodeFragment) : () -> Unit {
        override fun invoke() {
            fragment.loginState.value = true
        }
    }

    /**
     * Builds 40 characters drawn from 36 (A–Z, 0–9), so two calls almost never give the same
     * image. For example, "Beijing" becomes "Beijing-bus-code-" followed by those 40 characters.
     */
    fun showQrCode(content: String) {
        val size = DensityUtil.dp2px(requireContext(), 300)
        val charPool: List<Char> = ('A'..'Z') + ('0'..'9')
        val random = SecureRandom()
        val randomSuffix = (1..40)
            .map { random.nextInt(charPool.size).let { charPool[it] } }
            .joinToString("")

        val bitmap = QrCodeHelper.createQrCode(size, size, "$content-bus-code-$randomSuffix")

        // NONE keeps each one-off bitmap out of Glide's disk cache.
        Glide.with(requireContext())
            .load(bitmap)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(getBinding().ivCode)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Without this, the loop would keep calling getBinding after the view is gone.
        refreshJob?.cancel()
    }

}
