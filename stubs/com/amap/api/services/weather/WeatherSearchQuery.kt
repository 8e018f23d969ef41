// Stand-in for AMap weather search (com.amap.api.services.weather), the client of a server that cannot be had.
package com.amap.api.services.weather

class WeatherSearchQuery(val city: String, val type: Int) {
    companion object {
        /**
         * AMap also defines a forecast type, which is absent here.
         */
        const val WEATHER_TYPE_LIVE = 1
    }
}
