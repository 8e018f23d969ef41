/*
 * Passes a located user position to the line map fragment so the fragment can display it.
 */
package com.obtanix.thebuspass.module.bus

import com.obtanix.thebuspass.module.subway.Location

class UserLocationAction(private val fragment: LineMapListFragment) : Function1<Location, Unit> {
    override fun invoke(userLocation: Location) {
        fragment.showUserLocation(userLocation)
    }
}
