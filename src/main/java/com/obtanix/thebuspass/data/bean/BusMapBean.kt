/*
 * Holds a map station's name, coordinates, line label and the lines serving it, plus LiveData
 * flags that observers can watch for expanded and selected state.
 */
package com.obtanix.thebuspass.data.bean

import androidx.lifecycle.MutableLiveData

data class BusMapBean(
    var stationName:String,//站名
    var longitude:Double = 0.0,//经度
    var latitude:Double = 0.0,//纬度
    var busLineBean:String,//路线名

    var busLineList: MutableLiveData<List<BusLineBean>> = MutableLiveData(),//所有路线名，即该站点有哪些公交车
) {
    /**
     * Both flags start false and are declared outside the constructor, so the data class equals,
     * hashCode and copy ignore them.
     */
    val openStatus: MutableLiveData<Boolean> = MutableLiveData(false)//关闭，是否展示所有路线名

    val selectStatus: MutableLiveData<Boolean> = MutableLiveData(false)//是否被选中
}
