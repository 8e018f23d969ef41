/*
 * Runs the app as a JUnit test so it can be driven without a device. The server and the location
 * setting are prepared before the activity is built, so they are in place when it starts. Each tab
 * is then shown, left to settle, drawn and its texts printed. The screen size comes from the
 * qualifiers.
 */
package com.obtanix.thebuspass

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obtanix.thebuspass.module.main.HomeTabActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start command (README): the bus data server stand-in on a loopback port, the two settings, then MyApplication
 * and the launcher HomeTabActivity under Robolectric; each tab is saved as a PNG under target/screenshots and its visible
 * texts are printed. Run with `mvn -B test -Dtest=AppRun -Dsurefire.failIfNoSpecifiedTests=false`.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [RealTabHost::class, RealTabSpec::class], qualifiers = "w360dp-h720dp-xhdpi")
class AppRun {
    @Test
    fun run() {
        // Read only for its side effect: the first access starts the server, and every access sets
        // the API base setting to its port.
        TestServer.server
        // A location already given as a system property is kept.
        if (System.getProperty("thebuspass.location") == null) System.setProperty("thebuspass.location", "39.9087,116.3975,北京市")
        shadowOf(RuntimeEnvironment.getApplication())
            .grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        // setup() runs create, start and resume and makes the window visible, so it is laid out
        // and can be drawn.
        val activity = Robolectric.buildActivity(HomeTabActivity::class.java).setup().get()
        val host = activity.tabHelper!!.a
        println("opens on tab ${host.currentTab}")
        for (tab in listOf(1, 0, 2)) {
            host.currentTab = tab
            // The condition is always true, so this idles the main looper once and returns; the
            // 3000 ms limit never applies.
            idleUntil(3000) { true }
            // The sleep gives network and worker threads time to post their results, and the next
            // idle delivers them.
            Thread.sleep(500)
            idleUntil { true }
            val root = activity.window.decorView
            // The decor view's size follows the qualifiers: 360x720 dp at xhdpi's factor of 2 is
            // 720x1440 pixels.
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            // mkdirs creates target/screenshots for the first tab. The parent of this relative
            // path is never null.
            val file = File("target/screenshots/tab_$tab.png").apply { parentFile!!.mkdirs() }
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("tab $tab -> $file: " + texts(root).joinToString(" | "))
        }
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view and its whole subtree add nothing, since isShown also checks the
        // ancestors.
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
