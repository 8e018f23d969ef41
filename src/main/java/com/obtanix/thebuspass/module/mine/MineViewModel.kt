/*
 * View model of the profile page; all of its behaviour comes from AhzyMineViewModel.
 */
package com.obtanix.thebuspass.module.mine

import android.app.Application
import com.ahzy.common.module.mine.AhzyMineViewModel

class MineViewModel(app: Application) : AhzyMineViewModel(app)
