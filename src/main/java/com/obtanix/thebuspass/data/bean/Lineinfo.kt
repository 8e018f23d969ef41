/*
 * Parcelable holder of seven nullable string fields; every field takes part in equals, hashCode
 * and copy.
 */
package com.obtanix.thebuspass.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Lineinfo(
    val bus_staname:String?,
    val fir_time:String?,
    val end_time:String?,
    val sta_sta:String?,
    val end_sta:String?,
    val bus_money:String?,
    val other_lineid:String?
) :Parcelable
