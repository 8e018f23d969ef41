/*
 * Receives AMap POI search results for the query it was built with. It turns each POI into a
 * BusMapBean of title, longitude, latitude and snippet, and publishes that list to the view
 * model's busMaps.
 */
package com.obtanix.thebuspass.module.bus

import com.amap.api.services.core.PoiItem
import com.amap.api.services.poisearch.PoiResult
import com.amap.api.services.poisearch.PoiSearch
import com.obtanix.thebuspass.data.bean.BusMapBean

class PoiSearchResultListener(
    private val query: PoiSearch.Query,
    private val model: BusStationListViewModel,
) : PoiSearch.OnPoiSearchListener {
    override fun onPoiSearched(
        result: PoiResult?,
        rCode: Int,
    ) {
        // Any rCode other than 1000 drops the result without touching busMaps.
        if (rCode != 1000) return
        result?.let { searchResult ->
            val searchQuery = searchResult.query
            // Results whose query differs from the stored one are ignored, so only this listener's
            // own search updates the list.
            if (searchQuery != null && searchQuery == query) {
                model.busMaps.value =
                    searchResult.pois.map {
                        BusMapBean(
                            it.title,
                            it.latLonPoint.longitude,
                            it.latLonPoint.latitude,
                            it.snippet,
                        )
                    }
            }
        }
    }

    /**
     * Single-item lookups are not handled; this callback does nothing.
     */
    override fun onPoiItemSearched(
        poiItem: PoiItem?,
        rCode: Int,
    ) = Unit
}
