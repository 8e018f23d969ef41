/*
 * Shortens BaseQuickAdapter's three-argument item click listener to a callback that takes only the
 * position; callers read the row from the adapter's current data.
 */
package com.obtanix.thebuspass.util

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Hands only the clicked row position on. The listener is attached to each row when its holder
 * is created, so it must be set before the first layout pass.
 */
object AdapterClickHelper {
    fun setOnItemClick(adapter: BaseQuickAdapter<*, *>, onClick: (Int) -> Unit) {
        adapter.setOnItemClickListener { _, _, position -> onClick(position) }
    }
}
