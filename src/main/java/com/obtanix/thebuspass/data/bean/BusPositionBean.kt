/*
 * Groups the line info, stations and buses into one Parcelable result, and any of them may be
 * null.
 */
package com.obtanix.thebuspass.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusPositionBean(val lineinfo: Lineinfo?,val stations: List<Station>?, val buses: List<BusesRes>?) : Parcelable
