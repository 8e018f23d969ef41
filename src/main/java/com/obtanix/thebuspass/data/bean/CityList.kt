package com.obtanix.thebuspass.data.bean

/**
 * One entry of assets/city.json.
 */
data class CityList(val city: String?)
