package com.obtanix.thebuspass.data.bean

/**
 * A bus shown in the real-time list: its position, distance text, stops to go and minutes to wait.
 */
data class BusesRealTime(
    val lating: String?,
    val longing: String?,
    val distance: String?,
    val dis_stat: Int?,
    val time: Int?
)
