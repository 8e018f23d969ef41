/*
 * Checks that LocationHelper answers each single request with exactly one Location, built from the
 * faked property or, when the property is absent, an empty failed Location.
 */
package com.obtanix.thebuspass.module.subway

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocationHelperTest {

    @After
    fun tearDown() {
        idle()
        System.clearProperty("thebuspass.location")
    }

    @Test
    fun eachRequestGetsOneFixAndAFailedFixIsAnEmptyLocation() {
        val got = ArrayList<Location>()
        System.setProperty("thebuspass.location", SHANGHAI)
        LocationHelper.requestSingleLocation { got += it }
        idle()
        assertEquals(listOf(Location(true, 31.2304, 121.4737, "上海市", "中国", "", "上海市", "")), got)
        // Starting the client again must not call back a request that has already been answered.
        LocationHelper.locationClient.value.startLocation()
        idle()
        assertEquals(1, got.size)

        System.clearProperty("thebuspass.location")
        LocationHelper.requestSingleLocation { got += it }
        idle()
        // A failure still calls back, with false, zero coordinates and empty strings, not null.
        assertEquals(listOf(got[0], Location(false, 0.0, 0.0, "", "", "", "", "")), got)
    }
}
