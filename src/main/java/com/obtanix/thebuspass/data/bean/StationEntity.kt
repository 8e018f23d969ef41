/*
 * Java-serializable pairing of a city with its list of station strings.
 */
package com.obtanix.thebuspass.data.bean

import java.io.Serializable

data class StationEntity(
    val city: String,

    val stationList: List<String>
) : Serializable
