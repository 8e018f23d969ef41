/*
 * Drives the bus pages through their real UI under Robolectric, against the local bus data server.
 * The home tab's bus button opens the nearby stop list, expanding a stop loads its lines, the
 * search page filters lines, and a chosen line opens the line map with its real-time buses. The
 * file-level helpers build FragmentHostActivity hosts from started intents, walk view trees, read
 * private generated binding fields and RecyclerView rows, and pick server requests by optype. Each
 * test records the request count before an action so only that action's requests are checked, and
 * it waits with idleUntil because results arrive from other threads.
 */
package com.obtanix.thebuspass.module.bus

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import busserver.BusDataServer
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.util.CodesUtils
import com.ahzy.base.util.FragmentHostActivity
import com.obtanix.thebuspass.MyApplication
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.RealTabHost
import com.obtanix.thebuspass.RealTabSpec
import com.obtanix.thebuspass.TestServer
import com.obtanix.thebuspass.data.bean.BusBean
import com.obtanix.thebuspass.data.bean.BusLineBean
import com.obtanix.thebuspass.data.bean.BusesRealTime
import com.obtanix.thebuspass.data.bean.CityTable
import com.obtanix.thebuspass.databinding.ItemBusMapBeanBinding
import com.obtanix.thebuspass.databinding.LineMapFragmentListBinding
import com.obtanix.thebuspass.idleUntil
import com.obtanix.thebuspass.module.home.HomeFragment
import com.obtanix.thebuspass.module.main.HomeTabActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.litepal.LitePal
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import java.util.concurrent.TimeUnit

/**
 * Latitude, longitude and city name, in the form the location property takes. The distance check
 * below uses the same two numbers.
 */
internal const val CENTRE = "39.9087,116.3975,北京市"

/**
 * The cast throws ClassCastException if the running application is not MyApplication.
 */
internal val app get() = RuntimeEnvironment.getApplication() as MyApplication

/** Builds the host of a started fragment page from the intent the app started. */
internal fun host(intent: Intent, fragment: Class<*>): ActivityController<FragmentHostActivity> {
    // Fails before building if the app started another activity, or named another fragment in the
    // fragment_class extra.
    assertEquals(FragmentHostActivity::class.java.name, intent.component!!.className)
    assertEquals(fragment.name, intent.getStringExtra("fragment_class"))
    return Robolectric.buildActivity(FragmentHostActivity::class.java, intent).setup()
}

@Suppress("UNCHECKED_CAST")
internal fun <T : Fragment> FragmentHostActivity.page(): T = supportFragmentManager.fragments.single() as T

/**
 * Pre-order: the view itself, then each child's subtree in child order.
 */
internal fun allViews(view: View): List<View> =
    listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { allViews(view.getChildAt(it)) } else emptyList()

/**
 * Unlike the helper in AppRun, this one includes hidden views and blank texts.
 */
internal fun texts(view: View): List<String> = allViews(view).filterIsInstance<TextView>().map { it.text.toString() }

/** A bound view of a generated binding (`mboundViewN`), the view the layout's click expression is set on. */
internal fun bound(binding: ViewDataBinding, name: String): View =
    binding.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(binding) as View

internal fun RecyclerView.rowBinding(position: Int): ViewDataBinding {
    // Scrolling first makes the RecyclerView create and bind a holder for the position. The holder
    // is null until layout runs, so the wait idles the looper.
    scrollToPosition(position)
    idleUntil { findViewHolderForAdapterPosition(position) != null }
    return (findViewHolderForAdapterPosition(position) as BaseViewHolder<*>).binding
}

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> RecyclerView.rows(): List<T> = (adapter as CommonAdapter<T>).currentList

/** Requests the server received since [mark] with this optype. */
internal fun requestsSince(mark: Int, optype: String) =
    TestServer.server.requests.drop(mark).map { it.params }.filter { it["optype"] == optype }

