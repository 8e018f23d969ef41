// Stand-in for AMap weather search (com.amap.api.services.weather), the client of a server that cannot
// be had: a city's live weather.
package com.amap.api.services.weather

class LocalWeatherLive(
    val city: String,
    val weather: String,
    val temperature: String,
    val windDirection: String,
    val windPower: String,
    val humidity: String,
    val reportTime: String,
)
