/*
 * Parcelable map-navigation step; length and time are display strings, never numbers.
 */
package com.obtanix.thebuspass.data.bean

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import kotlinx.parcelize.Parcelize

@Parcelize
data class NavigationMapBean(
    val position: Int,
    val camera: String,
    val length: String, //路段距离
    val time: String // 预计到达时间
) : Parcelable {
    /**
     * Outside the constructor, so parceling, equals and copy skip it; it restarts false.
     */
    val selectStatus = MutableLiveData(false)
}
