/*
 * Shows the same refreshing QR image as the home code screen, but takes the city from the fragment
 * arguments through CodeInfoViewModel. The image is drawn once in initView, and then a
 * lifecycleScope loop redraws it every 60 seconds until onDestroyView cancels the loop.
 */
package com.obtanix.thebuspass.module.code

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.ahzy.base.arch.BaseViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.obtanix.thebuspass.databinding.FragmentCodeInfoBinding
import com.obtanix.thebuspass.module.base.MyBaseVmFragment
import com.obtanix.thebuspass.util.QrCodeHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import java.security.SecureRandom
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.DensityUtil

class CodeInfoFragment : MyBaseVmFragment() {

    // 刷新任务的Job对象
    private var refreshJob: Job? = null

    /**
     * Passes the arguments bundle to Koin as the view model's constructor parameter.
     */
    private val viewModel by viewModel<CodeInfoViewModel> { parametersOf(arguments) }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        getBinding().page = this
        getBinding().lifecycleOwner = this

        getBinding().tvCity.text = viewModel.cityName

        // Throws if the arguments lacked the city. The loop's first pass below draws again
        // immediately, so two codes are built at start.
        showQrCode(viewModel.cityName!!)

        refreshJob = lifecycleScope.launch {
            while (this.isActive) {
                showQrCode(getBinding().tvCity.text.toString())
                delay(60000)
            }
        }


    }

    /**
     * Each call makes a fresh 40-character suffix from A–Z and 0–9 and loads the bitmap without
     * disk caching.
     */
    fun showQrCode(content: String) {
        val size = DensityUtil.dp2px(requireContext(), 300)
        val charPool: List<Char> = ('A'..'Z') + ('0'..'9')
        val random = SecureRandom()
        val randomSuffix = (1..40)
            .map { random.nextInt(charPool.size).let { charPool[it] } }
            .joinToString("")

        val bitmap = QrCodeHelper.createQrCode(size, size, "$content-bus-code-$randomSuffix")

        Glide.with(requireContext())
            .load(bitmap)
            .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
            .into(getBinding().ivCode)
    }

    fun getBinding() = mViewBinding as FragmentCodeInfoBinding

    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // This stops the loop from touching the binding after the view is destroyed.
        refreshJob?.cancel()
    }

}
