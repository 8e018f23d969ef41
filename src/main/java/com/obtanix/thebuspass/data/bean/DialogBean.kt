/*
 * ObservableBoolean lets a bound row redraw its selected state when it changes, without rebinding
 * the list.
 */
package com.obtanix.thebuspass.data.bean

import androidx.databinding.ObservableBoolean

/**
 * A row of the list dialog; selectStatus marks the picked row.
 */
class DialogBean(val title: String) {
    val selectStatus = ObservableBoolean(false)
}
