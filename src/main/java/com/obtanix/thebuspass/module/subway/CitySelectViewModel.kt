package com.obtanix.thebuspass.module.subway

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.ahzy.common.module.base.AhzyViewModel
import com.obtanix.thebuspass.data.bean.CityEntity
import com.obtanix.thebuspass.util.MoshiProvider
import com.squareup.moshi.Types
import java.nio.charset.Charset

/**
 * Holds the city list read from the bundled asset and the location hint state for the select
 * screen.
 */
class CitySelectViewModel(app: Application) : AhzyViewModel(app) {

    val currentCity = MutableLiveData<String>()

    val cities = MutableLiveData<List<CityEntity>>()
    /** The whole list last read from the asset; a search filters this, not the shown results. */
    var allCities: List<CityEntity> = emptyList()
    val hotCities = MutableLiveData<List<CityEntity>>()
    val locationHint = MutableLiveData("开启定位权限即可自动选择城市")
    val locating = MutableLiveData(false)

    /**
     * Re-reads the asset on every call and sets allCities and cities on the calling thread. A null
     * parse result becomes an empty list.
     */
    fun loadCities() {
        val stream = app.assets.open("city_s.json")
        val bytes = ByteArray(stream.available())
        stream.read(bytes)
        stream.close()
        val json = String(bytes, Charset.forName("UTF-8"))
        val listType = Types.newParameterizedType(List::class.java, CityEntity::class.java)
        val typeAdapter = MoshiProvider.moshi.adapter<List<CityEntity>>(listType)
        allCities = typeAdapter.fromJson(json) ?: emptyList()
        cities.value = allCities
    }
}
