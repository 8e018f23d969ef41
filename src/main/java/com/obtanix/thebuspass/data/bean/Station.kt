/*
 * Parcelable station record; name, sid and lng_lat may each be null.
 */
package com.obtanix.thebuspass.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Station(
    val bus_staname: String?,
    val sid: String?,
    val lng_lat: String?
) : Parcelable
