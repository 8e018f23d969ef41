/*
 * Parcelable entry of a type and a station name.
 */
package com.obtanix.thebuspass.data.bean

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import kotlinx.parcelize.Parcelize

@Parcelize
data class LineMapBean(
    val type:Int,
    val bus_staname: String?
) :Parcelable {
     /**
      * Declared outside the constructor, so it is not parcelled or compared, and it starts false.
      */
     val busStatus = MutableLiveData<Boolean>(false)
}
