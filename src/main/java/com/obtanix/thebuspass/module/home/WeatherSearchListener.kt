/*
 * Passes weather search results to HomeFragment: the live result goes into the page's view model,
 * and the forecast callback does nothing.
 */
package com.obtanix.thebuspass.module.home

import com.amap.api.services.weather.LocalWeatherForecastResult
import com.amap.api.services.weather.LocalWeatherLiveResult
import com.amap.api.services.weather.WeatherSearch

/**
 * Publishes a successful (1000) live weather answer to the page's view model; anything else is ignored.
 */
class WeatherSearchListener(private val fragment: HomeFragment) : WeatherSearch.OnWeatherSearchListener {
    override fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, rCode: Int) {
        // A null result or a null liveResult leaves the weather already shown in place.
        if (rCode == 1000 && result?.liveResult != null) {
            fragment.getViewModel().weatherLive.value = result.liveResult
        }
    }

    override fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, rCode: Int) {
    }
}
