/*
 * Builds the MyApi client in two steps: it first adds a logging interceptor to the OkHttp builder,
 * then asks the base provider for a Retrofit client on a fixed host and binds MyApi to it.
 */
package com.obtanix.thebuspass.data.net

import android.app.Application
import com.ahzy.common.AhzyApplication
import network.BaseServiceProvider
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.java.KoinJavaComponent

class RetrofitServiceProvider : BaseServiceProvider() {

    override fun addInterceptors(builder: OkHttpClient.Builder) {

        val loggingInterceptor = HttpLoggingInterceptor(HttpLoggingInterceptor.Logger.DEFAULT).apply {
            // Requires the application to be an AhzyApplication
            KoinJavaComponent.inject<Application>(Application::class.java).value as AhzyApplication
            // With level NONE the interceptor prints nothing, so requests and responses are not
            // logged.
            level = HttpLoggingInterceptor.Level.NONE
        }

        builder.addInterceptor(loggingInterceptor)
    }

    fun getMyApi(): MyApi {
        // MyApi paths start with a slash, so Retrofit resolves them against this host's root.
        return genRetrofitClient("https://api.wxbus163.cn").create(MyApi::class.java)
    }


}
