/*
 * Tests the city selection page, both when it is opened from the subway page's city chip and when
 * it is built on its own. The location fix is faked through the thebuspass.location property, and
 * permissions are granted or denied on the application shadow. The checks cover the full and hot
 * lists, the located-city hint and button, and search filtering with its toasts. They also show
 * that picking a city by any route sets the app-wide searchText and finishes the page. Views are
 * reached by child-index paths, so these tests follow the order of the activity_city_select
 * layout.
 */
package com.obtanix.thebuspass.module.subway

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.obtanix.thebuspass.RealTabHost
import com.obtanix.thebuspass.RealTabSpec
import com.obtanix.thebuspass.data.bean.CityEntity
import com.obtanix.thebuspass.databinding.ActivityCitySelectBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Reads the adapter's backing list rather than the bound rows, so items not laid out on screen
 * count too; the cast is unchecked because the item type is erased.
 */
@Suppress("UNCHECKED_CAST")
fun RecyclerView.cities() = (adapter as BaseQuickAdapter<CityEntity, *>).data.map { it.cityname }

/** The page's views, by their place in activity_city_select. */
class CitySelectViews(a: CitySelectActivity) {
    val binding = a.requireBinding() as ActivityCitySelectBinding
    /**
     * The other paths start from the root's first child; locateButton, for example, is child 1 of
     * that child's child 2.
     */
    private val root = binding.root.at(0)
    val searchButton = root.at(0, 1)
    val locatedRow = root.at(2, 0)
    val locatedIcon = root.at(2, 0, 0)
    val hint = root.at(2, 0, 1) as TextView
    val locateButton = root.at(2, 1) as TextView
}

@RunWith(RobolectricTestRunner::class)
// A tall screen, so that the full list shows rows below the hot cities.
@Config(shadows = [RealTabHost::class, RealTabSpec::class], qualifiers = "h800dp")
class CitySelectActivityTest {

    /**
     * The full list in display order; the hot list holds its first twelve.
     */
    private val allCities = listOf("北京市", "上海市", "广州市", "深圳市", "天津市", "成都市", "重庆市", "佛山市",
        "青岛市", "沈阳市", "南京市", "西安市", "杭州市", "武汉市")

    @After
    fun tearDown() {
        // Posted work runs before the fake location is removed, so the next test starts with none.
        idle()
        System.clearProperty("thebuspass.location")
    }

    @Test
    fun cityChipOpensTheCityListWhosePickBecomesTheMapCity() {
        grantLocation()
        // The value is latitude, longitude and city name, separated by commas.
        System.setProperty("thebuspass.location", "22.5431,114.0579,深圳市")
        val page = openSubwayPage()
        SubwayViews(page).cityChip.performClick()
        // The chip only records an intent under Robolectric, so the page is built from that intent
        // to follow the app's own path.
        val select = launch(CitySelectActivity::class.java, shadowOf(page.requireActivity()).nextStartedActivity)
        idle()
        val views = CitySelectViews(select)
        assertEquals(allCities, views.binding.rvCity.cities())
        assertEquals(allCities.take(12), views.binding.rvHotCity.cities())
        assertEquals("深圳市", select.cityViewModel.currentCity.value)
        assertEquals("当前定位：深圳市", views.hint.text.toString())
        assertEquals("重新定位", views.locateButton.text.toString())
        // After a successful fix the city shows only in the hint, and the row's icon is hidden.
        assertEquals(View.GONE, views.locatedIcon.visibility)

        // Position 2 of the full list is 广州市.
        views.binding.rvCity.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertTrue(select.isFinishing)
        assertEquals("广州市", appViewModel().searchText.value)
        // The map gets the name without its trailing 市, so 广州市 becomes initSubway("广州").
        assertEquals("javascript:initSubway(\"广州\")", shadowOf(page.webView).lastEvaluatedJavascript)
        idle()
        // The subway page's label updates only after posted work runs.
        assertEquals("广州市", SubwayViews(page).cityText.text.toString())
    }

    @Test
    fun searchLocateAgainAndTheRowsSetTheCity() {
        grantLocation()
        // Built directly, with no fake location set, so the first fix fails.
        val select = Robolectric.buildActivity(CitySelectActivity::class.java).setup().get()
        idle()
        val views = CitySelectViews(select)
        assertEquals("定位失败...", views.hint.text.toString())

        // An empty box only toasts a prompt; a word matching no city gives another toast and
        // leaves the full list in place.
        views.searchButton.performClick()
        assertEquals("请输入要搜索的城市", ShadowToast.getTextOfLatestToast())
        views.binding.editSearch.setText("火星")
        views.searchButton.performClick()
        assertEquals("搜索内容为空", ShadowToast.getTextOfLatestToast())
        assertEquals(allCities, views.binding.rvCity.cities())
        views.binding.editSearch.setText("广")
        views.searchButton.performClick()
        assertEquals(listOf("广州市"), views.binding.rvCity.cities())
        // a new word in the box searches the whole list again, not the last results
        views.binding.editSearch.setText("上")
        views.searchButton.performClick()
        assertEquals(listOf("上海市"), views.binding.rvCity.cities())
        // Clearing the box restores the full list without a search press, so the list follows the
        // text itself.
        views.binding.editSearch.setText("")
        assertEquals(allCities, views.binding.rvCity.cities())

        System.setProperty("thebuspass.location", SHANGHAI)
        // The progress hint shows at once, and the fix lands only when the looper runs.
        views.locateButton.performClick()
        assertEquals("正在定位...", select.cityViewModel.locationHint.value)
        idle()
        assertEquals("当前定位：上海市", views.hint.text.toString())
        // Tapping the located row picks the located city.
        views.locatedRow.performClick()
        assertEquals("上海市", appViewModel().searchText.value)
        assertTrue(select.isFinishing)

        val hot = Robolectric.buildActivity(CitySelectActivity::class.java).setup().get()
        idle()
        // Hot position 11 is the twelfth and last hot city, 西安市.
        CitySelectViews(hot).binding.rvHotCity.findViewHolderForAdapterPosition(11)!!.itemView.performClick()
        assertEquals("西安市", appViewModel().searchText.value)
    }

    @Test
    fun deniedLocationClosesTheCityList() {
        // Without granted permissions, the hint and button invite the user to enable location
        // instead of showing a city.
        val select = Robolectric.buildActivity(CitySelectActivity::class.java).setup().get()
        val views = CitySelectViews(select)
        assertEquals("开启定位权限即可自动选择城市", views.hint.text.toString())
        assertEquals("去开启", views.locateButton.text.toString())
        // Tapping the row now asks for permission instead of closing; only the denial closes the
        // page.
        views.locatedRow.performClick()
        assertFalse(select.isFinishing)
        denyLocation(select)
        assertTrue(select.isFinishing)
    }
}
