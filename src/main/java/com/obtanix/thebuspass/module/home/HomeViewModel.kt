/*
 * Holds the home screen's state as LiveData: the latest live weather, and the city to query, which
 * stays Beijing until location sets it.
 */
package com.obtanix.thebuspass.module.home

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.amap.api.services.weather.LocalWeatherLive
import com.obtanix.thebuspass.module.base.MYBaseViewModel

class HomeViewModel(app: Application) : MYBaseViewModel(app) {
    val weatherLive = MutableLiveData<LocalWeatherLive>()
    val city = MutableLiveData("北京市") // 初始设为北京市
}
