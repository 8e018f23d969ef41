/*
 * Wraps a callback so that a null bus line list reaches it as an empty list.
 */
package com.obtanix.thebuspass.module.bus

import com.obtanix.thebuspass.data.bean.BusLineBean

class BusLineListConsumer(
    private val action: (List<BusLineBean>) -> Unit
) {
    operator fun invoke(list: List<BusLineBean>?) {
        action(list?.toMutableList() ?: arrayListOf())
    }
}
