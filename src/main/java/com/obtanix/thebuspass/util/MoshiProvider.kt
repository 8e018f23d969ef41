/*
 * JSON setup shared by the Retrofit converter and the station asset reader.
 */
package com.obtanix.thebuspass.util

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

/**
 * One Moshi for the app. KotlinJsonAdapterFactory is needed for Kotlin classes such as CityEntity.
 */
object MoshiProvider {
    val moshi: Moshi = Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
}
