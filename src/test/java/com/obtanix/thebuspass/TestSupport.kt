/*
 * Shared test helpers. They start one local bus data server per sandbox, pump the main looper
 * until a condition holds, and declare shadow classes that make Robolectric run the real tab
 * widget code.
 */
package com.obtanix.thebuspass

import android.os.Looper
import android.widget.TabHost
import busserver.BusDataServer
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowViewGroup

/**
 * The bus data server stand-in, started once per Robolectric sandbox (each has its own copy of this object); every access
 * points the `thebuspass.api.base` setting, which all sandboxes share, at this sandbox's server.
 */
object TestServer {
    private var port = 0
    /**
     * The port is written inside also, so the getter's setProperty, which runs after instance is
     * read, never sees 0.
     */
    private val instance: BusDataServer by lazy { BusDataServer().also { port = it.start() } }
    val server: BusDataServer
        get() = instance.also { System.setProperty("thebuspass.api.base", "http://127.0.0.1:$port/") }
}

/** Runs the main looper (with short sleeps for network and worker threads) until [done] holds, at most [timeoutMs]. */
fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Each pass first runs everything queued on the main looper, so results posted by other
        // threads are delivered before done() is checked.
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        // check throws IllegalStateException with this message. done() is tested before the
        // deadline, so a condition met on the last pass still returns. With the 5000 ms default
        // and 20 ms sleeps, that is at most about 250 passes.
        check(System.currentTimeMillis() < end) { "condition not met in ${timeoutMs}ms" }
        Thread.sleep(20)
    }
}

/**
 * Let the real TabHost and TabSpec run (`@Config(shadows = [RealTabHost::class, RealTabSpec::class])`): Robolectric's
 * default shadows put the tab indicators outside the TabWidget.
 */
@Implements(TabHost::class)
class RealTabHost : ShadowViewGroup()

@Implements(TabHost.TabSpec::class)
class RealTabSpec
