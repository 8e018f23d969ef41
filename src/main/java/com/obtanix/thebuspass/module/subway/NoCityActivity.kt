/*
 * Screen that SubwayLocationCallback opens when no city could be found. It binds itself as the
 * click listener and its view model into ActivityNoCityBinding, and reads the shared AppViewModel
 * through the application.
 */
package com.obtanix.thebuspass.module.subway

import com.ahzy.base.arch.BaseViewModel
import com.obtanix.thebuspass.AppViewModel
import com.obtanix.thebuspass.MyApplication
import com.obtanix.thebuspass.databinding.ActivityNoCityBinding
import com.obtanix.thebuspass.module.base.BaseActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Shown when the subway page has no located city: locate again, or pick the city by hand. Both
 * clicks are bound in the layout.
 */
class NoCityActivity : BaseActivity() {

    /**
     * Application-scoped, so a located city reaches the subway page.
     */
    val appViewModel: AppViewModel by lazy { MyApplication.getInstance().getViewModel() }

    /**
     * Koin creates it for each activity, and getViewModel hands that same instance to the base
     * class.
     */
    private val noCityViewModel by viewModel<NoCityViewModel>()

    override fun getViewModel(): BaseViewModel = noCityViewModel

    override fun initBinding() {
        (requireBinding() as ActivityNoCityBinding).setOnClickListener(this)
        (requireBinding() as ActivityNoCityBinding).setViewModel(noCityViewModel)
    }
}