/** The bus pages, each used as its user uses them: from the home tab's bus button onwards. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class BusPagesTest {

    @After
    fun tearDown() {
        // Clears the location so the next test starts without one.
        System.clearProperty("thebuspass.location")
    }

    /** Home tab → its bus button → the host built from the started intent, once the nearby stops are listed. */
    private fun openStations(): ActivityController<FragmentHostActivity> {
        // Read for its side effect of starting the server and pointing the API base at it before
        // the home activity starts.
        TestServer.server
        System.setProperty("thebuspass.location", CENTRE)
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val home = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        // Waits until LitePal holds at least one CityTable row.
        idleUntil { LitePal.isExist(CityTable::class.java) }
        home.tabHelper!!.a.currentTab = 0
        // The HomeFragment's view exists only some time after the tab switch, so the test waits
        // for it.
        idleUntil { home.supportFragmentManager.fragments.any { it is HomeFragment && it.view != null } }
        val homeView = home.supportFragmentManager.fragments.first { it is HomeFragment }.requireView()
        val busButton = allViews(homeView).filterIsInstance<TextView>().first { it.text == "附近公交" }
        (busButton.parent as ViewGroup).getChildAt(0).performClick()
        // nextStartedActivity returns and consumes the intent the click started, and the host is
        // built from that intent.
        val controller = host(shadowOf(home).nextStartedActivity, BusStationListFragment::class.java)
        // Ready once the nearby stops have rows.
        idleUntil { controller.get().findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount > 0 }
        return controller
    }

    private fun stationList(host: Activity) = host.findViewById<RecyclerView>(R.id.recyclerView)

    /** The row's expand control; returns when the row's lines are listed. */
    private fun expandFirstStop(host: FragmentHostActivity): ItemBusMapBeanBinding {
        (stationList(host).rowBinding(0) as ItemBusMapBeanBinding).openLayout.performClick()
        // Waits for the open flag, then for the nested line list to fill, since the lines come
        // from requests made after the click.
        idleUntil { host.page<BusStationListFragment>().viewModel.items[0].openStatus.value == true }
        idleUntil { (stationList(host).rowBinding(0) as ItemBusMapBeanBinding).busLineRecyclerView.adapter!!.itemCount > 0 }
        // The binding is looked up again after both waits instead of reusing the first one, so the
        // caller gets the holder that is now at position 0.
        return stationList(host).rowBinding(0) as ItemBusMapBeanBinding
    }

    @Test
    fun nearbyStopsWithTheirLines() {
        val host = openStations().get()
        val page = host.page<BusStationListFragment>()
        val stops = page.viewModel.busMaps.value!!
        assertEquals(setOf("中心站", "西站", "东站", "北站", "南站"), stops.map { it.stationName }.toSet())
        assertEquals("中心站", stops[0].stationName)
        // The distances from CENTRE are computed with the server's own distance function and must
        // already be ascending, so the list is nearest first.
        val distances = stops.map { busserver.BusDataSet.distance(39.9087, 116.3975, it.latitude, it.longitude) }
        assertEquals(distances.sorted(), distances)
        assertEquals(5, stationList(host).adapter!!.itemCount)
        val row = stationList(host).rowBinding(0) as ItemBusMapBeanBinding
        // The first stop lists exactly these two lines, in this order.
        assertEquals(listOf(BusBean("1路"), BusBean("52路")), row.busRecyclerView.rows<BusBean>())
        assertTrue(texts(row.root).containsAll(listOf("中心站", "1路", "52路")))
        // The city id shown here is the cityid sent with later requests.
        assertEquals("110100", page.viewModel.cityId.value)
        assertTrue(texts(host.window.decorView).contains("北京市"))
        assertTrue(app.getViewModel().userLocation.value!!.isSucceed)

        // The head bar's back arrow
        bound(page.getBinding<ViewDataBinding>(), "mboundView5").performClick()
        // isFinishing shows that the back click called finish on the host.
        assertTrue(host.isFinishing)
    }

    @Test
    fun expandingAStopFetchesEachOfItsLines() {
        val host = openStations().get()
        val page = host.page<BusStationListFragment>()
        // The request count before the expand, so requestsSince sees only the expand's requests.
        val mark = TestServer.server.requests.size
        val row = expandFirstStop(host)

        val luxian = requestsSince(mark, "luxian")
        // One luxian request for each line of the stop, with the line name as keywords.
        assertEquals(setOf("1路", "52路"), luxian.map { it["keywords"] }.toSet())
        luxian.forEach {
            assertEquals("user@mail.example", it["uname"])
            assertEquals("110100", it["cityid"])
            // keySecret is CodesUtils.encode of the user name, a key and the optype joined in that
            // order, so it differs for each optype.
            assertEquals(CodesUtils.encode("user@mail.exampleYOUR_API_SECRETluxian"), it["keySecret"])
        }
        assertEquals(2, luxian.size)
        val stop = page.viewModel.items[0]
        assertTrue(stop.openStatus.value!!)
        // Sorted by line number, so the check does not depend on the order the rows are held in.
        val lines = row.busLineRecyclerView.rows<BusLineBean>().sortedBy { it.bus_linenum }
        // Each line has a forward id and a reversed id, and they differ only in the last part.
        assertEquals(listOf("110100-1-0", "110100-52-0"), lines.map { it.bus_linestrid })
        assertEquals(listOf("110100-1-1", "110100-52-1"), lines.map { it.bus_linestrid_reversed })
        assertTrue(texts(row.root).containsAll(listOf("西站 - 东站", "北站 - 南站")))
        assertEquals(View.VISIBLE, row.busLineRecyclerView.visibility)
        // A null loading text and a closed dialog show that the progress display ended once the
        // lines loaded.
        assertNull(page.viewModel.loadingText.value)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)

        // A second click collapses the row. The flag turns false at once, while the nested list is
        // hidden only after the row is bound again.
        row.openLayout.performClick()
        assertFalse(stop.openStatus.value!!)
        idleUntil { (stationList(host).rowBinding(0) as ItemBusMapBeanBinding).busLineRecyclerView.visibility == View.GONE }
    }

    @Test
    fun expandingAStopWhenEveryRequestFailsShowsTheToast() {
        // Makes sure the setting holds this sandbox's server address, so base is not null.
        // System.setProperty with a null value would throw in the finally block.
        TestServer.server
        val base = System.getProperty("thebuspass.api.base")
        // Starting and then stopping a server gives a port that was just closed, so requests to it
        // fail to connect.
        val closed = BusDataServer().run { start().also { stop() } }
        try {
            System.setProperty("thebuspass.location", CENTRE)
            System.setProperty("thebuspass.api.base", "http://127.0.0.1:$closed/")
            // Opened directly by intent, without the home tab, so the failing address is in place
            // before the page starts.
            val intent = Intent(app, FragmentHostActivity::class.java)
                .putExtra("fragment_class", BusStationListFragment::class.java.name)
            val host = host(intent, BusStationListFragment::class.java).get()
            // Stop rows appear even with the server unreachable. The failure shows when a stop's
            // lines are requested.
            idleUntil { stationList(host).adapter!!.itemCount > 0 }
            (stationList(host).rowBinding(0) as ItemBusMapBeanBinding).openLayout.performClick()
            idleUntil { ShadowToast.getTextOfLatestToast() != null }
            assertEquals("数据走丢了?查询失败!请再试一试!!", ShadowToast.getTextOfLatestToast())
            // The failed load leaves the stop collapsed.
            assertFalse(host.page<BusStationListFragment>().viewModel.items[0].openStatus.value!!)
        } finally {
            // Restores the running server's address for later tests in this sandbox.
            System.setProperty("thebuspass.api.base", base)
        }
    }

    @Test
    fun locateButtonOpensSettingsOrLocatesAgain() {
        val host = openStations().get()
        val page = host.page<BusStationListFragment>()
        val locate = bound(page.getBinding<ViewDataBinding>(), "mboundView2")
        val locationManager = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // With both providers off, the locate control starts the location-source settings screen
        // instead of locating.
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        locate.performClick()
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(host).nextStartedActivity.action)

        // a fix near 北郊站, far from the others
        System.setProperty("thebuspass.location", "39.9357,116.3975,北京市")
        // One enabled provider is enough for the second click to locate again.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locate.performClick()
        // The list is rebuilt around the new fix and holds a single stop.
        idleUntil { stationList(host).adapter!!.itemCount == 1 }
        assertEquals(listOf("北郊站"), page.viewModel.items.map { it.stationName })
    }

    @Test
    fun searchPageFiltersTheNearbyLinesAndOpensTheChosenLine() {
        val stations = openStations().get()
        // Clicking this bound view in the stop list's head bar starts the search page.
        bound(stations.page<BusStationListFragment>().getBinding<ViewDataBinding>(), "mboundView3").performClick()
        val intent = shadowOf(stations).nextStartedActivity
        // The search page is given a title text in station_name, plus the city code of the stop
        // list.
        assertEquals("公交线路查询", intent.getStringExtra("station_name"))
        assertEquals("110100", intent.getStringExtra("city_code"))
        val host = host(intent, SearchBusListFragment::class.java).get()
        val list = stationList(host)
        // The search starts with the two lines seen on the nearby stops.
        idleUntil { list.adapter!!.itemCount == 2 }
        assertEquals(setOf(BusBean("1路"), BusBean("52路")), list.rows<BusBean>().toSet())

        val input = allViews(host.window.decorView).filterIsInstance<EditText>().single()
        // Filtering follows the typed text: "52" keeps only the line containing it, and clearing
        // the text restores both lines.
        input.setText("52")
        idleUntil { list.adapter!!.itemCount == 1 }
        assertEquals(listOf(BusBean("52路")), list.rows<BusBean>())
        input.setText("")
        idleUntil { list.adapter!!.itemCount == 2 }

        // From the search: the line's luxian request, then the line map with its forward direction
        val mark = TestServer.server.requests.size
        val position = list.rows<BusBean>().indexOf(BusBean("1路"))
        // Clicking a line row sends one luxian request before the line map is started.
        list.rowBinding(position).root.performClick()
        // The map is started only after the response arrives, so the intent is polled for rather
        // than read at once.
        val mapIntent = idleStarted(host)
        val request = requestsSince(mark, "luxian").single()
        assertEquals("rider@bus.example", request["uname"])
        assertEquals(CodesUtils.encode("rider@bus.exampleYOUR_SECRET_KEYluxian"), request["keySecret"])
        assertEquals("1路", request["keywords"])
        assertEquals("110100", request["cityid"])
        // Only the simple class name of the fragment is compared.
        assertEquals("LineMapListFragment", mapIntent.getStringExtra("fragment_class")!!.substringAfterLast('.'))
        assertEquals("公交线路查询", mapIntent.getStringExtra("station_name"))
        assertEquals("110100", mapIntent.getStringExtra("city_code"))
        val line = mapIntent.getParcelableExtra<BusLineBean>("bus_line_bean")!!
        // The bean handed to the map carries both direction ids from the response.
        assertEquals("110100-1-0" to "110100-1-1", line.bus_linestrid to line.bus_linestrid_reversed)
        assertNull(host.page<SearchBusListFragment>().viewModel.loadingText.value)

        // The head bar's back arrow
        bound(host.page<SearchBusListFragment>().getBinding<ViewDataBinding>(), "mboundView1").performClick()
        assertTrue(host.isFinishing)
    }

    private fun idleStarted(activity: Activity): Intent {
        var intent: Intent? = null
        // nextStartedActivity consumes the intent, so the first non-null one is kept in intent as
        // the loop ends.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { intent = it } != null }
        return intent!!
    }

    @Test
    fun lineMapFromAStopShowsTheLineItsBusesAndSwitchesDirection() {
        val stations = openStations().get()
        val row = expandFirstStop(stations)
        val position = row.busLineRecyclerView.rows<BusLineBean>().indexOfFirst { it.bus_linenum == "1路" }
        row.busLineRecyclerView.rowBinding(position).root.performClick()
        // A line chosen from a stop passes that stop's name, unlike the search page, which passes
        // its title text.
        val intent = shadowOf(stations).nextStartedActivity
        assertEquals("中心站", intent.getStringExtra("station_name"))
        assertEquals("110100", intent.getStringExtra("city_code"))
        val line = intent.getParcelableExtra<BusLineBean>("bus_line_bean")!!
        assertEquals("110100-1-0" to "110100-1-1", line.bus_linestrid to line.bus_linestrid_reversed)

        val mark = TestServer.server.requests.size
        val controller = host(intent, LineMapListFragment::class.java)
        val host = controller.get()
        val page = host.page<LineMapListFragment>()
        val stopList = host.findViewById<RecyclerView>(R.id.recyclerView)
        // The line has three stops.
        idleUntil { stopList.adapter!!.itemCount == 3 }
        // Exactly one rtbus request, carrying the forward direction id and the city id.
        val rtbus = requestsSince(mark, "rtbus").single()
        assertEquals("developer@mail.example", rtbus["uname"])
        assertEquals(CodesUtils.encode("developer@mail.exampleYOUR_SECRET_KEYrtbus"), rtbus["keySecret"])
        assertEquals(listOf("110100", "110100-1-0", "1路", "1路"),
            listOf(rtbus["cityid"], rtbus["bus_linestrid"], rtbus["bus_linenum"], rtbus["bus_staname"]))
        // type marks each stop's role: 0 for the first, 1 for the last and 2 for the stop the page
        // was opened from.
        assertEquals(listOf("西站" to 0, "中心站" to 2, "东站" to 1), page.viewModel.items.map { it.bus_staname to it.type })
        // each row shows one mark: first (3), chosen (5), last (4)
        val marks = listOf("mboundView3", "mboundView4", "mboundView5")
        assertEquals(listOf("mboundView3", "mboundView5", "mboundView4"),
            (0..2).map { i -> marks.single { bound(stopList.rowBinding(i), it).visibility == View.VISIBLE } })
        // The line's first and last service times and its fare appear in the header text.
        assertTrue(texts(host.window.decorView).contains("首:05:00 末:23:00 | 票价: 约2.00元"))
        assertEquals(3, page.viewModel.mapItems.size)
        // The first map point is the first stop, 0.007 degrees of longitude west of CENTRE.
        assertEquals(39.9087 to 116.3905, page.viewModel.mapItems[0].let { it.latitude to it.longitude })
        assertTrue(page.viewModel.statusText.value!!.isNotEmpty())

        // real-time cards one second after the buses are placed: the bus at 西站, one stop before 中心站
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        idleUntil { page.viewModel.realTimeBuses.value != null }
        // Row 0, the first stop, shows its bus marker, and row 1 does not.
        idleUntil { bound(stopList.rowBinding(0), "mboundView1").visibility == View.VISIBLE }
        assertEquals(View.GONE, bound(stopList.rowBinding(1), "mboundView1").visibility)
        val card = page.viewModel.realTimeBuses.value!!.single()
        assertEquals(0, card.dis_stat)
        // Accepts 590.00 to 599.99 metres. For the gap between the first map point and CENTRE,
        // 0.007 degrees of longitude at latitude 39.9 is about 0.007 × 111.32 km × cos 39.9° ≈ 598
        // m.
        assertTrue(card.distance!!, card.distance!!.matches(Regex("59\\d\\.\\d\\d米")))
        val cards = page.getBinding<LineMapFragmentListBinding>().realTimeRecyclerView
        idleUntil { cards.adapter!!.itemCount == 1 }
        assertEquals(card, cards.rows<BusesRealTime>().single())
        // The card's row shows the minutes, the stop count and the same distance text.
        assertTrue(texts(cards.rowBinding(0).root).containsAll(listOf("约0分钟  还有0站", "距离本站还有" + card.distance)))

        // 换向
        val mark2 = TestServer.server.requests.size
        allViews(host.window.decorView).filterIsInstance<TextView>().first { it.text == "换向" }.performClick()
        // The flag flips at once, and the stops arrive after the new request.
        assertTrue(page.viewModel.isReversed.value!!)
        idleUntil { page.viewModel.items.size == 3 }
        // Exactly one new rtbus request, sent with the line's reversed id.
        val reversed = requestsSince(mark2, "rtbus").single()
        assertEquals(listOf("110100-1-1", line.bus_staname, line.bus_linenum),
            listOf(reversed["bus_linestrid"], reversed["bus_linenum"], reversed["bus_staname"]))
        // The stops now come in reverse order. The first and last types follow the ends, and the
        // chosen stop keeps type 2.
        assertEquals(listOf("东站" to 0, "中心站" to 2, "西站" to 1), page.viewModel.items.map { it.bus_staname to it.type })

        // The back arrow, then the map view through the rest of the lifecycle
        bound(page.getBinding<ViewDataBinding>(), "mboundView1").performClick()
        assertTrue(host.isFinishing)
        // Pause, stop and destroy take the map view through the rest of its lifecycle calls, and
        // any exception there fails the test.
        controller.pause().stop().destroy()
    }
}
