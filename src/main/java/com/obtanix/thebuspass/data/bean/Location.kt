/*
 * Mutable Parcelable location: city name and coordinates are required; cityId, imlgn and address
 * default to empty, and isLocation defaults to false.
 */
package com.obtanix.thebuspass.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Location(
    var cityName: String, //城市名
    var longitude: Double, //经度
    var latitude: Double,  //纬度
    var cityId: String? = "",
    var imlgn: String? = "",
    var address: String = "",
    var isLocation: Boolean = false, //是否是定位到的数据
) :Parcelable
