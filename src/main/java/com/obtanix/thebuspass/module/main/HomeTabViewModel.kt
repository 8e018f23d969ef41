/*
 * Holds the API client and the activity's listener, takes tab-change events from EventBus on the
 * main thread without acting on them, and fills the local CityTable store from the server.
 * loadCityData downloads only while that table is empty and saves each returned row.
 */
package com.obtanix.thebuspass.module.main

import android.app.Application
import com.obtanix.thebuspass.data.bean.CityTable
import com.obtanix.thebuspass.data.net.MyApi
import com.obtanix.thebuspass.module.base.MYBaseViewModel
import f4.a_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.litepal.LitePal

class HomeTabViewModel(
    app: Application,
    myApi: MyApi,
) : MYBaseViewModel(app) {

    val api: MyApi = myApi

    var listener: HomeTabListener? = null

    interface HomeTabListener {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeTab(changeTabEvent: a_2) {
        // HomeTabListener has no callback to forward the event to, so the event is ignored
    }

    fun loadCityData() {
        // Any saved row makes this true, so the download repeats only until a successful response
        // stores data.
        if (!LitePal.isExist(CityTable::class.java)) {
            val request = execute { api.getCityDataList("city", "user@example.com") }
            request.onSuccess {
                it?.returl_list?.map { it.save() }
            }
            request.onError { e ->
                // retry after a short delay
                launch {
                    // Retries repeat every two seconds with no limit, and each one re-checks the
                    // table first.
                    delay(2000L)
                    loadCityData()
                }
            }
        }
    }

}
