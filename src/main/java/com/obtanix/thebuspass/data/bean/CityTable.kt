/*
 * A LitePal table model with two nullable string columns. Saving and querying come from
 * LitePalSupport.
 */
package com.obtanix.thebuspass.data.bean

import org.litepal.crud.LitePalSupport

/**
 * A city of the bus data server, stored locally: its name (with 市) and the cityid the server expects.
 */
class CityTable : LitePalSupport() {
    var city: String? = null
    var cityid: String? = null
}
