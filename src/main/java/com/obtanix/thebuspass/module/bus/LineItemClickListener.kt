/*
 * Opens the line map screen when a line inside an expanded station row is tapped.
 */
package com.obtanix.thebuspass.module.bus

import adapter.OnItemChildClickListener
import android.view.View
import com.obtanix.thebuspass.data.bean.BusLineBean

class LineItemClickListener(private val fragment: BusStationListFragment, private val position: Int) : OnItemChildClickListener<BusLineBean> {
    override fun onItemChildClick(itemView: View, view: View, childData: BusLineBean, position: Int) {
        LineMapListFragment.start(
            fragment,
            fragment.viewModel.items[this.position].stationName,
            childData,
            fragment.viewModel.cityId.value!!,
        )
    }
}
