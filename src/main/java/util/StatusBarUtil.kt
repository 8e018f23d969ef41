/*
 * Gives Java callers static access to QMUI status bar helpers, through @JvmStatic. One makes the
 * page draw under the status bar, and one switches the bar to dark content when an activity is
 * given.
 */
package util

import android.app.Activity
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

object StatusBarUtil {
    /**
     * Lets the page draw under a transparent status bar.
     */
    @JvmStatic
    fun setTranslucent(activity: Activity) {
        QMUIStatusBarHelper.translucent(activity)
    }

    /**
     * Dark status bar icons and text; nothing without an activity.
     */
    @JvmStatic
    fun setDarkText(activity: Activity?) {
        if (activity != null) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity)
        }
    }
}
