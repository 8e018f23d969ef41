/*
 * Retries location on the city picker by calling its requestLocation again.
 */
package com.obtanix.thebuspass.module.subway

class RetryLocationAction(private val activity: CitySelectActivity) : () -> Unit {
    override fun invoke() {
        activity.requestLocation()
    }
}
