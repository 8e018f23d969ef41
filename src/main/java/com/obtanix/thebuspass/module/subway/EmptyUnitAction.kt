/*
 * Reusable callback that does nothing, for places needing a no-argument action.
 */
package com.obtanix.thebuspass.module.subway

object EmptyUnitAction : () -> Unit {
    override fun invoke() = Unit
}
