// Stand-in for the app maker's framework, not available (obfuscated name p.b kept): the base of a tab-host helper that
// builds tab indicators (icon above title) and highlights the selected tab.
package p

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.ahzy.base.widget.tab.StableFragmentTabHost

open class b(host: StableFragmentTabHost, manager: FragmentManager, private val context: Context) {

    val a: StableFragmentTabHost = host
    val b: FragmentManager = manager
    /** The tab selected first. */
    val d: Int = 0

    open val tabIconsNormal: Array<Int>? = null
    open val tabIconsSelected: Array<Int>? = null
    open val tabTitles: Array<Int>? = null

    /** Called after the highlight of each tab change. */
    var g: TabHost.OnTabChangeListener? = null

    /** Every indicator made by [c], in order; those in use (attached to the host) are the tabs' indicators. */
    private val indicators = ArrayList<ViewGroup>()

    val f: TabHost.OnTabChangeListener = TabHost.OnTabChangeListener { tabId ->
        val current = a.currentTab
        for (i in tabIndicators().indices) {
            if (tabIconsSelected.isNullOrEmpty()) a(i, i == current) else b(i, i == current)
        }
        g?.onTabChanged(tabId)
    }

    /** A tab indicator: the icon above the title, each only when given. */
    fun c(title: Int?, icon: Int?): View = LinearLayout(context).also { indicators.add(it) }.apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        if (icon != null) addView(ImageView(context).apply { setImageResource(icon) })
        if (title != null) addView(TextView(context).apply {
            setText(title)
            gravity = Gravity.CENTER
            setTextColor(NORMAL_COLOR)
        })
    }

    /** Title colour of tab [i]. */
    fun a(i: Int, selected: Boolean) {
        views(i).filterIsInstance<TextView>().forEach { it.setTextColor(if (selected) SELECTED_COLOR else NORMAL_COLOR) }
    }

    /** Icon (selected or normal) and title colour of tab [i]. */
    fun b(i: Int, selected: Boolean) {
        val icons = if (selected) tabIconsSelected else tabIconsNormal
        if (icons != null) views(i).filterIsInstance<ImageView>().forEach { it.setImageResource(icons[i]) }
        a(i, selected)
    }

    // Looked up among the indicators made here rather than in the TabWidget, which holds no indicators under
    // Robolectric's TabHost shadow.
    private fun tabIndicators(): List<ViewGroup> = indicators.filter { it.parent != null }

    private fun views(i: Int): List<View> {
        val indicator = tabIndicators()[i]
        return (0 until indicator.childCount).map { indicator.getChildAt(it) }
    }

    companion object {
        private val SELECTED_COLOR = Color.parseColor("#147CFB")
        private val NORMAL_COLOR = Color.parseColor("#999999")
    }
}
