/*
 * Holds the chosen stations, unset until picked, and two flags starting false that SubwayFragment
 * raises when a map loads and when a route is sent.
 */
package com.obtanix.thebuspass.module.subway

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.module.base.AhzyViewModel

class SubwayViewModel(app: Application) : AhzyViewModel(app) {

    // 起点
    val startStation: MutableLiveData<String> = MutableLiveData()

    // 终点
    val endStation: MutableLiveData<String> = MutableLiveData()

    //  页面是否已显示地图
    val mapLoaded = MutableLiveData(false)

    //  是否已发起路线查询
    val routeSet = MutableLiveData(false)

}
