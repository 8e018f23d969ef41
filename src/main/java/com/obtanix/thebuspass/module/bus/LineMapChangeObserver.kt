/*
 * Forwards each LiveData change to the given handler. Both kind branches call it the same way, so
 * kind changes no behaviour.
 */
package com.obtanix.thebuspass.module.bus

import androidx.lifecycle.Observer

class LineMapChangeObserver(private val kind : Int, private val handler: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // kind 0 serves LineMapListFragment, any other kind SubwayFragment
        when(kind){
            0 -> {
                handler(it)
            }
            else -> {
                handler(it)
            }
        }
    }
}
