/*
 * Holds one location result: whether it succeeded, the coordinates and the address parts. It is
 * Serializable, so it can be passed where Java serialization is required.
 */
package com.obtanix.thebuspass.module.subway

import java.io.Serializable

data class Location(
    val isSucceed : Boolean,    // 定位是否成功

    val latitude: Double,       // 纬度

    val longitude: Double,      // 经度

    val addrStr : String,       // 地址信息

    val country : String,       // 国家

    val province : String,      // 地址信息，省份信息

    val city : String,          // 地址信息，城市信息

    val district : String       // 地址信息，区县信息

) : Serializable
