package com.obtanix.thebuspass.module.home

import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.amap.api.col._3nsl.f5_2
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.databinding.FragmentGuideDetailBinding
import com.obtanix.thebuspass.module.base.MYBaseListFragment
import org.koin.android.viewmodel.ext.android.viewModel

class GuideDetailFragment : MYBaseListFragment<Int>() {

    /**
     * Members are called by the base list fragment, so their names are fixed by it.
     */
    private val viewModelLazy = viewModel<GuideDetailViewModel> { n6.b.a(arguments) }

    private val adapter = f5_2.w<Int>(this, R.layout.item_news_detailitem)

    override fun m(): BaseViewModel = viewModelLazy.value

    override fun q(): LoadMoreType = LoadMoreType.NONE

    override fun h(): Boolean = false

    override fun r(): CommonAdapter<Int> = adapter

    /**
     * Page and view model are bound, and lifecycleOwner is set so LiveData in the layout updates
     * the views.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (f() as FragmentGuideDetailBinding).page = this
        (f() as FragmentGuideDetailBinding).viewModel = viewModelLazy.value
        (f() as FragmentGuideDetailBinding).lifecycleOwner = this
        val activity = requireActivity()
        com.ahzy.common.topon.c.a(activity, "inters_ad_news") {}
    }

    /**
     * Rows only show detail items, so taps are ignored.
     */
    override fun a(itemView: View, view: View, item: Int, position: Int) {
        // 条目点击不做处理
    }
}
