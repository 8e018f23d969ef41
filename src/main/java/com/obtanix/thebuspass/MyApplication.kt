/*
 * Application entry point. It records itself as a static instance, initialises LitePal storage and
 * starts Koin with the view-model, API and library modules. It also holds the app-wide
 * AppViewModel and a default location kept as LiveData.
 */
package com.obtanix.thebuspass

import androidx.lifecycle.MutableLiveData
import app.di.apiModule
import app.di.viewModelModule
import com.ahzy.common.AhzyApplication
import com.ahzy.common.ahzyModule
import com.obtanix.thebuspass.data.bean.Location
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.litepal.LitePal

class MyApplication : AhzyApplication() {

    companion object {
        /**
         * Set in onCreate; calling getInstance before that throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var instance: MyApplication

        fun getInstance(): MyApplication = instance

        // 默认位置：北京市
        val defaultLocation = MutableLiveData(Location("北京市", 116.397428, 39.90923))
    }

    // One AppViewModel shared by the whole application.
    private val appViewModel by lazy { AppViewModel() }

    fun getViewModel(): AppViewModel = appViewModel

    override fun onCreate() {
        super.onCreate()
        instance = this
        LitePal.initialize(this)
        // A previous application in the same process may have left Koin running.
        stopKoin()
        startKoin {
            androidContext(this@MyApplication)
            // Koin must be running before any of these modules' definitions are requested.
            modules(viewModelModule, apiModule, ahzyModule)
        }
    }
}
