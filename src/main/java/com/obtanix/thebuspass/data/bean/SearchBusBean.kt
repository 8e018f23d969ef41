/*
 * Parcelable holder for one mutable bus line number, null by default.
 */
package com.obtanix.thebuspass.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchBusBean(
    var bus_linenum: String? = null
) : Parcelable
