/*
 * Shared no-argument action that does nothing when it is invoked.
 */
package com.obtanix.thebuspass.module.bus

object NoOpUnitAction : Function0<Unit> {
    override fun invoke() {
    }
}
