/*
 * Holds the state for a bus station list screen and searches bus lines in a city. searchLines runs
 * fetchLines through execute and passes the result to a callback. On error it retries after 200 ms
 * and counts the attempts in retryCount. fetchLines splits a semicolon-separated keyword string,
 * requests each keyword concurrently with up to five tries, and collects one line per answer. Each
 * request reads cityId, so it must be set before a search.
 */
package com.obtanix.thebuspass.module.bus

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.base.util.CodesUtils
import com.obtanix.thebuspass.data.bean.BusLineBean
import com.obtanix.thebuspass.data.bean.BusMapBean
import com.obtanix.thebuspass.data.net.MyApi
import com.obtanix.thebuspass.module.base.MYBaseListViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class BusStationListViewModel(
    app: Application,
    val myApi: MyApi,
) : MYBaseListViewModel<BusMapBean>(app) {

    val busMaps = MutableLiveData<List<BusMapBean>>()
    /**
     * The list items come from busMaps, and an unset value gives an empty list.
     */
    override fun buildItems() = busMaps.value.orEmpty()

    val cityId = MutableLiveData("-1")

    val city = MutableLiveData("北京")

    val slideStatus = MutableLiveData(false)

    val loading = MutableLiveData(false)

    val refreshing = MutableLiveData(false)

    // 失败重试次数，超过10次后放弃
    val retryCount = MutableLiveData(0)


    fun searchLines(keywords: String, action: (List<BusLineBean>) -> Unit) {
        val coroutine = execute {
            fetchLines(keywords)
        }
        coroutine.onSuccess {
            action(it?.toMutableList() ?: mutableListOf())
        }
        coroutine.onError {
            // After more than 10 failed searches the counter resets and the callback gets an empty
            // list, so the caller still gets an answer.
            if (retryCount.value!! > 10) {
                retryCount.value = 0
                action(mutableListOf())
            } else {
                retryCount.value = retryCount.value!!.plus(1)
                // The retry calls searchLines again with the same keywords and callback, so
                // retryCount keeps rising across calls until it resets.
                launch {
                    delay(200)
                    searchLines(keywords, action)
                }
            }
        }
    }

    suspend fun fetchLines(keywords: String): List<BusLineBean> {
        val keySecret = CodesUtils.encode("user@mail.exampleYOUR_API_SECRETluxian")
        // For example "1;2" makes two requests, and each keyword adds at most one entry to the
        // result.
        val keywordList = keywords.split(";")

        // 存储结果的列表
        val dataList = mutableListOf<BusLineBean>()

        // 创建并启动每个请求
        coroutineScope {
            // coroutineScope waits for every async child, so dataList is filled before the return.
            keywordList.forEach { keyword ->
                async {
                    var attempts = 0
                    // 尝试最多5次获取数据
                    while (attempts < 5) {
                        try {
                            val data = myApi.getLineDataList(
                                "luxian",
                                "user@mail.example",
                                cityId.value?:"",
                                keyword,
                                keySecret
                            )

                            if (data.returl_list != null) {
                                with(data.returl_list!!) {
                                    // With two or more results, the second entry's id becomes the
                                    // first entry's reverse direction. With one result, the line
                                    // is its own reverse.
                                    if (size > 1) {
                                        dataList.add(get(0).apply {
                                            bus_linestrid_reversed = this@with[1].bus_linestrid
                                        })
                                    } else {
                                        dataList.add(get(0).apply {
                                            bus_linestrid_reversed = this@with[0].bus_linestrid
                                        })
                                    }
                                }
                                // Leaving the async block ends that keyword's retries after an
                                // answer, while a null list counts as a failed attempt.
                                return@async
                            }
                        } catch (e: Exception) {
                            // Any exception, including get(0) on an empty list, is only printed
                            // and uses up one of the five attempts.
                            println("Error fetching data for keyword $keyword: ${e.message}")
                        }
                        attempts++
                    }
                }
            }
        }

        return dataList // 返回填充后的数据列表
    }

}
