/*
 * Backs a screen listing the buses of one station, taken from the launch Bundle, and looks up line
 * details by keyword. fetchBusLines sends one request per ';'-separated keyword in parallel and
 * retries each up to five times. searchBusLine runs it through execute and passes the lines to a
 * callback.
 */
package com.obtanix.thebuspass.module.bus

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ahzy.base.util.CodesUtils
import com.obtanix.thebuspass.data.bean.BusBean
import com.obtanix.thebuspass.data.bean.BusLineBean
import com.obtanix.thebuspass.data.net.MyApi
import com.obtanix.thebuspass.module.base.MYBaseListViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class SearchBusListViewModel(app: Application, val api: MyApi, bundle: Bundle) : MYBaseListViewModel<BusBean>(app) {
    /**
     * The bundle must hold this list, or construction throws here. buildItems returns it as the
     * screen's items.
     */
    val busList: ArrayList<BusBean> = bundle.getParcelableArrayList<BusBean>("bus_line_bean_list")!!
    val stationName: String? = bundle.getString("station_name")
    val keyword: MutableLiveData<String> = MutableLiveData("")


    /**
     * fetchBusLines asserts this is non-null on every request, so it must be present in the bundle
     * before a search.
     */
    val cityCode: String? = bundle.getString("city_code")


    private val loading: MutableLiveData<Int> = MutableLiveData(0)

    override fun buildItems(): List<BusBean> {
        return busList
    }

    val busLines = MutableLiveData<List<BusLineBean>>()

    val unifiedBusList = MutableLiveData<List<BusLineBean>>()

    /**
     * Looks up the lines of keywords and hands them to action; a failure is ignored.
     */
    fun searchBusLine(keywords: String, action: (List<BusLineBean>) -> Unit) {
        execute {
            SearchBusLinesCoroutine(this@SearchBusListViewModel, keywords).run()
        }.onSuccess {
            BusLineListConsumer(action)(it)
        }.onError {
            ErrorIgnoringHandler()(this, it)
        }
    }

    suspend fun fetchBusLines(keywords: String): List<BusLineBean> {
        // The signed key is computed once and reused for every keyword's request.
        val keySecret = CodesUtils.encode("rider@bus.example" + "YOUR_SECRET_KEY" + "luxian")

        // For example, "a;b" gives two keywords and two parallel requests. An empty string still
        // yields one empty keyword and one request.
        val keywordList = keywords.split(";")
        val results = mutableListOf<BusLineBean>()

        // coroutineScope waits for every async child, so results is complete when returned. Its
        // order follows which request finished first, which may not match keyword order.
        coroutineScope {
            keywordList.forEach { keyword ->
                async {
                    // A thrown exception or a null list moves on to the next attempt. After five
                    // misses the keyword adds nothing to results.
                    repeat(5) {
                        try {

                            val response = api.getLineDataList(
                                "luxian",
                                "rider@bus.example",
                                cityCode!!,
                                keyword,
                                keySecret,
                            )
                            // 假设响应的数据结构是一个包含 BusLineBean 的列表
                            response.returl_list?.let { busLineList ->
                                val line = busLineList[0]
                                // The first entry is kept, and the second entry's id, when
                                // present, becomes its reversed id; otherwise the line's own id is
                                // reused. For example, entries with ids A and B give line A with
                                // reversed id B. An empty list throws at index 0, which the catch
                                // treats as a failed attempt.
                                var reversedId = busLineList[0].bus_linestrid
                                if (busLineList.size > 1) {
                                    reversedId = busLineList[1].bus_linestrid
                                }
                                line.bus_linestrid_reversed = reversedId
                                results.add(line)
                                return@async // 获取数据成功，退出循环
                            }
                        } catch (e: Exception) {
                            println("Error fetching data for keyword $keyword: ${e.message}")
                        }
                    }
                }
            }
        }

        return results
    }


}
