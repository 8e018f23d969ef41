/*
 * Picker precision levels, ordered from coarsest (year) to finest (second).
 */
package com.obtanix.thebuspass.data.bean.time_picker

internal enum class TimeAccuracy {
    YEAR, MONTH, DAY, MIN, SEC
}
