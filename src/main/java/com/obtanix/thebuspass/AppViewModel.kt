/*
 * A ViewModel holding three LiveData values that start empty. MyApplication keeps a single
 * instance for the whole app, so it outlives any one activity.
 */
package com.obtanix.thebuspass

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obtanix.thebuspass.module.subway.Location

/**
 * State shared across pages: the subway city, the location picked for it and the user's location.
 */
class AppViewModel : ViewModel() {
    val searchText = MutableLiveData<String>()
    val selectedLocation = MutableLiveData<Location>()
    val userLocation = MutableLiveData<Location>()
}
