/*
 * Handles a bus line search result: it hides loading and shows a failure toast on an empty list.
 * Otherwise it opens the line map with the first line plus the stored station name and city code.
 */
package com.obtanix.thebuspass.module.bus

import com.obtanix.thebuspass.data.bean.BusLineBean
import util.ToastUtil

class SearchResultCallback(
    private val fragment: SearchBusListFragment
) {

    operator fun invoke(
        list: List<BusLineBean>
    ) {
        fragment.viewModel.hideLoading()
        if (list.isEmpty()) {
            ToastUtil.show(fragment, "查询失败!")
        } else {
            LineMapListFragment.start(
                fragment,
                fragment.viewModel.stationName!!,
                list[0],
                fragment.viewModel.cityCode!!
            )
        }
    }

}
