/*
 * Gives a child-click listener for any item type T whose callback reads none of its arguments.
 */
package unnamed

import adapter.OnItemChildClickListener
import android.view.View

/**
 * A child-click listener that ignores every click.
 */
class AdapterItemCallback<T> : OnItemChildClickListener<T> {
    override fun onItemChildClick(itemView: View, view: View, childData: T, position: Int) {
    }
}
