// Stand-in for AMap search services (com.amap.api.services), the client of a server that cannot be had:
// one POI found by PoiSearch (a bus stop of the local data set).
package com.amap.api.services.core

class PoiItem(val latLonPoint: LatLonPoint, val title: String, val snippet: String)
