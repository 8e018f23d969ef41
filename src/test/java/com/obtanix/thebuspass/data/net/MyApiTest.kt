package com.obtanix.thebuspass.data.net

import com.obtanix.thebuspass.TestServer
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyApiTest {

    @Test
    fun myApiTalksToTheBusDataServer() = runBlocking {
        val server = TestServer.server
        val before = server.requests.size
        val api = GlobalContext.get().get<MyApi>()

        assertEquals("1路", api.getLineDataList("luxian", "u", "110100", "1路", "k").returl_list!![0].bus_staname)
        val position = api.getBusDataList("rtbus", "u", "110100", "110100-1-0", "1路", "1路", "k").returl_list!!
        assertEquals("116.3975;39.9087", position.stations!![1].lng_lat)
        assertEquals(2, position.buses!![0].dis_stat)
        assertNull(api.getLineDataList("luxian", "u", "110100", "999路", "k").returl_list)

        val sent = server.requests.drop(before)
        assertEquals(3, sent.size)
        assertTrue(sent.all { it.method == "POST" && it.bodyLength == 0 })
        assertEquals(setOf("optype", "uname", "cityid", "keywords", "keySecret"), sent[0].params.keys)
        assertEquals("1路", sent[0].params["keywords"])
        assertEquals(setOf("optype", "uname", "cityid", "bus_linestrid", "bus_linenum", "bus_staname", "keySecret"), sent[1].params.keys)
    }
}
