/*
 * Tests the page shown when no city is known, reached from the subway page or built straight from
 * an intent. Its locate button asks for a fix. On success it sets the app's searchText and
 * selected location, tells the map and closes the page. A failed fix only toasts, and a denied
 * permission does nothing. Another view opens the city list and closes this page.
 */
package com.obtanix.thebuspass.module.subway

import android.content.Intent
import com.obtanix.thebuspass.RealTabHost
import com.obtanix.thebuspass.RealTabSpec
import com.obtanix.thebuspass.databinding.ActivityNoCityBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [RealTabHost::class, RealTabSpec::class])
class NoCityActivityTest {

    @After
    fun tearDown() {
        idle()
        System.clearProperty("thebuspass.location")
    }

    /**
     * requireBinding returns the general binding type, so the cast reaches the typed button.
     */
    private fun NoCityActivity.locateButton() = (requireBinding() as ActivityNoCityBinding).sbtGetCity

    @Test
    fun noCityPageLocatesTheCityForTheMap() {
        grantLocation()
        val page = openSubwayPage()
        // Built from the intent the subway page started, so the outcome reaches that same page's
        // WebView.
        val noCity = launch(NoCityActivity::class.java, shadowOf(page.requireActivity()).nextStartedActivity)

        System.setProperty("thebuspass.location", SHANGHAI)
        noCity.locateButton().performClick()
        // The toast appears at once, before the fix arrives on the next idle.
        assertEquals("正在定位...", ShadowToast.getTextOfLatestToast())
        idle()
        assertTrue(noCity.isFinishing)
        assertEquals("上海市", appViewModel().searchText.value)
        assertEquals("上海市", appViewModel().selectedLocation.value!!.city)
        assertEquals("javascript:initSubway(\"上海\")", shadowOf(page.webView).lastEvaluatedJavascript)
    }

    private fun noCityPage() = launch(NoCityActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), NoCityActivity::class.java))

    @Test
    fun failedFixStaysDeniedDoesNothingAndTheCityCanBeChosenByHand() {
        grantLocation()
        val failed = noCityPage()
        failed.locateButton().performClick()
        idle()
        assertEquals("定位失败", ShadowToast.getTextOfLatestToast())
        assertFalse(failed.isFinishing)
        // Nothing in this test has set searchText yet.
        assertNull(appViewModel().searchText.value)

        // Child 3 of the root opens the city list, and the page closes itself behind it.
        failed.requireBinding().root.at(3).performClick()
        val started = shadowOf(failed).nextStartedActivity
        assertEquals(CitySelectActivity::class.java.name, started.component!!.className)
        assertEquals(0x24000000, started.flags)
        assertTrue(failed.isFinishing)

        // Revoking permissions makes the button ask again; the fake location is set to show that a
        // denial ignores it.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(
            android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION)
        System.setProperty("thebuspass.location", SHANGHAI)
        // Cleared so the count below covers only the denied attempt.
        ShadowToast.reset()
        val denied = noCityPage()
        denied.locateButton().performClick()
        denyLocation(denied)
        assertEquals(0, ShadowToast.shownToastCount())
        assertFalse(denied.isFinishing)
        assertNull(appViewModel().searchText.value)
    }
}
