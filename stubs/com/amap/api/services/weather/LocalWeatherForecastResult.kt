// Stand-in for AMap weather search (com.amap.api.services.weather), the client of a server that cannot
// be had: forecasts are never asked for, so it carries nothing.
package com.amap.api.services.weather

class LocalWeatherForecastResult
