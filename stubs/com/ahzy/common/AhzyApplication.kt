// Stand-in for the app maker's framework (com.ahzy.common), not available: the framework's application class and its
// Koin module (loaded by the app's application).
package com.ahzy.common

import android.app.Application
import com.ahzy.common.module.mine.AhzyMineViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

open class AhzyApplication : Application()

val ahzyModule = module {
    viewModel { AhzyMineViewModel(get()) }
}
