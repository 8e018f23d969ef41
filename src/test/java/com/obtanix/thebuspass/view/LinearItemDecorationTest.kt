/*
 * Checks the offsets LinearItemDecoration gives each row of a RecyclerView in both orientations.
 * The helper lays out a real list of fixed-size rows, calls getItemOffsets on every laid-out child
 * and returns each Rect as left, top, right, bottom. At xhdpi every dp argument shows up as twice
 * as many pixels.
 */
package com.obtanix.thebuspass.view

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "xhdpi")
class LinearItemDecorationTest {

    /** The offsets (left, top, right, bottom) of each of [count] rows laid out with [decoration]. */
    private fun offsets(decoration: LinearItemDecoration, orientation: Int, count: Int): List<List<Int>> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity, orientation, false)
        list.addItemDecoration(decoration)
        list.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = RecyclerView.LayoutParams(20, 20) }) {}
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
        }
        activity.setContentView(list)
        // Measuring and laying out by hand creates the children now, without waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 800, 800)
        return (0 until list.childCount).map {
            val r = Rect()
            decoration.getItemOffsets(r, list.getChildAt(it), list, RecyclerView.State())
            listOf(r.left, r.top, r.right, r.bottom)
        }
    }

    @Test
    fun rowsGetTheFirstMiddleAndLastMarginsInDp() {
        // With arguments 4, 1, 3 at 2 px per dp, the first row gets 2 before it, the last row 6
        // after it, and every other gap is 8.
        assertEquals(listOf(listOf(0, 2, 0, 8), listOf(0, 8, 0, 8), listOf(0, 8, 0, 6)),
            offsets(LinearItemDecoration(4, 1, 3), RecyclerView.VERTICAL, 3))
    }

    @Test
    fun horizontalUsesTheSidesAndASingleRowIsTheFirst() {
        assertEquals(listOf(listOf(2, 0, 8, 0), listOf(8, 0, 8, 0), listOf(8, 0, 6, 0)),
            offsets(LinearItemDecoration(4, 1, 3, RecyclerView.HORIZONTAL), RecyclerView.HORIZONTAL, 3))
        // Margin, not the last margin, at its end.
        assertEquals(listOf(listOf(0, 2, 0, 8)), offsets(LinearItemDecoration(4, 1, 3), RecyclerView.VERTICAL, 1))
    }
}
