/*
 * Shows a list of integers passed in the fragment arguments, with no paging, and shows an
 * interstitial ad once the activity is created. The arguments Bundle goes to the Koin-built
 * GuideDetailViewModel, which reads the items from it and loads them. The fragment then binds
 * itself and that view model into the layout.
 */
package com.obtanix.thebuspass.module.home

import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.createPageAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.ahzy.common.topon.InterstitialAdHelper
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.databinding.FragmentGuideDetailBinding
import com.obtanix.thebuspass.module.base.MYBaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class GuideDetailFragment : MYBaseListFragment<GuideDetailViewModel, Int>() {

    override val viewModel: GuideDetailViewModel by viewModel { parametersOf(arguments) }

    override val adapter: CommonAdapter<Int> = createPageAdapter(R.layout.item_article)

    override val loadMoreType: LoadMoreType get() = LoadMoreType.NONE

    override fun h(): Boolean = false

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getBinding<FragmentGuideDetailBinding>().page = this
        getBinding<FragmentGuideDetailBinding>().viewModel = viewModel
        // Setting the lifecycle owner lets LiveData used in the layout bindings update the views.
        getBinding<FragmentGuideDetailBinding>().lifecycleOwner = this
        // The trailing lambda is empty, so no work follows the ad call.
        InterstitialAdHelper.show(requireActivity(), "inters_ad_news") {}
    }

    override fun onItemClick(itemView: View, view: View, item: Int, position: Int) {
        // 条目点击不做处理
    }
}
