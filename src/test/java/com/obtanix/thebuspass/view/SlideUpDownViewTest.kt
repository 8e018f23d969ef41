/*
 * Checks SlideUpDownView's open and close slides and its touch handling on a 480 by 800 px panel.
 * Touches built with MotionEvent.obtain go to onTouchEvent or onInterceptTouchEvent. settle
 * advances the paused main looper so a running slide ends before translationY is read. The tests
 * expect 0 when open and 400, half the height, when closed.
 */
package com.obtanix.thebuspass.view

import android.app.Activity
import android.os.Looper
import android.view.MotionEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SlideUpDownViewTest {

    /** A panel 800 px high, as laid out on the line map page. */
    private fun panel() = SlideUpDownView(Robolectric.buildActivity(Activity::class.java).setup().get())
        .apply { layout(0, 0, 480, 800) }

    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))

    /**
     * Only y and the event time vary; the time matters only in the fling test, where speed
     * decides.
     */
    private fun touch(action: Int, y: Float, time: Long = 0) = MotionEvent.obtain(0, time, action, 10f, y, 0)

    @Test
    fun closeLeavesAPeekAndOpenSlidesBack() {
        val view = panel()
        view.close()
        assertFalse(view.isOpen)
        settle()
        assertEquals(400f, view.translationY)
        view.open()
        assertTrue(view.isOpen)
        settle()
        assertEquals(0f, view.translationY)
    }

    @Test
    fun dragFollowsTheFingerUpToTheHeightAndReleaseSnapsByHalfTheHeight() {
        val view = panel()
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 0f))
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 500f))
        assertEquals(500f, view.translationY)
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 1000f))
        assertEquals(800f, view.translationY)
        // Released at 800, past half of the 800 px height, so it is expected to close and settle
        // at 400.
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 1000f))
        assertFalse(view.isOpen)
        settle()
        assertEquals(400f, view.translationY)

        // Starting from 400, where it rests closed, a 10 px move up gives 390: the drag is
        // relative to the current offset, not to the touch's absolute y.
        view.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 500f))
        view.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 490f))
        assertEquals(390f, view.translationY)
        view.onTouchEvent(touch(MotionEvent.ACTION_UP, 490f))
        assertTrue(view.isOpen)
        settle()
        assertEquals(0f, view.translationY)
    }

    @Test
    fun aFlingSeenByTheInterceptCloseDownwardAndOpensUpward() {
        val view = panel()
        view.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 0f, 0))
        view.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 150f, 10))
        // The release at 300 is under half the 800 px height, yet a fast downward move, 300 px in
        // 20 ms, is expected to close the panel; true means the panel takes the gesture from its
        // children.
        assertTrue(view.onInterceptTouchEvent(touch(MotionEvent.ACTION_UP, 300f, 20)))
        assertFalse(view.isOpen)

        view.onInterceptTouchEvent(touch(MotionEvent.ACTION_DOWN, 300f, 100))
        view.onInterceptTouchEvent(touch(MotionEvent.ACTION_MOVE, 150f, 110))
        assertTrue(view.onInterceptTouchEvent(touch(MotionEvent.ACTION_UP, 0f, 120)))
        assertTrue(view.isOpen)
    }
}
