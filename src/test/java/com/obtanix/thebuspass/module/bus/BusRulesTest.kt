/*
 * Robolectric tests of the bus pages: line map row types, the retry of a failed real-time request,
 * real-time cards, repeated line-name searches, the page with no location fix, and filtering of
 * POI search answers. Each test either builds a view model directly from a Bundle of arguments or
 * hosts a fragment in FragmentHostActivity through pageIntent. It then runs the main looper until
 * the expected state shows. Tests that count requests read TestServer.server first, and its
 * recorded requests list is sliced from a mark taken just before the action. tearDown clears the
 * thebuspass.location property so no location fix carries over into the next test.
 */
package com.obtanix.thebuspass.module.bus

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.FragmentHostActivity
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.TestServer
import com.obtanix.thebuspass.data.bean.BusBean
import com.obtanix.thebuspass.data.bean.BusLineBean
import com.obtanix.thebuspass.data.bean.BusPositionBean
import com.obtanix.thebuspass.data.bean.BusesRes
import com.obtanix.thebuspass.data.bean.Station
import com.obtanix.thebuspass.data.net.BusDataResult
import com.obtanix.thebuspass.data.net.MyApi
import com.obtanix.thebuspass.idleUntil
import com.obtanix.thebuspass.module.subway.Location
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.lang.reflect.Proxy
import java.time.Duration
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/** The rules and error paths the bus pages rest on. */
@RunWith(RobolectricTestRunner::class)
class BusRulesTest {

    @After
    fun tearDown() {
        System.clearProperty("thebuspass.location")
    }

    /**
     * A getter, so every read asks Koin again and gets the MyApi of the Koin context that is
     * current at that moment.
     */
    private val api get() = KoinJavaComponent.get<MyApi>(MyApi::class.java)

    /**
     * Serves as the bus_line_bean argument and as the expected answer for the name 1路, so the
     * search assertion depends on BusLineBean equality.
     */
    private val line1 = BusLineBean("西站", "东站", "110100-1-0", "1路", "1路", "110100-1-1")

    /**
     * The fragment to host is passed by class name under fragment_class; callers chain their own
     * page arguments onto the returned Intent.
     */
    private fun pageIntent(fragment: Class<*>) = Intent(app, FragmentHostActivity::class.java)
        .putExtra("fragment_class", fragment.name)

    @Test
    fun lineMapRowTypesMarkFirstLastAndTheChosenStop() {
        // Builds a fresh model whose station_name is the chosen stop, feeds it the stops as
        // stations of a BusDataResult, and returns buildItems' row types: 0 for the first stop, 1
        // for the last, 2 for the chosen stop and -1 for the others.
        fun types(stationName: String?, vararg stops: String): List<Int> {
            val model = LineMapListViewModel(app, api, Bundle().apply { putString("station_name", stationName) })
            val stations = stops.map { Station(it, null, null) }
            model.busDataResult.value = BusDataResult("0", BusPositionBean(null, stations, null), "ok")
            return model.buildItems().map { it.type }
        }
        // Five stops with 中心站 chosen: 西站 is first (0), 中心站 is the third row (2), 东站 is last (1),
        // and the other two are -1.
        assertEquals(listOf(0, -1, 2, -1, 1), types("中心站", "西站", "二站", "中心站", "四站", "东站"))
        // the chosen name holds the stop's name; first and last can be the chosen stop too
        assertEquals(listOf(2, -1, 2), types("西站中心站", "西站", "二站", "中心站"))
        // from the line search the page title is no stop's name
        assertEquals(listOf(0, -1, 1), types("公交线路查询", "西站", "中心站", "东站"))
        // A single stop is both first and last; it comes out as 0, so the first-stop type wins
        // over the last-stop type.
        assertEquals(listOf(0), types("中心站", "西站"))
        // With no busDataResult set at all, buildItems returns an empty list and does not fail.
        assertEquals(emptyList<Int>(), LineMapListViewModel(app, api, Bundle()).buildItems())
    }

