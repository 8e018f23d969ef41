/*
 * A () -> Unit that does nothing; NOOP shares one instance.
 */
package com.obtanix.thebuspass.module.bus

internal class NoOpAction : () -> Unit {
    override fun invoke(): Unit =  Unit

    companion object {
        val NOOP = NoOpAction()
    }
}
