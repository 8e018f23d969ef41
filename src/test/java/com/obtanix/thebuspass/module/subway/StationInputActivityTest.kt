/*
 * Tests the station search page, opened for a result from the subway page's start box or built
 * directly with a type extra and a city in the app's searchText. The station list depends on that
 * city, and the search box filters it. A tap returns the station name and the same type, and the
 * caller uses them to set the station. Back closes the page with a cancelled result.
 */
package com.obtanix.thebuspass.module.subway

import android.app.Activity
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import com.obtanix.thebuspass.RealTabHost
import com.obtanix.thebuspass.RealTabSpec
import com.obtanix.thebuspass.databinding.ActivityStationInputBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * toList copies the adapter's current data, so later filtering does not change names already read.
 */
fun RecyclerView.names() = (adapter as StationAdapter).data.toList()

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class StationInputActivityTest {

    @After
    fun tearDown() {
        idle()
        System.clearProperty("thebuspass.location")
    }

    @Test
    fun startBoxOpensTheStationPageWhosePickBecomesTheStart() {
        grantLocation()
        System.setProperty("thebuspass.location", BEIJING)
        val page = openSubwayPage()
        SubwayViews(page).startBox.performClick()
        val asked = shadowOf(page.requireActivity()).nextStartedActivityForResult.intent
        val input = launch(StationInputActivity::class.java, asked)
        val binding = input.requireBinding() as ActivityStationInputBinding
        // The fix set 北京市, whose station list holds ten entries.
        assertEquals(10, binding.recyclerView.adapter!!.itemCount)

        binding.editSearch.setText("西")
        idle()
        assertEquals(listOf("西直门", "西单", "西二旗"), binding.recyclerView.names())
        // Position 1 of the filtered list is 西单.
        binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(input.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(input).resultCode)
        val answer = shadowOf(input).resultIntent
        assertEquals("西单", answer.getStringExtra("station"))
        // The type is echoed back, 1 for the start box here, while the end box asks with 2.
        assertEquals(1, answer.getIntExtra("type", 0))

        // Robolectric does not deliver results on its own, so the answer is handed to the subway
        // page's activity by hand.
        shadowOf(page.requireActivity()).receiveResult(asked, Activity.RESULT_OK, answer)
        idle()
        assertEquals("西单", page.vm().startStation.value)
    }

    private fun stationPage(city: String): StationInputActivity {
        // The page reads its city from the app-wide searchText, so the city is set before launch.
        appViewModel().searchText.value = city
        val intent = Intent(RuntimeEnvironment.getApplication(), StationInputActivity::class.java).putExtra("type", 2)
        return launch(StationInputActivity::class.java, intent)
    }

    @Test
    fun emptySearchRestoresTheCityAndAnUnknownCityHasNoStations() {
        val input = stationPage("广州市")
        val list = (input.requireBinding() as ActivityStationInputBinding).recyclerView
        val search = (input.requireBinding() as ActivityStationInputBinding).editSearch
        search.setText("广州")
        assertEquals(listOf("广州东站", "广州南站"), list.names())
        // Emptying the box brings back all 8 stations of 广州市 rather than keeping the last filter.
        search.setText("")
        assertEquals(8, list.names().size)
        // The first child of the root's first child acts as back and finishes without a result.
        input.requireBinding().root.at(0, 0).performClick()
        assertTrue(input.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(input).resultCode)

        // A city without station data gives an empty list.
        assertEquals(0, (stationPage("杭州市").requireBinding() as ActivityStationInputBinding).recyclerView.names().size)
    }
}
