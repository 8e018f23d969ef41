/*
 * Creates Retrofit instances that parse JSON with the shared Moshi; a subclass adds OkHttp
 * interceptors by overriding addInterceptors.
 */
package network

import com.obtanix.thebuspass.util.MoshiProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Builds the Retrofit client. The setting thebuspass.api.base, when present, replaces the base URL.
 */
open class BaseServiceProvider {

    open fun addInterceptors(builder: OkHttpClient.Builder) {}

    /**
     * Every call builds a new OkHttpClient, so the clients share no connection pool.
     */
    fun genRetrofitClient(baseUrl: String): Retrofit = Retrofit.Builder()
        .baseUrl(System.getProperty("thebuspass.api.base") ?: baseUrl)
        .client(OkHttpClient.Builder().also { addInterceptors(it) }.build())
        .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.moshi))
        .build()
}
