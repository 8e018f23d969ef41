/*
 * Holds the city name, read once from the arguments; it is null if the "intent_city_name" key is
 * absent.
 */
package com.obtanix.thebuspass.module.code

import android.app.Application
import android.os.Bundle
import com.obtanix.thebuspass.module.base.MYBaseViewModel

class CodeInfoViewModel(
    app: Application,
    bundle: Bundle
) : MYBaseViewModel(app) {

    val cityName = bundle.getString("intent_city_name")

}
