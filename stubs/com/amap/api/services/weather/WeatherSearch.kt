// Stand-in for AMap weather search (com.amap.api.services.weather), the client of a server that cannot
// be had: the live weather of the asked city (with or without 市) from the local data set
// (busserver.BusDataSet), answered on the main looper with code 1000, or 1901 (invalid parameter) for a
// city it does not know.
package com.amap.api.services.weather

import android.content.Context
import android.os.Handler
import android.os.Looper
import busserver.BusDataSet

class WeatherSearch(context: Context) {

    interface OnWeatherSearchListener {
        fun onWeatherLiveSearched(result: LocalWeatherLiveResult?, rCode: Int)
        fun onWeatherForecastSearched(result: LocalWeatherForecastResult?, rCode: Int)
    }

    private var weatherQuery: WeatherSearchQuery? = null

    private var listener: OnWeatherSearchListener? = null

    fun setQuery(query: WeatherSearchQuery?) {
        weatherQuery = query
    }

    fun setOnWeatherSearchListener(listener: OnWeatherSearchListener?) {
        this.listener = listener
    }

    /** Posts the answer; the listener is read when it runs. */
    fun searchWeatherAsyn() {
        val city = weatherQuery?.let { BusDataSet.cityNamed(it.city) }
        val result = city?.let {
            val w = it.weather
            LocalWeatherLiveResult(LocalWeatherLive(it.city, w.weather, w.temperature, w.windDirection, w.windPower, w.humidity, w.reportTime))
        }
        Handler(Looper.getMainLooper()).post {
            listener?.onWeatherLiveSearched(result, if (result != null) 1000 else 1901)
        }
    }
}
