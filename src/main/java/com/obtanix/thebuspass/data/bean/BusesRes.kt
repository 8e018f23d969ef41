package com.obtanix.thebuspass.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A bus on a line: dis_stat counts stops (|dis_stat| - 2 is its stop row), lating/longing its latitude/longitude.
 */
@Parcelize
data class BusesRes(val dis_stat: Int?, val distance: String?, val lating: String?, val longing: String?) : Parcelable