    @Test
    fun aFailedRealTimeRequestIsSentAgainAfterAPause() {
        // Counts every call on the proxy below. The first four calls throw; from then on the proxy
        // returns COROUTINE_SUSPENDED, which a suspend call takes as a suspension that is never
        // resumed, so later requests hang rather than fail.
        var calls = 0
        // fails the first requests, then never answers
        val offline = Proxy.newProxyInstance(MyApi::class.java.classLoader, arrayOf(MyApi::class.java)) { _, _, _ ->
            if (++calls < 5) throw IllegalStateException("offline") else COROUTINE_SUSPENDED
        } as MyApi
        val model = LineMapListViewModel(app, offline, Bundle().apply {
            putParcelable("bus_line_bean", line1)
            putString("city_code", "110100")
        })
        // Starts the first request. idle() runs only what is due now, so exactly one call is made
        // before the clock moves.
        model.loadBusData()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, calls)
        // Moving the clock on by two seconds lets the delayed retry run exactly once, so the pause
        // between attempts is more than zero and at most two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(2, calls)
    }

    @Test
    fun realTimeCardsCountStopsToTheChosenStopAndShowTheDistanceFromTheFix() {
        TestServer.server
        // The fix that distances are measured from; the first bus below sits exactly on it.
        app.getViewModel().userLocation.value = Location(true, 39.9087, 116.3975, "北京市", "中国", "", "北京市", "")
        val host = host(
            pageIntent(LineMapListFragment::class.java).putExtra("station_name", "中心站")
                .putExtra("bus_line_bean", line1).putExtra("city_code", "110100"),
            LineMapListFragment::class.java,
        ).get()
        val page = host.page<LineMapListFragment>()
        // Waits until the three stations the server returns for line1 have become rows, so
        // BusRealTimeLoader can match buses against them.
        idleUntil { page.viewModel.items.size == 3 }
        val eastOf = "116.4269" // about 2.5 km east of the fix

        // runBlocking keeps the test waiting until the loader has finished updating rows and
        // cards.
        runBlocking {
            BusRealTimeLoader(
                page,
                listOf(
                    BusesRes(2, "0", "39.9087", "116.3975"),  // at 西站 (row 0), 0 stops to 中心站
                    BusesRes(-3, "0", "39.9087", eastOf),    // at 中心站 (row 1), already past: no card
                    BusesRes(1, "0", "39.9087", eastOf),     // on no row, 1 stop away
                ),
            ).run()
        }
        // Rows 0 and 1 each hold a bus and so are marked. A bus that is already past the chosen
        // stop still marks its row; the third row holds no bus.
        assertEquals(listOf(true, true, false), page.viewModel.items.map { it.busStatus.value })
        val cards = page.viewModel.realTimeBuses.value!!
        // dis_stat is the number of stops from the bus to the chosen stop. The bus with a negative
        // count is already past and gets no card, which leaves two cards, with 0 and 1 stops.
        assertEquals(listOf(0, 1), cards.map { it.dis_stat })
        // A bus at the fix is 0 metres away, printed with two decimals in 米, and its time is 0.
        assertEquals("0.00米", cards[0].distance)
        assertEquals(0, cards[0].time)
        // About 2.5 km is printed in 公里 with two decimals. Only a range is checked for the time.
        assertTrue(cards[1].distance!!, cards[1].distance!!.matches(Regex("2\\.5\\d公里")))
        assertTrue(cards[1].time!! in 2..4)
        // The card keeps the bus's longitude string exactly as it was given.
        assertEquals(eastOf, cards[1].longing)
    }

    @Test
    fun eachLineNameIsTriedFiveTimesAndAllFailingIsReported() {
        TestServer.server
        // stations page: one name answered at once, the unknown one given up after five attempts
        val model = BusStationListViewModel(app, api).apply { cityId.value = "110100" }
        // Requests are counted from this mark, so those made by earlier page loads do not count.
        var mark = TestServer.server.requests.size
        var found: List<BusLineBean>? = null
        // The names are split at ';' and each is searched on its own. The callback gets only the
        // lines that were found.
        model.searchLines("1路;99路") { found = it }
        idleUntil { found != null }
        assertEquals(listOf(line1), found)
        // Grouping the luxian requests by their keywords parameter shows one request for the name
        // that was found and five for the name that never was.
        assertEquals(mapOf("1路" to 1, "99路" to 5),
            requestsSince(mark, "luxian").groupingBy { it["keywords"] }.eachCount())

        // search page: the only name fails → its toast, no line map
        mark = TestServer.server.requests.size
        // Hosts the search page with a single row, 99路; its station_name is the page title and not
        // the name of any stop.
        val host = host(
            pageIntent(SearchBusListFragment::class.java).putExtra("station_name", "公交线路查询")
                .putExtra("bus_line_bean_list", arrayListOf(BusBean("99路"))).putExtra("city_code", "110100"),
            SearchBusListFragment::class.java,
        ).get()
        val list = host.findViewById<RecyclerView>(R.id.recyclerView)
        // Tapping the row searches its line name, and for 99路 every attempt fails.
        list.rowBinding(0).root.performClick()
        idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("查询失败!", ShadowToast.getTextOfLatestToast())
        assertEquals(5, requestsSince(mark, "luxian").size)
        // After all five attempts fail, only the toast appears: no line map is opened, and the
        // loading text is cleared again.
        assertNull(shadowOf(host).nextStartedActivity)
        assertNull(host.page<SearchBusListFragment>().viewModel.loadingText.value)
    }

    @Test
    fun withoutAFixTheStationsPageStaysEmpty() {
        // No location is set and no permission is granted, so the page never gets a fix.
        val host = host(pageIntent(BusStationListFragment::class.java), BusStationListFragment::class.java).get()
        idleUntil { true }
        val page = host.page<BusStationListFragment>()
        // Without a fix, busMaps stays null and the list is empty, yet the page stays open and
        // does not finish.
        assertNull(page.viewModel.busMaps.value)
        assertEquals(0, host.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertNull(app.getViewModel().userLocation.value)
        assertFalse(host.isFinishing)
    }

    @Test
    fun poiAnswersWithAnErrorCodeOrForAnotherQueryAreDropped() {
        val model = BusStationListViewModel(app, api)
        val query = PoiSearch.Query("附近公交站", "150700", "北京市")
        // The listener is bound to this one Query object, and it writes its answers into the
        // model's busMaps.
        val listener = PoiSearchResultListener(query, model)
        val pois = arrayListOf(PoiItem(LatLonPoint(39.9087, 116.3975), "中心站", "1路;52路"))
        // A result with code 1802 is dropped.
        listener.onPoiSearched(PoiResult(query, pois), 1802)
        // A result carrying a different Query object is dropped even with code 1000, although that
        // query was built from the same arguments; a null result is dropped as well.
        listener.onPoiSearched(PoiResult(PoiSearch.Query("附近公交站", "150700", "北京市"), pois), 1000)
        listener.onPoiSearched(null, 1000)
        assertNull(model.busMaps.value)
        listener.onPoiSearched(PoiResult(query, pois), 1000)
        // Each POI becomes its title, longitude, latitude and snippet, in that order, so the
        // latitude and longitude of the LatLonPoint appear swapped.
        assertEquals(listOf(listOf<Any>("中心站", 116.3975, 39.9087, "1路;52路")),
            model.busMaps.value!!.map { listOf(it.stationName, it.longitude, it.latitude, it.busLineBean) })
    }
}
