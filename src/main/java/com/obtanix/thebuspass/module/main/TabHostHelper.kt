/*
 * Supplies the three tabs' titles, normal icons and selected icons to its base class, in the same
 * order as the activity's fragment list.
 */
package com.obtanix.thebuspass.module.main

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.obtanix.thebuspass.R
import p.b

/**
 * The host and manager are forced non-null, so passing null throws when the helper is constructed.
 */
class TabHostHelper(
    host: StableFragmentTabHost?,
    manager: FragmentManager?,
    context: Context,
) : b(
    host!!,
    manager!!,
    context,
) {
    val tabHostColor: Int = R.color.tab_host

    /**
     * The first two tabs share the home icons in both states.
     */
    override val tabIconsNormal = arrayOf(R.drawable.ic_tab_home_normal, R.drawable.ic_tab_home_normal, R.drawable.ic_tab_mine_normal)            // 底部Tabbar正常状态下的图标
    override val tabIconsSelected = arrayOf(R.drawable.ic_tab_home_selected, R.drawable.ic_tab_home_selected, R.drawable.ic_tab_mine_selected)           // 底部Tabbar选中状态下的图标
    override val tabTitles =
        arrayOf(R.string.tab_home, R.string.tab_code, R.string.tab_mine)

}
