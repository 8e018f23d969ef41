/*
 * Reusable predicate that always answers false, for places needing a Boolean supplier.
 */
package com.obtanix.thebuspass.module.subway

object FalseSupplier : () -> Boolean {
    override fun invoke() = false
}
