/*
 * Robolectric tests of the home tab: news rows opening the guide page, the city label and weather
 * panel when the location fix succeeds, fails or is denied, locating again on tap, and the buttons
 * to the bus stop and subway pages. openHome launches HomeTabActivity and switches it to tab 0.
 * Tests set the thebuspass.location property as latitude,longitude,city; while it is set the page
 * shows that city, and when it is unset the fix fails and the page falls back to 北京市. The weather
 * values come from TestServer, which setUp reads before every test, and reset clears the property
 * afterwards. Views are read through the binding's mboundView fields by reflection.
 */
package com.obtanix.thebuspass.module.home

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.ahzy.base.util.FragmentHostActivity
import com.ahzy.common.topon.InterstitialAdHelper
import com.obtanix.thebuspass.RealTabHost
import com.obtanix.thebuspass.RealTabSpec
import com.obtanix.thebuspass.TestServer
import com.obtanix.thebuspass.databinding.FragmentGuideDetailBinding
import com.obtanix.thebuspass.databinding.FragmentTabHomeBinding
import com.obtanix.thebuspass.databinding.ItemNewsBinding
import com.obtanix.thebuspass.idleUntil
import com.obtanix.thebuspass.module.bus.BusStationListFragment
import com.obtanix.thebuspass.module.main.HomeTabActivity
import com.obtanix.thebuspass.module.subway.SubwayFragment
import newsdata.NewsStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class HomeTabTest {

    /**
     * Both location permissions are granted or denied together, and both must be among those the
     * page requests.
     */
    private val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

    @Before
    fun setUp() {
        TestServer.server
        InterstitialAdHelper.placementIds.clear()
    }

    @After
    fun reset() {
        System.clearProperty("thebuspass.location")
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Starts the app as its launcher does and taps the home tab. */
    private fun openHome(): Pair<HomeTabActivity, HomeFragment> {
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // The activity starts on the code tab, so the tab host is moved to tab 0, whose fragment
        // is tagged "0".
        activity.l<FragmentTabHomeBinding>().tabhost!!.currentTab = 0
        idle()
        return activity to activity.supportFragmentManager.findFragmentByTag("0") as HomeFragment
    }

    @Suppress("UNCHECKED_CAST")
    private fun <V : View> ViewDataBinding.bound(n: Int): V =
        javaClass.getDeclaredField("mboundView$n").also { it.isAccessible = true }.get(this) as V

    /**
     * Text of bound view n; view 1 is the city label and views 4 to 7 are the weather values.
     */
    private fun HomeFragment.text(n: Int) = getBinding().bound<TextView>(n).text.toString()

    /** City label, then temperature, weather, humidity and wind of the weather panel (empty when hidden). */
    private fun HomeFragment.shown(): List<String> =
        listOf(text(1)) + if (getBinding().bound<View>(2).visibility == View.VISIBLE) (4..7).map { text(it) } else emptyList()

    private fun grantLocation() = shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*locationPermissions)

    @Test
    fun newsRowOpensTheGuidePageWithItsPictures() {
        val (activity, home) = openHome()
        val news = home.getBinding().rvNews
        // There is one row per NewsStore entry.
        assertEquals(NewsStore.list.size, news.adapter!!.itemCount)
        // a row bound with no news yet shows no picture
        val blank = ItemNewsBinding.inflate(LayoutInflater.from(activity)).apply { executePendingBindings() }
        assertNull(blank.ivIcon.drawable)

        // Row 1 opens GuideDetailFragment with that entry's detail list as an extra.
        news.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(GuideDetailFragment::class.java.name, intent.getStringExtra("fragment_class"))
        // Read back as the integer ArrayList it must be stored as (an unparcelled bundle does not convert a List).
        val detail = NewsStore.list[1].detail
        assertEquals(detail, intent.getIntegerArrayListExtra("INTENT_DETAIL_DATA"))

        // Starts the intent that was captured above, so the guide page gets exactly the extras the
        // row sent.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup().get()
        idle()
        val guide = host.supportFragmentManager.findFragmentById(android.R.id.content) as GuideDetailFragment
        val pictures = guide.getBinding<FragmentGuideDetailBinding>().recyclerView
        assertEquals(detail.size, pictures.adapter!!.itemCount)
        val first = pictures.findViewHolderForAdapterPosition(0)!!.itemView as ImageView
        // detail holds drawable resource ids; each picture is made from its id, in list order.
        assertEquals(detail[0], shadowOf(first.drawable).createdFromResId)
        assertTrue("inters_ad_news" in InterstitialAdHelper.placementIds)
    }

    @Test
    fun homeShowsTheLocatedCityAndItsLiveWeather() {
        grantLocation()
        System.setProperty("thebuspass.location", "31.2304,121.4737,上海市")
        val (_, home) = openHome()
        idleUntil { home.getBinding().bound<View>(2).visibility == View.VISIBLE }
        assertEquals(listOf("上海市", "21", "小雨", "湿度：88%", "风向：东南4级"), home.shown())
    }

    @Test
    fun failedFixOrDeniedPermissionShowsBeijingAndItsWeather() {
        // Permission is granted but the property is unset, so the fix fails: a toast appears and
        // the Beijing weather is shown.
        grantLocation()
        val (_, located) = openHome()
        idleUntil { located.getBinding().bound<View>(2).visibility == View.VISIBLE }
        assertTrue(ShadowToast.showedToast("定位失败,请稍后重试"))
        assertEquals(listOf("北京市", "26", "晴", "湿度：35%", "风向：西北≤3级"), located.shown())

        // Now the property names 上海市, but the permission is denied.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(*locationPermissions)
        System.setProperty("thebuspass.location", "31.2304,121.4737,上海市")
        val (activity, denied) = openHome()
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(asked.requestedPermissions.toList().containsAll(locationPermissions.toList()))
        // Answering the request with a denial for every permission makes the page fall back to 北京市
        // and its weather, even though a fix was available.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        idleUntil { denied.getBinding().bound<View>(2).visibility == View.VISIBLE }
        assertEquals("北京市", denied.text(1))
        assertEquals("晴", denied.text(5))
    }

    @Test
    fun tappingTheCityLocatesAgain() {
        grantLocation()
        val (_, home) = openHome()
        idleUntil { home.getBinding().bound<View>(2).visibility == View.VISIBLE }

        System.setProperty("thebuspass.location", "31.2304,121.4737,上海市")
        // Tapping the city label shows a toast and locates again; the new weather shows up once
        // the 上海市 fix is in.
        home.getBinding().bound<View>(1).performClick()
        assertTrue(ShadowToast.showedToast("正在定位..."))
        idleUntil { home.text(5) == "小雨" }
        assertEquals("上海市", home.text(1))

        System.clearProperty("thebuspass.location")
        // With the property cleared, a tap ends in the shorter failure toast and the panel keeps
        // the last good values.
        home.getBinding().bound<View>(1).performClick()
        idle()
        assertTrue(ShadowToast.showedToast("定位失败"))
        assertEquals(listOf("上海市", "21", "小雨", "湿度：88%", "风向：东南4级"), home.shown())
    }

    @Test
    fun homeButtonsOpenTheBusStopAndSubwayPages() {
        val (activity, home) = openHome()
        // View 8 opens the bus stop page and view 9 the subway page, both in FragmentHostActivity,
        // and the home activity stays open.
        home.getBinding().bound<View>(8).performClick()
        assertEquals(BusStationListFragment::class.java.name, shadowOf(activity).nextStartedActivity.getStringExtra("fragment_class"))
        home.getBinding().bound<View>(9).performClick()
        val subway = shadowOf(activity).nextStartedActivity
        assertEquals(FragmentHostActivity::class.java.name, subway.component!!.className)
        assertEquals(SubwayFragment::class.java.name, subway.getStringExtra("fragment_class"))
        assertFalse(activity.isFinishing)
    }
}
