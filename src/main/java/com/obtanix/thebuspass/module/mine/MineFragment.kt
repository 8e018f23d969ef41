/*
 * Profile page built on the inherited mine page. It supplies a Koin-injected MineViewModel and a
 * plain TextView as its title view, and binds the page and the view model into
 * FragmentMineBinding.
 */
package com.obtanix.thebuspass.module.mine

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.module.mine.AhzyMineFragment
import com.obtanix.thebuspass.databinding.FragmentMineBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 我的页面
 */
class MineFragment : AhzyMineFragment() {

    private val viewModel by viewModel<MineViewModel>()
    override fun createViewModel(): BaseViewModel {
        return viewModel
    }

    override fun createTitleView(): TextView {
        return TextView(requireContext())
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Setting lifecycleOwner lets LiveData expressions in the layout refresh as values change;
        // the casts fail unless the binding comes from fragment_mine.
        super.initView(view, savedInstanceState)
        (mViewBinding as FragmentMineBinding).page = this
        (mViewBinding as FragmentMineBinding).viewModel = viewModel
        (mViewBinding as FragmentMineBinding).lifecycleOwner = this
    }
}
