// Stand-in for the app maker's framework (com.ahzy.base.widget.tab), not available: a TabHost that shows one fragment per
// tab like androidx FragmentTabHost, but keeps the fragments (hide/show instead of detach/attach).
package com.ahzy.base.widget.tab

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TabHost
import android.widget.TabWidget
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

class StableFragmentTabHost @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    TabHost(context, attrs), TabHost.OnTabChangeListener {

    /** The tabs, in order. */
    val n: ArrayList<b>? = ArrayList()
    var p: Context? = null
        private set
    var q: FragmentManager? = null
        private set
    /** Attached to the window. */
    var u: Boolean = false
        private set

    private var listener: OnTabChangeListener? = null

    /**
     * Unlike the tab record of androidx FragmentTabHost, a tab here carries no arguments bundle,
     * so doTabChanged creates its fragment without arguments.
     */
    class b(val tag: String, val clss: Class<*>) {
        var d: Fragment? = null
    }

    class DummyTabFactory(private val context: Context?) : TabContentFactory {
        override fun createTabContent(tag: String?): View = View(context).apply {
            minimumWidth = 0
            minimumHeight = 0
        }
    }

    /**
     * Unlike androidx FragmentTabHost, whose setup can take the id of the fragment container, no
     * container id is passed here; doTabChanged looks the container up by the resource name
     * tabContent in the app's package.
     */
    fun c(context: Context, manager: FragmentManager) {
        if (findViewById<View>(android.R.id.tabs) == null) {
            // The layout has no TabWidget: add one below the tab content.
            val parent = findViewById<View>(android.R.id.tabcontent).parent as ViewGroup
            parent.addView(TabWidget(context).apply {
                id = android.R.id.tabs
                orientation = LinearLayout.HORIZONTAL
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
        super.setup()
        super.setOnTabChangedListener(this)
        p = context
        q = manager
    }

    override fun setOnTabChangedListener(l: OnTabChangeListener?) {
        listener = l
    }

    override fun onTabChanged(tabId: String?) {
        if (u) {
            doTabChanged(tabId, q!!.beginTransaction()).commit()
        }
        listener?.onTabChanged(tabId)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        u = true
        val manager = q ?: return
        doTabChanged(currentTabTag, manager.beginTransaction()).commit()
        manager.executePendingTransactions()
    }

    /**
     * Unlike androidx FragmentTabHost, which saves the current tab tag in its saved state and
     * restores it, this stub saves and restores no tab state of its own.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        u = false
    }

    private fun doTabChanged(tabId: String?, ft: FragmentTransaction): FragmentTransaction {
        val manager = q!!
        for (tab in n!!) {
            val fragment = tab.d ?: manager.findFragmentByTag(tab.tag)
            tab.d = fragment
            if (tab.tag == tabId) {
                if (fragment == null) {
                    val containerId = resources.getIdentifier("tabContent", "id", p!!.packageName)
                    tab.d = manager.fragmentFactory.instantiate(p!!.classLoader, tab.clss.name)
                        .also { ft.add(containerId, it, tab.tag) }
                } else {
                    if (fragment.isDetached) ft.attach(fragment)
                    ft.show(fragment)
                }
            } else if (fragment != null && !fragment.isHidden) {
                ft.hide(fragment)
            }
        }
        return ft
    }
}
