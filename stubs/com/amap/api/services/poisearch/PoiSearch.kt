// Stand-in for AMap POI search (com.amap.api.services.poisearch), the client of a server that cannot
// be had: searches the bus stops of the local data set (busserver.BusDataSet) in the query's city,
// within the bound's radius (great-circle), nearest first, one page of pageSize; answers on the main
// looper with code 1000.
package com.amap.api.services.poisearch

import android.content.Context
import android.os.Handler
import android.os.Looper
import busserver.BusDataSet
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem

class PoiSearch(context: Context, private val query: Query) {

    /**
     * The keyword and category are dropped, so searchPOIAsyn lists every stop of the city, whereas
     * AMap's search keeps only the POIs that match them.
     */
    class Query(keyword: String, category: String, val city: String) {
        var pageSize: Int = 20
        var pageNum: Int = 1
    }

    /**
     * isDistanceSort is ignored and results always come nearest first, whereas AMap sorts by
     * distance only when it is true.
     */
    class SearchBound(val center: LatLonPoint, val range: Int, isDistanceSort: Boolean)

    interface OnPoiSearchListener {
        fun onPoiSearched(result: PoiResult?, rCode: Int)
        fun onPoiItemSearched(item: PoiItem?, rCode: Int)
    }

    var bound: SearchBound? = null

    private var listener: OnPoiSearchListener? = null

    fun setOnPoiSearchListener(listener: OnPoiSearchListener?) {
        this.listener = listener
    }

    /** Posts the answer; the listener is read when it runs. */
    fun searchPOIAsyn() {
        val city = BusDataSet.cityNamed(query.city)
        val bound = bound
        val found = BusDataSet.stops
            .filter { it.cityid == city?.cityid }
            .map { it to if (bound == null) 0.0 else BusDataSet.distance(bound.center.latitude, bound.center.longitude, it.lat, it.lng) }
            .filter { bound == null || it.second <= bound.range }
            .sortedBy { it.second }
        val page = found.drop((maxOf(query.pageNum, 1) - 1) * query.pageSize).take(query.pageSize)
        val pois = ArrayList(page.map { PoiItem(LatLonPoint(it.first.lat, it.first.lng), it.first.name, BusDataSet.linesThrough(it.first)) })
        Handler(Looper.getMainLooper()).post {
            listener?.onPoiSearched(PoiResult(query, pois), 1000)
        }
    }
}
