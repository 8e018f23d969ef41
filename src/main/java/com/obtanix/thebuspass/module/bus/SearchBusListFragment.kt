/*
 * Shows bus lines in a searchable list. It loads once on creation and filters the view model's
 * busList locally as the keyword changes. On a tap it looks up the chosen line, posts the routes
 * and their unified list to the view model, and hands the unified list to SearchResultCallback.
 */
package com.obtanix.thebuspass.module.bus

import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.createPageAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.ahzy.common.topon.InterstitialAdHelper
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.data.bean.BusBean
import com.obtanix.thebuspass.databinding.SearchBusFragmentListBinding
import com.obtanix.thebuspass.module.base.MYBaseListFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SearchBusListFragment : MYBaseListFragment<SearchBusListViewModel, BusBean>() {

    /**
     * Loading is started by hand in initView, and paging is turned off.
     */
    override val isAutoLoadEnabled = false
    override val loadMoreType = LoadMoreType.NONE

    /**
     * The fragment's arguments are handed to Koin as the view model's parameters.
     */
    override val viewModel by viewModel<SearchBusListViewModel> { parametersOf(arguments) }

    override val adapter: CommonAdapter<BusBean> = createPageAdapter(R.layout.item_search_bus_bean)

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        (mBinding as SearchBusFragmentListBinding).setLifecycleOwner(viewLifecycleOwner)
        (mBinding as SearchBusFragmentListBinding).setPage(this@SearchBusListFragment)
        (mBinding as SearchBusFragmentListBinding).setViewModel(viewModel)

        viewModel.loadData()
        topBar?.m("")

        // A non-empty keyword keeps the items whose bus_linenum contains it, so "12" keeps both
        // "112路" and "12". Clearing the keyword reloads the full list through loadData.
        viewModel.keyword.observe(viewLifecycleOwner, Observer {
            if (it.toString() != "") {
                val filteredItems = viewModel.busList.filter { item ->
                    item.bus_linenum.contains(it.toString())
                }
                adapter.submitList(
                    filteredItems
                )
            } else {
                viewModel.loadData()
            }
        })
        // NOOP is passed, so the ad helper's callback does nothing.
        InterstitialAdHelper.show(requireActivity(), "inters_ad_bus_search", NoOpAction.NOOP)
    }

    override fun onItemClick(itemView: View, view: View, t: BusBean, position: Int) {
        viewModel.showLoadingDialog("正在查询中,请稍后...")
        // 查找选中的公交车路线
        // postValue lets the result come back on any thread. The unified list is built from the
        // same routes and then passed to SearchResultCallback.
        viewModel.searchBusLine(t.bus_linenum) {
            // run makes the found routes the receiver, so busLines, buildUnifiedList and
            // SearchResultCallback all get the same value.
            it.run {
                viewModel.busLines.postValue(this)
                // 构建统一列表并回调
                val unifiedList = SearchBusUtils.buildUnifiedList(this)
                viewModel.unifiedBusList.postValue(unifiedList)
                SearchResultCallback(this@SearchBusListFragment)(unifiedList)
            }
        }
    }
}
