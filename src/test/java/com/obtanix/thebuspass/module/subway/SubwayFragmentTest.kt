/*
 * Holds helpers shared by the subway page tests, and the tests of the subway page itself, which
 * hosts a WebView map. openSubwayPage follows the user's path: it builds the home tab activity and
 * taps the home tab and the icon beside the 地铁线路 label. It then builds FragmentHostActivity from
 * the intent the home page started. Location comes from the thebuspass.location property and
 * permissions from the application shadow; results and permission answers are delivered by hand,
 * since Robolectric only records started activities. The tests check the WebView setup, the
 * JavaScript sent for the city and route, the bridge calls and the fallbacks when no city is
 * known.
 */
package com.obtanix.thebuspass.module.subway

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.widget.TextView
import com.ahzy.base.util.FragmentHostActivity
import com.ahzy.common.util.ConfigUtil
import com.obtanix.thebuspass.MyApplication
import com.obtanix.thebuspass.RealTabHost
import com.obtanix.thebuspass.RealTabSpec
import com.obtanix.thebuspass.TestServer
import com.obtanix.thebuspass.module.home.HomeFragment
import com.obtanix.thebuspass.module.main.HomeTabActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Latitude, longitude and city name, in the form the location property expects.
 */
const val BEIJING = "39.9087,116.3975,北京市"
const val SHANGHAI = "31.2304,121.4737,上海市"

/**
 * Runs everything due now on the main looper; tasks scheduled later in looper time stay queued.
 */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun grantLocation() = shadowOf(RuntimeEnvironment.getApplication())
    .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)

