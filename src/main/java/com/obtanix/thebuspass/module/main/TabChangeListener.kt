package com.obtanix.thebuspass.module.main

import android.widget.TabHost
import com.ahzy.common.topon.c

class TabChangeListener(val activity: HomeTabActivity) : TabHost.OnTabChangeListener {

    override fun onTabChanged(tabId: String?) {
        // Fires on every tab switch with an empty callback.
        c.a(activity, "inters_ad_tab") {}
    }
}
