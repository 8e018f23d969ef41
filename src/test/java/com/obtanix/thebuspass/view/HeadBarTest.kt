/*
 * Checks with Robolectric that HeadBar takes its title and two icons from XML attributes, that its
 * back area finishes the host activity by default, and that listeners set in code replace those
 * actions. Each test builds the bar on a fresh started Activity and clicks its children with
 * performClick. It then reads the outcome from the title text, each drawable's source resource id
 * and Activity.isFinishing.
 */
package com.obtanix.thebuspass.view

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.obtanix.thebuspass.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HeadBarTest {

    /**
     * setup() takes the activity through create, start and resume, so isFinishing starts false and
     * only a click on the bar can set it.
     */
    private fun activity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun headBarShowsTheTitleAndIconsOfItsAttributesAndBackClosesTheScreen() {
        val activity = activity()
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.head_title, "选择城市")
            .addAttribute(R.attr.iv_back, "@drawable/ic_search")
            .addAttribute(R.attr.iv_right, "@drawable/ic_location")
            .build()
        val bar = HeadBar(activity, attrs)
        assertEquals("选择城市", bar.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(R.drawable.ic_search, shadowOf(bar.findViewById<ImageView>(R.id.iv_back).drawable).createdFromResId)
        val right = bar.findViewById<ImageView>(R.id.iv_right)
        assertEquals(View.VISIBLE, right.visibility)
        assertEquals(R.drawable.ic_location, shadowOf(right.drawable).createdFromResId)
        // The right icon has no action here, so clicking it must leave the activity running; only
        // fl_back finishes it.
        right.performClick()
        assertFalse(activity.isFinishing)
        bar.findViewById<View>(R.id.fl_back).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun listenersReplaceTheBackActionAndTheRightIconShowsOnlyWhenSet() {
        val activity = activity()
        val bar = HeadBar(activity)
        val right = bar.findViewById<ImageView>(R.id.iv_right)
        assertEquals(View.GONE, right.visibility)
        assertEquals("", bar.findViewById<TextView>(R.id.tv_title).text.toString())

        val clicks = ArrayList<String>()
        bar.setListener({ clicks += "back" }, { clicks += "right" })
        // An empty block is enough: calling setRightIcon at all is expected to show the icon.
        bar.setRightIcon { }
        assertEquals(View.VISIBLE, right.visibility)
        bar.findViewById<View>(R.id.fl_back).performClick()
        right.performClick()
        // Given only a back action, setListener is expected to drop the earlier right action, so
        // the next right click adds nothing and clicks ends as back, right, back2 with the
        // activity still running.
        bar.setListener({ clicks += "back2" })
        right.performClick()
        bar.findViewById<View>(R.id.fl_back).performClick()
        assertEquals(listOf("back", "right", "back2"), clicks)
        assertFalse(activity.isFinishing)

        bar.setTitle { text = "t" }
        assertEquals("t", bar.findViewById<TextView>(R.id.tv_title).text.toString())
    }
}
