// Stand-in for the app maker's framework (com.ahzy.base.arch), not available: a page's title bar.
package com.ahzy.base.arch

import android.widget.TextView

class TopBar(private val titleView: TextView) {

    fun m(title: CharSequence) {
        titleView.text = title
    }
}
