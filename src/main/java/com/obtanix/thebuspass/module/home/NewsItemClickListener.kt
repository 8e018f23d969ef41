/*
 * Opens GuideDetailFragment for a tapped news item and passes its detail under INTENT_DETAIL_DATA,
 * the key GuideDetailViewModel reads. An item that is not a News makes the cast throw.
 */
package com.obtanix.thebuspass.module.home

import android.view.View
import com.ahzy.base.util.IntentBuilder
import com.obtanix.thebuspass.data.bean.News

class NewsItemClickListener(val fragment: HomeFragment) : h.f {
    override fun a(
        itemView: View,
        view: View,
        item: Any?,
        position: Int
    ) {
        item as News
        val starter = IntentBuilder(fragment)
        starter.putExtra("INTENT_DETAIL_DATA", item.detail)
        starter.startFragment(GuideDetailFragment::class.java)
    }
}
