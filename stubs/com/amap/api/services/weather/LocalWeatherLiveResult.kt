// Stand-in for AMap weather search (com.amap.api.services.weather), the client of a server that cannot be had.
package com.amap.api.services.weather

class LocalWeatherLiveResult(val liveResult: LocalWeatherLive)
