package com.obtanix.thebuspass.module.bus

import unnamed.UserLocation

/**
 * Adapts the fragment's showUserLocation to a one-argument callback.
 */
class UserLocationAction(private val fragment: LineMapListFragment) : Function1<UserLocation, Unit> {
    override fun invoke(userLocation: UserLocation) {
        fragment.showUserLocation(userLocation)
    }
}
