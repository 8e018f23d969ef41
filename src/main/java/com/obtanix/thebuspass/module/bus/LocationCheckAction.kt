/*
 * Checks that device location is on before asking for a fix. If neither the GPS nor the network
 * provider is enabled, it opens the system location settings. Otherwise it hands off to the
 * fragment's requestLocation.
 */
package com.obtanix.thebuspass.module.bus

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings

class LocationCheckAction(private val fragment: BusStationListFragment) : Function0<Unit> {
    override fun invoke() {
        // requireActivity throws if the fragment is no longer attached to an activity.
        val context: Context = fragment.requireActivity()
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER) && !manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
            // location is off: send the user to the system location settings
            context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        } else {
            fragment.requestLocation()
        }
    }
}
