/*
 * Loads one city's station names from subway_station.json in the app assets using Moshi and keeps
 * them as the full list. filter narrows what stations publishes without reading the file again.
 */
package com.obtanix.thebuspass.module.subway

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.module.base.AhzyViewModel
import com.obtanix.thebuspass.data.bean.StationEntity
import com.obtanix.thebuspass.util.MoshiProvider
import com.squareup.moshi.Types

/**
 * Holds the subway stations of one city, read from the bundled asset, and the filtered list shown.
 */
class StationInputViewModel(app: Application) : AhzyViewModel(app) {

    val stations = MutableLiveData<List<String>>()
    /**
     * Unfiltered list from the last load; filter always starts from it, so each search replaces
     * the previous one instead of narrowing it further.
     */
    private var cityStations: List<String> = emptyList()

    /**
     * A city missing from the asset gives an empty list.
     */
    fun load(city: String) {
        // Reads and parses the whole asset on every call, on the calling thread.
        val json = app.assets.open("subway_station.json").bufferedReader().use { it.readText() }
        val listType = Types.newParameterizedType(List::class.java, StationEntity::class.java)
        val entities = MoshiProvider.moshi.adapter<List<StationEntity>>(listType).fromJson(json) ?: emptyList()
        cityStations = entities.firstOrNull { it.city == city }?.stationList ?: emptyList()
        stations.value = cityStations
    }

    /**
     * Keeps the stations whose name contains text; empty text shows them all again.
     */
    fun filter(text: String) {
        // contains is case-sensitive and matches anywhere in the name: text "A" keeps "ABC" and
        // "CA" but not "abc".
        stations.value = if (text.isEmpty()) cityStations else cityStations.filter { it.contains(text) }
    }
}
