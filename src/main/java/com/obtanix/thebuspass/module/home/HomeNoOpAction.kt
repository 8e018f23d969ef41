/*
 * A shared callback that does nothing when it is called.
 */
package com.obtanix.thebuspass.module.home

/**
 * 无操作的回调。
 */
object HomeNoOpAction : () -> Unit {
    override fun invoke() {}
}
