package com.obtanix.thebuspass.module.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ahzy.base.widget.tab.StableFragmentTabHost
import p.b

class TabHostHelper(
    host: StableFragmentTabHost?,
    manager: FragmentManager?,
    context: Context,
) : b(
    host!!,
    manager!!,
    context,
) {
    val tabHostId: Int = 2131034626

    /**
     * These arrays are indexed by tab position and must hold as many entries as tabTitles.
     */
    override val tabIconsNormal = arrayOf(2131166150, 2131166150, 2131166156)            // 底部Tabbar正常状态下的图标
    override val tabIconsSelected = arrayOf(2131166151, 2131166151, 2131166157)           // 底部Tabbar选中状态下的图标
    override val tabTitles =
        arrayOf(2131755351, 2131755350, 2131755352)

}
