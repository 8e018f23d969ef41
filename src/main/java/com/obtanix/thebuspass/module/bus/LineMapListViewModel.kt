/*
 * Keeps the state behind one bus line's station list. The station name, line bean and city code
 * come from the Bundle. loadBusData fetches the line through MyApi and spreads the result over
 * several LiveData fields, and buildItems turns the stored stations into LineMapBean rows.
 * buildItems reads only busDataResult, so it returns an empty list until a request has succeeded.
 * isReversed chooses which direction loadBusData asks for, and a failed request retries itself.
 */
package com.obtanix.thebuspass.module.bus

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ahzy.base.util.CodesUtils
import com.amap.api.maps.model.LatLng
import com.obtanix.thebuspass.data.bean.BusLineBean
import com.obtanix.thebuspass.data.bean.BusPositionBean
import com.obtanix.thebuspass.data.bean.BusesRealTime
import com.obtanix.thebuspass.data.bean.BusesRes
import com.obtanix.thebuspass.data.bean.LineMapBean
import com.obtanix.thebuspass.data.bean.Lineinfo
import com.obtanix.thebuspass.data.bean.Station
import com.obtanix.thebuspass.data.net.BusDataResult
import com.obtanix.thebuspass.data.net.MyApi
import com.obtanix.thebuspass.module.base.MYBaseListViewModel
import com.squareup.moshi.Moshi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.java.KoinJavaComponent

class LineMapListViewModel(app: Application, val myApi: MyApi, bundle: Bundle) :
    MYBaseListViewModel<LineMapBean>(app) {
    val isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * These values are read once at construction. loadBusData needs cityCode and busLine to be
     * present, because it dereferences both with !!.
     */
    val stationName = bundle.getString("station_name")
    val busLine: BusLineBean? = bundle.getParcelable("bus_line_bean")
    val cityCode = bundle.getString("city_code")
    val busDataResult = MutableLiveData<BusDataResult>()
    val lineInfo = MutableLiveData<Lineinfo>()
    val stations = MutableLiveData<List<Station>>()
    val buses = MutableLiveData<List<BusesRes>>()
    val realTimeBuses = MutableLiveData<List<BusesRealTime>>()
    /**
     * false asks for the forward direction; true asks for the reversed line id with the line
     * number and station name swapped.
     */
    val isReversed = MutableLiveData(false)
    val openStatus = MutableLiveData(false)
    val slideStatus = MutableLiveData(false)
    val mapItems: ArrayList<LatLng> = ArrayList()
    override fun buildItems(): List<LineMapBean> {
        // Row types are 2 when stationName contains the station's name, otherwise 0 for the first
        // station, 1 for the last and -1 for the rest. With stations A, B, C and stationName "B站",
        // the rows are 0, 2, 1. The match is a substring test, and a one-station list gets 0
        // because the first-index check is made first.
        return busDataResult.value?.returl_list?.stations?.mapIndexed { index, station ->
            if (index == 0) {
                LineMapBean(if (station.bus_staname != null && stationName != null && (stationName.contains(
                        station.bus_staname
                    ))
                ) 2 else 0, station.bus_staname)
            } else if (busDataResult.value?.returl_list?.stations?.let { index == it.size - 1 } == true) {
                LineMapBean(if (station.bus_staname != null && stationName != null && (stationName.contains(
                        station.bus_staname
                    ))
                ) 2 else 1, station.bus_staname)
            } else {
                LineMapBean(
                    if (station.bus_staname != null && stationName != null && (stationName.contains(
                            station.bus_staname
                        ))
                    ) 2 else -1, station.bus_staname)
            }
        } ?: emptyList()
    }

    val statusText = MutableLiveData<String>()
    fun loadBusData() {
        // This is encoded from a fixed string on every call and sent as the request's last
        // argument.
        val keySecret = CodesUtils.encode("developer@mail.exampleYOUR_SECRET_KEYrtbus")
        val request = execute {
            myApi.getBusDataList(
                "rtbus", "developer@mail.example", cityCode!!,
                if (isReversed.value == false) busLine!!.bus_linestrid else busLine!!.bus_linestrid_reversed!!,
                if (isReversed.value == false) busLine.bus_linenum else busLine.bus_staname,
                if (isReversed.value == false) busLine.bus_staname else busLine.bus_linenum,
                keySecret
            )
        }
        // The three list fields mirror parts of busDataResult, and a null body sets each of them
        // to null.
        request.onSuccess {
            KoinJavaComponent.get<Moshi>(Moshi::class.java).adapter(BusPositionBean::class.java).toJson(it?.returl_list)
            busDataResult.value = it
            lineInfo.value = it?.returl_list?.lineinfo
            stations.value = it?.returl_list?.stations
            buses.value = it?.returl_list?.buses
        }.onError {
            // A failure sends the same request again after 2 seconds, using whatever direction
            // isReversed holds at that moment.
            launch {
                delay(2000L)
                loadBusData()
            }
        }
    }
}
