// Stand-in for AMap search services (com.amap.api.services), the client of a server that cannot be had.
package com.amap.api.services.poisearch

import com.amap.api.services.core.PoiItem

class PoiResult(val query: PoiSearch.Query, val pois: ArrayList<PoiItem>)
