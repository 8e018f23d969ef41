// Stand-in for the app maker's framework (com.ahzy.common.module.base), not available: the base view model of app pages.
package com.ahzy.common.module.base

import android.app.Application
import com.ahzy.base.arch.BaseViewModel

open class AhzyViewModel(val app: Application) : BaseViewModel(app)
