/*
 * Drives HomeTabActivity under Robolectric against the shared TestServer, with the real tab host
 * and tab spec shadowed in. Every test builds the activity through start(), which runs the whole
 * lifecycle and then drains the main looper. The tests cover the three tabs and the code tab that
 * is selected at start, the secure window flag, and the city table download stored through
 * LitePal, which happens only once and is retried while the server fails. They also check that
 * switching tabs swaps the visible fragment and its icon and asks for an interstitial placement.
 * The server's request log and the placement list outlive a test, so counts are taken from a
 * starting point or after clearing.
 */
package com.obtanix.thebuspass.module.main

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import busserver.BusDataServer
import com.ahzy.common.topon.InterstitialAdHelper
import com.ahzy.common.util.CommonUtil
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.RealTabHost
import com.obtanix.thebuspass.RealTabSpec
import com.obtanix.thebuspass.TestServer
import com.obtanix.thebuspass.data.bean.CityTable
import com.obtanix.thebuspass.databinding.FragmentMineBinding
import com.obtanix.thebuspass.databinding.FragmentTabHomeBinding
import com.obtanix.thebuspass.idleUntil
import com.obtanix.thebuspass.module.code.CodeFragment
import com.obtanix.thebuspass.module.home.HomeFragment
import com.obtanix.thebuspass.module.mine.MineFragment
import f4.a_2
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.ServerSocket
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class AppShellTest {

    @Before
    fun setUp() {
        // Only reads TestServer.server, for the effect of its first access, before any activity
        // sends requests.
        TestServer.server
        // Placement ids collect in a shared list; emptying it lets the tab test count exactly one
        // tab placement.
        InterstitialAdHelper.placementIds.clear()
    }

    @After
    fun reset() {
        // secureMode is global, so leaving it on after the secure test would put the first test's
        // zero FLAG_SECURE check at the mercy of test order.
        CommonUtil.secureMode = false
    }

    /**
     * setup() moves the activity through create, start, resume and visible; the idle then runs
     * posted fragment commits and callbacks before any assertion.
     */
    private fun start(): ActivityController<HomeTabActivity> =
        Robolectric.buildActivity(HomeTabActivity::class.java).setup().also { shadowOf(Looper.getMainLooper()).idle() }

    /**
     * LitePal's findFirst gives null until a matching row has been saved, which is what the waits
     * below poll for.
     */
    private fun cityRows() = LitePal.where("city = ?", "北京市").findFirst(CityTable::class.java)

    /**
     * The city download is told apart from other logged requests only by its optype parameter.
     */
    private fun cityRequests() = TestServer.server.requests.filter { it.params["optype"] == "city" }

    /** The drawable resource an ImageView shows (Robolectric keeps it). */
    private fun iconOf(indicator: View): Int {
        // Assumes the indicator layout keeps the icon as child 0 and the title as child 1, as the
        // title lookup in the first test also does.
        val image = (indicator as ViewGroup).getChildAt(0) as ImageView
        return shadowOf(image.drawable).createdFromResId
    }

    @Test
    fun startShowsThreeTabsOnTheCodeTabAndDownloadsTheCityTableOnce() {
        // The request log is not reset between tests, so only requests after this count are
        // examined.
        val before = cityRequests().size
        val activity = start().get()
        val host = activity.l<FragmentTabHomeBinding>().tabhost!!

        assertEquals(3, host.tabWidget.tabCount)
        // Tab 1 is the starting tab, and fragments are tagged with their tab index, so the code
        // fragment is found under "1".
        assertEquals(1, host.currentTab)
        val code = activity.supportFragmentManager.findFragmentByTag("1")
        assertTrue(code is CodeFragment && code.isVisible)
        val titles = (0 until 3).map { ((host.tabWidget.getChildTabViewAt(it) as ViewGroup).getChildAt(1) as TextView).text }
        assertEquals(listOf("首页", "乘车码", "我的"), titles)
        // The home and code tabs share one icon pair, so selection shows only as the selected or
        // normal drawable.
        assertEquals(R.drawable.ic_tab_home_selected, iconOf(host.tabWidget.getChildTabViewAt(1)))
        assertEquals(R.drawable.ic_tab_home_normal, iconOf(host.tabWidget.getChildTabViewAt(0)))
        assertEquals(0, activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
        // a change-tab event reaches the view model, whose listener is the activity, without a crash
        (activity.q() as HomeTabViewModel).changeTab(a_2())

        // The download finishes asynchronously, so the check repeats until a row for 北京市 exists.
        idleUntil { cityRows() != null }
        assertEquals("110100", cityRows()!!.cityid)
        val sent = cityRequests().drop(before)
        // Exactly one POST went out, with an empty body and only optype and uname as parameters.
        assertEquals(1, sent.size)
        assertEquals("POST", sent[0].method)
        assertEquals(0, sent[0].bodyLength)
        assertEquals(setOf("optype", "uname"), sent[0].params.keys)

        // A later start with rows stored asks for nothing.
        start()
        // The pause gives any second request time to reach the server before counting, and the
        // idle runs whatever was posted back.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, cityRequests().size - before)
    }

    @Test
    fun secureModeKeepsTheWindowOutOfScreenshots() {
        CommonUtil.secureMode = true
        val activity = start().get()
        assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
    }

    @Test
    fun cityTableDownloadIsRetriedWhileTheServerFails() {
        // Requests go to the base read from this property, so pointing it at a port with no
        // listener makes every attempt fail.
        val base = System.getProperty("thebuspass.api.base")
        // Port 0 makes the OS hand out a free port; closing the socket at once leaves nothing
        // listening there.
        val port = ServerSocket(0).use { it.localPort }
        System.setProperty("thebuspass.api.base", "http://127.0.0.1:$port/")
        var late: BusDataServer? = null
        try {
            start()
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            // The first attempt failed, so nothing is stored yet.
            assertNull(cityRows())
            // A server started on that same port answers the next retry.
            late = BusDataServer(port).also { it.start() }
            // The retry comes 2 s (of the looper's clock) after the failure.
            idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); cityRows() != null }
            // One request on the late server means the first retry after it came up succeeded and
            // no more followed.
            assertEquals(1, late.requests.size)
        } finally {
            late?.stop()
            // Restores the base so later tests reach TestServer again.
            System.setProperty("thebuspass.api.base", base)
        }
    }

    @Test
    fun switchingTabsShowsThePageHighlightsItsIconAndAsksForTheAd() {
        val activity = start().get()
        val host = activity.l<FragmentTabHomeBinding>().tabhost!!
        // Kept so the test can show that leaving the code tab hides the fragment without removing
        // it.
        val code = activity.supportFragmentManager.findFragmentByTag("1")!!

        host.currentTab = 0
        shadowOf(Looper.getMainLooper()).idle()
        val home = activity.supportFragmentManager.findFragmentByTag("0")
        assertTrue(home is HomeFragment && home.isVisible)
        // Tab changes hide and show fragments rather than replacing them, so the code fragment
        // stays added.
        assertTrue(code.isHidden && code.isAdded)
        // setUp emptied the list, so a single tab placement means one ad request for this switch;
        // other placements are ignored.
        assertEquals(listOf("inters_ad_tab"), InterstitialAdHelper.placementIds.filter { it == "inters_ad_tab" })
        assertEquals(R.drawable.ic_tab_home_selected, iconOf(host.tabWidget.getChildTabViewAt(0)))
        assertEquals(R.drawable.ic_tab_home_normal, iconOf(host.tabWidget.getChildTabViewAt(1)))

        host.currentTab = 2
        shadowOf(Looper.getMainLooper()).idle()
        val mine = activity.supportFragmentManager.findFragmentByTag("2")
        assertTrue(mine is MineFragment && mine.isVisible)
        // The fragment binds itself as the layout's page variable.
        assertSame(mine, DataBindingUtil.getBinding<FragmentMineBinding>(mine!!.requireView())!!.page)
        // textsIn walks the whole tree, so this shows the page has exactly one piece of text.
        assertEquals(listOf("我的"), textsIn(mine.requireView()))
        assertEquals(R.drawable.ic_tab_mine_selected, iconOf(host.tabWidget.getChildTabViewAt(2)))
        assertTrue(home!!.isHidden)
    }

    /**
     * Collects texts depth-first in child order; any TextView subclass counts as text, and views
     * that are neither kind add nothing.
     */
    private fun textsIn(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { textsIn(view.getChildAt(it)) }
        else -> emptyList()
    }
}
