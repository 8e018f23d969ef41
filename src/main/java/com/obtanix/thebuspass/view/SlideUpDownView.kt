/*
 * A FrameLayout that the user drags vertically and that settles into an open position
 * (translationY 0) or a closed one (shifted down to height minus 400 pixels). onTouchEvent follows
 * the drag and decides on release, while the gesture detector watches intercepted events so a
 * fling can also open or close it. open() and close() animate over 300 ms and update isOpen as
 * soon as the animation starts.
 */
package com.obtanix.thebuspass.view

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.core.view.GestureDetectorCompat
import androidx.core.view.ViewCompat

class SlideUpDownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(
    context, attrs, defStyleAttr
) {
    private val gestureDetector = GestureDetectorCompat(context, GestureListener())
    private var initialY = 0f
    private var currentTranslationY = 0f
    var isOpen = true
        private set

    /**
     * Settles by distance: with a height of 1000, a release at translationY 600 closes and one at
     * 400 opens.
     */
    private fun handleRelease() {
        val closeThreshold = height / 2

        if (translationY > closeThreshold) {
            close()
        } else {
            open()
        }
    }

    /**
     * Child views keep their touches unless the detector reports the event as handled, which this
     * listener does on a fling.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw screen coordinates are used because moving the view changes its local
                // coordinates during the drag.
                initialY = event.rawY
                currentTranslationY = translationY
            }

            MotionEvent.ACTION_MOVE -> {
                val deltaY = event.rawY - initialY
                val newTranslationY = currentTranslationY + deltaY
                // Capped so the view cannot move down past its own height; there is no upper cap,
                // so it can be dragged above 0 until released.
                translationY = newTranslationY.coerceAtMost((height.toFloat()))
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                handleRelease()
            }
        }

        // Returning true for ACTION_DOWN is what keeps the move and up events coming to this view.
        return true
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(
            e1: MotionEvent?,
            e2: MotionEvent?,
            velocityX: Float,
            velocityY: Float
        ): Boolean {
            // Positive Y velocity is a downward fling; zero or upward opens.
            if (velocityY > 0) {
                close()
            } else {
                open()
            }
            return true
        }
    }

    fun open() {
        ViewCompat.animate(this@SlideUpDownView)
            .translationY(0f)
            .setDuration(300)
            .start()

        isOpen = true
    }

    fun close() {
        ViewCompat.animate(this@SlideUpDownView)
            .translationY(height.toFloat() - 400)
            .setDuration(300)
            .start()

        isOpen = false
    }
}
