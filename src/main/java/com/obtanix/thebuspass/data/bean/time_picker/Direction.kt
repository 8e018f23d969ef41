/*
 * Three-way direction choice for the time picker: all, before or after.
 */
package com.obtanix.thebuspass.data.bean.time_picker

internal enum class Direction {
    ALL, BEFORE, AFTER
}
