/*
 * Wraps a single bus line number in a Parcelable value so it can be passed through Intents or
 * Bundles.
 */
package com.obtanix.thebuspass.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BusBean(val bus_linenum:String):Parcelable
