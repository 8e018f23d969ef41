package com.obtanix.thebuspass.module.subway

import android.app.Application
import com.ahzy.common.module.base.AhzyViewModel

/**
 * The no-city screen keeps no state of its own; its binding only stores this view model.
 */
class NoCityViewModel(app: Application) : AhzyViewModel(app)
