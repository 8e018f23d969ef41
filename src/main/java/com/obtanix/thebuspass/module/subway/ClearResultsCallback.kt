/*
 * Lets a script run in the subway WebView be given a callback object that does nothing.
 */
package com.obtanix.thebuspass.module.subway

import android.webkit.ValueCallback

/**
 * Receives what a script evaluated on the subway page returns; the value is not used.
 */
class ClearResultsCallback : ValueCallback<String> {
    override fun onReceiveValue(value: String?) {}
}
