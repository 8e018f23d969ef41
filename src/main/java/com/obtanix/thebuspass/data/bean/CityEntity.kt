package com.obtanix.thebuspass.data.bean

/**
 * A city of the subway city list (assets/city_s.json).
 */
data class CityEntity(val cityname: String)
