package com.obtanix.thebuspass.module.home

/**
 * 始终返回 false 的回调。
 */
object ReturnFalseAction : () -> Boolean {
    /**
     * Stateless, so this single object can be shared by every caller.
     */
    override fun invoke(): Boolean = false
}
