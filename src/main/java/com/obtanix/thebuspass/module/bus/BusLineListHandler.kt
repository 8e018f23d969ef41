/*
 * Handles the result of a bus line lookup for one station row: it hides the loading indicator and
 * shows a toast when no lines came back.
 */
package com.obtanix.thebuspass.module.bus

import com.obtanix.thebuspass.data.bean.BusLineBean
import com.obtanix.thebuspass.data.bean.BusMapBean
import util.ToastUtil

class BusLineListHandler(
    private val fragment: BusStationListFragment,
    private val busMap: BusMapBean,
    private val position: Int,
) : Function1<List<BusLineBean>, Unit> {
    override fun invoke(busList: List<BusLineBean>) {
        fragment.viewModel.hideLoading()
        if (busList.size == 0) {
            ToastUtil.show(fragment, "数据走丢了?查询失败!请再试一试!!")
            return
        }
        // Every row is closed before this one opens, so at most one station stays expanded.
        fragment.viewModel.items.forEach { it.openStatus.value = false }
        busMap.openStatus.value = true
        busMap.busLineList.value = busList
        fragment.viewModel.loading.value = true
        fragment.adapter.notifyItemChanged(position)
    }
}
