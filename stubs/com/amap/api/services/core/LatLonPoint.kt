// Stand-in for AMap search services (com.amap.api.services), the client of a server that cannot be had.
package com.amap.api.services.core

class LatLonPoint(val latitude: Double, val longitude: Double)
