/*
 * Forwards each LiveData change to the given handler. Both kind branches make the same call, so
 * kind does not alter what happens.
 */
package com.obtanix.thebuspass.module.bus

import androidx.lifecycle.Observer

class StationChangeObserver(private val kind: Int, private val handler: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // kind 0 serves BusStationListFragment, any other kind SubwayFragment
        when (kind) {
            0 -> {
                handler(value)
            }

            else -> {
                handler(value)
            }
        }
    }
}
