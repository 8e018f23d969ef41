/*
 * Reports a click on a child view inside a list item, together with that item's data and position.
 */
package adapter

import android.view.View

interface OnItemChildClickListener<T> {
    fun onItemChildClick(itemView: View, view: View, childData: T, position: Int)
}
