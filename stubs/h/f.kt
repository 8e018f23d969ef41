// Stand-in for the app maker's framework, not available (obfuscated name h.f kept): the list item-click listener.
package h

import android.view.View

interface f {
    fun a(itemView: View, view: View, item: Any?, position: Int)
}
