/*
 * Sets up the main tabbed screen. It applies the window and status-bar settings, binds the tab
 * layout, registers itself as the view model's listener, builds the tabs on the binding's tab host
 * once, then asks HomeTabViewModel to load city data. Tab setup walks TabHostHelper's title and
 * icon arrays in step with a fixed list of HomeFragment, CodeFragment and MineFragment. It stores
 * the finished helper in tabHelper so that a later call skips the setup.
 */
package com.obtanix.thebuspass.module.main

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.widget.tab.StableFragmentTabHost
import com.ahzy.common.module.main.AhzyMainActivity
import com.ahzy.common.util.CommonUtil
import com.obtanix.thebuspass.databinding.FragmentTabHomeBinding
import com.obtanix.thebuspass.module.code.CodeFragment
import com.obtanix.thebuspass.module.home.HomeFragment
import com.obtanix.thebuspass.module.mine.MineFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.StatusBarUtil

class HomeTabActivity : AhzyMainActivity(), HomeTabViewModel.HomeTabListener {

    override fun q(): BaseViewModel = viewModel

    private val viewModel: HomeTabViewModel by viewModel()

    /**
     * Stays null until the tab setup below finishes; the null check keeps the tabs from being
     * added a second time.
     */
    var tabHelper: TabHostHelper? = null

    companion object {
        const val DEFAULT_TAB_INDEX = 0
    }

    override fun o(savedInstanceState: Bundle?) {
        // FLAG_SECURE keeps the window out of screenshots
        if (CommonUtil.isSecureMode()) {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }
        StatusBarUtil.setTranslucent(this)
        StatusBarUtil.setDarkText(this)
        /*** DataBinding */
        l<FragmentTabHomeBinding>().apply {
            lifecycleOwner = this@HomeTabActivity
        }

        viewModel.listener = this
        if (tabHelper == null) {
            val helper = TabHostHelper(l<FragmentTabHomeBinding>().tabhost, supportFragmentManager, this)
            val tabHost = helper.a
            tabHost.c(tabHost.context, helper.b)
            val icons: Array<Int>? = helper.tabIconsNormal
            // Titles, both icon arrays and the fragment list are all read at index i, so each
            // needs at least as many entries as tabTitles; a fourth title would overrun the
            // three-entry fragment array.
            for (i in 0 until helper.tabTitles.size) {
                val titles: Array<Int>? = helper.tabTitles
                var tabIndicator: View? = null
                // When both arrays are present the last call wins, so with TabHostHelper's three
                // titles and three icons every tab gets helper.c(titles[i], icons[i]); the first
                // two calls only count when one array is null.
                if (titles != null) {
                    tabIndicator = helper.c(titles[i], null)
                }
                if (icons != null) {
                    tabIndicator = helper.c(null, icons[i])
                }
                if (titles != null && icons != null) {
                    tabIndicator = helper.c(titles[i], icons[i])
                }
                // Tags are the index as text, "0" to "2", and the same tag is the key used to look
                // up an existing fragment below.
                val tabSpec = tabHost.newTabSpec(i.toString()).setIndicator(tabIndicator)!!
                val fragmentClass =
                    arrayOf(HomeFragment::class.java, CodeFragment::class.java, MineFragment::class.java)[i]
                tabSpec.setContent(StableFragmentTabHost.DummyTabFactory(tabHost.p))
                val tabKey = tabSpec.tag
                // 将Tab按钮添加进Tab选项卡中
                val tabInfo = StableFragmentTabHost.b(tabKey, fragmentClass)
                if (tabHost.u) {
                    // detach a fragment that is already attached under this tag
                    val fragment = tabHost.q?.findFragmentByTag(tabKey)
                    // The lookup result is stored even when it is null, and its arguments are
                    // cleared only when it is still attached.
                    tabInfo.d = fragment
                    if (fragment != null && !fragment.isDetached) {
                        val transaction = tabHost.q!!.beginTransaction()
                        tabInfo.d!!.arguments = null
                        transaction.detach(tabInfo.d!!)
                        transaction.commit()
                    }
                }
                tabHost.n!!.add(tabInfo)
                tabHost.addTab(tabSpec)
            }
            //不显示tab之间的线条间隔
            tabHost.tabWidget.showDividers = LinearLayout.SHOW_DIVIDER_NONE
            tabHost.setOnTabChangedListener(helper.f)
            val current = helper.d
            tabHost.currentTab = current
            val selectedIcons: Array<Int>? = helper.tabIconsSelected
            // TabHostHelper supplies three selected icons, so helper.b runs here; helper.a is only
            // reached when the selected set is null or empty but normal icons exist.
            if (selectedIcons == null || selectedIcons.isEmpty()) {
                if (!(icons == null || icons.isEmpty())) {
                    helper.a(current, true)
                }
            } else {
                helper.b(current, true)
            }
            // Switches to index 1, CodeFragment, after the highlight above was applied for
            // helper.d.
            tabHost.currentTab = 1
            // Assigned only after the switch to tab 1, so that switch happens before helper.g is
            // set.
            helper.g = TabChangeListener(this@HomeTabActivity)
            tabHelper = helper
        }

        // Runs on every call, including when tab setup was skipped.
        viewModel.loadCityData()

    }

}
