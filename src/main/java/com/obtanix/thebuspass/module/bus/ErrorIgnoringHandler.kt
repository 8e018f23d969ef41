/*
 * Accepts a coroutine scope and a throwable and does nothing with either.
 */
package com.obtanix.thebuspass.module.bus

import kotlinx.coroutines.CoroutineScope

class ErrorIgnoringHandler {

    operator fun invoke(scope: CoroutineScope, e: Throwable) {
        // do nothing...
    }
}
