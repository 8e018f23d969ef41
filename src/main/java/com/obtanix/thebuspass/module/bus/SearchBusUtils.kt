/*
 * Merges bus search results so that each line id appears only once.
 */
package com.obtanix.thebuspass.module.bus

import com.obtanix.thebuspass.data.bean.BusLineBean

object SearchBusUtils {

    /**
     * Keeps the first line of each bus_linestrid, in the order given.
     */
    fun buildUnifiedList(lines: List<BusLineBean>): List<BusLineBean> = lines.distinctBy { it.bus_linestrid }
}
