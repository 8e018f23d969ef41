// Stand-in for the app maker's framework (com.ahzy.base.arch.list), not available: the page's default list adapter.
package com.ahzy.base.arch.list

import com.ahzy.base.arch.list.adapter.CommonAdapter

/** Rows of [layoutId] with the item in variable 17 (viewModel), the listener in 12, row clicks to this listener. */
fun <T : Any> h.f.createPageAdapter(layoutId: Int): CommonAdapter<T> {
    val rowLayoutId = layoutId
    return object : CommonAdapter<T>(17, 12, itemClickListener = this) {
        override val layoutId: Int = rowLayoutId
    }
}