/** Answers the activity's pending permission request with a denial. */
fun denyLocation(activity: Activity) {
    // The activity must already have asked for a permission, because the last request is read
    // without a check.
    val r = shadowOf(activity).lastRequestedPermission
    // Every requested permission gets a denial under the same request code, as the system would
    // answer.
    activity.onRequestPermissionsResult(r.requestCode, r.requestedPermissions,
        IntArray(r.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
    idle()
}

/**
 * The single app-wide view model whose values carry the chosen city between pages.
 */
fun appViewModel() = MyApplication.getInstance().getViewModel()

/** The view at [path] (child indexes) below this one. */
fun View.at(vararg path: Int): View = path.fold(this) { v, i -> (v as ViewGroup).getChildAt(i) }

/** Builds and starts the activity of an intent the app started. */
fun <T : Activity> launch(cls: Class<T>, intent: Intent): T = Robolectric.buildActivity(cls, intent).setup().get()

/** The subway page as its user opens it: home tab, then the subway icon; the host is built from the started intent. */
fun openSubwayPage(): SubwayFragment {
    // Only reads TestServer.server, for the effect of its first access, before the home activity
    // sends requests.
    TestServer.server
    val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
    // Tab 0 is home, and the activity starts on another tab.
    home.tabHelper!!.a.tabWidget.getChildTabViewAt(0).performClick()
    idle()
    val homeFragment = home.supportFragmentManager.fragments.first { it is HomeFragment }
    // Finds the view showing 地铁线路; the tap then goes to its parent's first child, the icon beside
    // that label.
    val subwayLabel = ArrayList<View>().also { homeFragment.requireView().findViewsWithText(it, "地铁线路", View.FIND_VIEWS_WITH_TEXT) }
    (subwayLabel.single().parent as ViewGroup).getChildAt(0).performClick()
    val started = shadowOf(home).nextStartedActivity
    // The home page opens a generic fragment host with the subway fragment's class name in an
    // extra.
    assertEquals(SubwayFragment::class.java.name, started.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT_CLASS))
    val host = launch(FragmentHostActivity::class.java, started)
    idle()
    // single() fails unless the host holds exactly this one fragment.
    return host.supportFragmentManager.fragments.single() as SubwayFragment
}

fun SubwayFragment.vm() = viewModel as SubwayViewModel

/** The page's views, by their place in fragment_subway. */
class SubwayViews(f: SubwayFragment) {
    /**
     * Child 1 of the root holds two rows: row 0 with back and the city chip, and row 1 with the
     * two station boxes in its first child and swap as its second.
     */
    private val root = f.requireView()
    val back = root.at(1, 0, 0)
    val cityChip = root.at(1, 0, 1)
    val cityText = root.at(1, 0, 1, 1) as TextView
    val startBox = root.at(1, 1, 0, 0)
    val startText = root.at(1, 1, 0, 0, 1) as TextView
    val endText = root.at(1, 1, 0, 1) as TextView
    val swap = root.at(1, 1, 1)
    val backToMap = root.at(2)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class SubwayFragmentTest {

    /**
     * Loaded when no config value replaces it.
     */
    private val defaultUrl = "http://rail-map.example:36668/share/rail/index.html"

    @After
    fun tearDown() {
        idle()
        System.clearProperty("thebuspass.location")
        // Config values are shared, so clearing the override keeps the default URL for the other
        // tests.
        ConfigUtil.values.clear()
    }

    @Test
    fun subwayButtonLoadsTheMapAndSendsTheLocatedCity() {
        grantLocation()
        System.setProperty("thebuspass.location", SHANGHAI)
        val page = openSubwayPage()
        val web = shadowOf(page.webView)

        assertEquals(defaultUrl, web.lastLoadedUrl)
        assertTrue(page.webView.settings.javaScriptEnabled)
        assertTrue(page.webView.settings.domStorageEnabled)
        assertEquals(WebSettings.LOAD_CACHE_ELSE_NETWORK, page.webView.settings.cacheMode)
        assertTrue(web.getJavascriptInterface("subwayMap") is SubwayFragment.WebEventBridge)
        // A successful fix stores both the located city and the search text.
        assertEquals("上海市", appViewModel().selectedLocation.value!!.city)
        assertEquals("上海市", appViewModel().searchText.value)
        // The trailing 市 is dropped in the call: 上海市 becomes initSubway("上海").
        assertEquals("javascript:initSubway(\"上海\")", web.lastEvaluatedJavascript)
        assertTrue(web.lastEvaluatedJavascriptCallback is ClearResultsCallback)
        assertEquals(true, page.vm().mapLoaded.value)
        // No station is chosen yet, and that is kept as an empty string rather than null.
        assertEquals("", page.vm().startStation.value)
        assertEquals(View.VISIBLE, page.webView.visibility)
        assertEquals("上海市", SubwayViews(page).cityText.text.toString())
    }

    @Test
    fun failedFixOrDeniedPermissionOpensTheNoCityPageWithBeijing() {
        // A value under this config key replaces the default map URL.
        ConfigUtil.values["subway_map_uil"] = "http://maps.test/rail.html"
        grantLocation()
        val page = openSubwayPage()
        assertEquals("http://maps.test/rail.html", shadowOf(page.webView).lastLoadedUrl)
        // No fake location is set, so the fix fails and the page falls back.
        assertNoCityPageWithBeijing(page)

        // A second page with permissions revoked has to ask, and the denial leads to the same
        // fallback.
        val denied = openSubwayPageAsked()
        denyLocation(denied.requireActivity())
        assertNoCityPageWithBeijing(denied)
    }

    private fun openSubwayPageAsked(): SubwayFragment {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        return openSubwayPage()
    }

    private fun assertNoCityPageWithBeijing(page: SubwayFragment) {
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(NoCityActivity::class.java.name, started.component!!.className)
        // SINGLE_TOP with CLEAR_TOP makes an existing no-city page receive the intent instead of
        // stacking another.
        assertEquals(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP, started.flags)
        // The fallback sets 北京市, so the map still shows a city.
        assertEquals("北京市", appViewModel().searchText.value)
        assertEquals("javascript:initSubway(\"北京\")", shadowOf(page.webView).lastEvaluatedJavascript)
    }

    @Test
    fun pageLoadSendsTheCityAgainOnlyWhenOneIsSet() {
        // The permission request is still unanswered, so no city exists and the map stays hidden.
        val page = openSubwayPageAsked()
        val web = shadowOf(page.webView)
        assertEquals(View.GONE, page.webView.visibility)
        assertNull(web.lastEvaluatedJavascript)
        // A finished load with no city sends no JavaScript.
        web.webViewClient.onPageFinished(page.webView, web.lastLoadedUrl)
        assertNull(web.lastEvaluatedJavascript)

        appViewModel().searchText.value = "广州市"
        // Sent first, so the next check passes only if onPageFinished made a fresh call.
        page.webView.evaluateJavascript("other()", null)
        web.webViewClient.onPageFinished(page.webView, web.lastLoadedUrl)
        assertEquals("javascript:initSubway(\"广州\")", web.lastEvaluatedJavascript)
    }

    @Test
    fun stationsChosenOnThePageDrawTheRouteAndTheButtonsDriveIt() {
        grantLocation()
        System.setProperty("thebuspass.location", BEIJING)
        val page = openSubwayPage()
        val web = shadowOf(page.webView)
        val views = SubwayViews(page)
        // Calls the bridge as the page's JavaScript would; its effects are posted, hence the idle
        // after each call.
        val bridge = web.getJavascriptInterface("subwayMap") as SubwayFragment.WebEventBridge

        bridge.androidSetStart("西直门")
        idle()
        assertEquals("西直门", page.vm().startStation.value)
        // With only a start set, no route is drawn and the last call is still the city load.
        assertEquals("javascript:initSubway(\"北京\")", web.lastEvaluatedJavascript)
        bridge.androidSetEnd("国贸")
        idle()
        // Once both ends are set, the route is drawn with setDrct(start, end).
        assertEquals("javascript:setDrct(\"西直门\",\"国贸\")", web.lastEvaluatedJavascript)
        assertEquals(true, page.vm().routeSet.value)
        assertEquals("西直门", views.startText.text.toString())
        assertEquals("国贸", views.endText.text.toString())
        // A blank name is ignored and the start stays.
        bridge.androidSetStart("  ")
        idle()
        assertEquals("西直门", page.vm().startStation.value)

        // Swap exchanges the stations and redraws at once, with no idle needed.
        views.swap.performClick()
        assertEquals("国贸", page.vm().startStation.value)
        assertEquals("西直门", page.vm().endStation.value)
        assertEquals("javascript:setDrct(\"国贸\",\"西直门\")", web.lastEvaluatedJavascript)

        // Back to map clears the drawn route in the page and resets routeSet.
        views.backToMap.performClick()
        assertEquals("javascript:clearResults()", web.lastEvaluatedJavascript)
        assertEquals(false, page.vm().routeSet.value)

        // The end text asks for a station with type 2, and the answer is delivered by hand.
        views.endText.performClick()
        val asked = shadowOf(page.requireActivity()).nextStartedActivityForResult.intent
        assertEquals(StationInputActivity::class.java.name, asked.component!!.className)
        assertEquals(2, asked.getIntExtra("type", 0))
        shadowOf(page.requireActivity()).receiveResult(asked, Activity.RESULT_OK,
            Intent().putExtra("type", 2).putExtra("station", "东直门"))
        idle()
        assertEquals("东直门", page.vm().endStation.value)
        // The new end redraws the route with the swapped start still in place.
        assertEquals("javascript:setDrct(\"国贸\",\"东直门\")", web.lastEvaluatedJavascript)
    }

    @Test
    fun beforeTheMapHasACityTheStationBoxesOnlyToast() {
        val page = openSubwayPageAsked()
        val views = SubwayViews(page)
        // The toast record is reset for each box, so one box's toast cannot pass for another's.
        for (box in listOf(views.startBox, views.startText, views.endText)) {
            ShadowToast.reset()
            box.performClick()
            assertEquals("未获取到定位，无法搜索", ShadowToast.getTextOfLatestToast())
        }

        // Swapping with no stations leaves both empty.
        views.swap.performClick()
        assertEquals("", page.vm().startStation.value)
        assertEquals("", page.vm().endStation.value)

        views.cityChip.performClick()
        val started = shadowOf(page.requireActivity()).nextStartedActivity
        assertEquals(CitySelectActivity::class.java.name, started.component!!.className)
        assertEquals(0x24000000, started.flags)

        // Back finishes the host activity, closing the page.
        views.back.performClick()
        assertTrue(page.requireActivity().isFinishing)
    }
}
