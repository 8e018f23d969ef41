/*
 * Adds spacing around RecyclerView items along one axis, with separate margins for the first item,
 * the last item and all others. The three margins are given in dp and converted to pixels once, at
 * construction, using the Context held by the Koin global container, so Koin must already be
 * started. With three items in a vertical list, item 0 gets firstMargin above and itemMargin
 * below, item 1 gets itemMargin on both sides, and item 2 gets itemMargin above and lastMargin
 * below, so adjacent items end up two itemMargins apart.
 */
package com.obtanix.thebuspass.view

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtil
import org.koin.core.context.GlobalContext

class LinearItemDecoration(
    private val itemMargin: Int,
    private val firstMargin: Int,
    private val lastMargin: Int,
    private val orientation: Int = RecyclerView.VERTICAL
) : RecyclerView.ItemDecoration() {
    private val margin: Int = DensityUtil.dp2px(GlobalContext.get().get<Context>(), itemMargin)
    private val firstItemMargin: Int = DensityUtil.dp2px(GlobalContext.get().get<Context>(), firstMargin)
    private val lastItemMargin: Int = DensityUtil.dp2px(GlobalContext.get().get<Context>(), lastMargin)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view)
        //获取到拿到的item个数;
        val itemCount = parent.adapter?.itemCount ?: 0
        // With a single item, position 0 is also the last, and this branch wins, so lastMargin is
        // never applied.
        if (position == 0) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.top = firstItemMargin
                outRect.bottom = margin
            } else {
                outRect.left = firstItemMargin
                outRect.right = margin
            }
        } else if (position == itemCount - 1) {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.top = margin
                outRect.bottom = lastItemMargin
            } else {
                outRect.left = margin
                outRect.right = lastItemMargin
            }
        } else {
            if (orientation == RecyclerView.VERTICAL) {
                outRect.top = margin
                outRect.bottom = margin
            } else {
                outRect.left = margin
                outRect.right = margin
            }
        }
    }
}
