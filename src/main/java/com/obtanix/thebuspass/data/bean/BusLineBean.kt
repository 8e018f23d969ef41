/*
 * Describes one bus line at a stop, and Parcelize generates the parceling code for all six
 * constructor fields.
 */
package com.obtanix.thebuspass.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * bus_linestrid_reversed is the only var and may be null or omitted, so callers can fill it in
 * after construction.
 */
@Parcelize
data class BusLineBean(
    val bus_stastan:String,
    val bus_endstan:String,
    val bus_linestrid:String,
    val bus_linenum:String,
    val bus_staname:String,
    var bus_linestrid_reversed: String? = "",
): Parcelable
