/*
 * Adapts a plain callback to a LiveData Observer, passing each value through.
 */
package com.obtanix.thebuspass.module.bus

import androidx.lifecycle.Observer

class MapLocationObserver(private val handler: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        handler(it)
    }

}
