/*
 * Shows the "inters_ad_tab" interstitial ad over HomeTabActivity on every tab change, ignoring its
 * completion callback.
 */
package com.obtanix.thebuspass.module.main

import android.widget.TabHost
import com.ahzy.common.topon.InterstitialAdHelper

class TabChangeListener(val activity: HomeTabActivity) : TabHost.OnTabChangeListener {

    override fun onTabChanged(tabId: String?) {
        InterstitialAdHelper.show(activity, "inters_ad_tab") {}
    }
}
