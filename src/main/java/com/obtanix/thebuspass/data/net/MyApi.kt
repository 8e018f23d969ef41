/*
 * Retrofit declarations for three queries that all POST to one endpoint and differ only by optype:
 * the city list, real-time bus positions and a line keyword search. Every argument travels as a
 * URL query parameter, not in the request body. optype and uname have defaults, so callers pass
 * only the remaining required values. Each method is suspend, so it must be called from a
 * coroutine.
 */
package com.obtanix.thebuspass.data.net

import com.ahzy.base.net.convert.Convert
import com.obtanix.thebuspass.data.bean.BusLineBean
import com.obtanix.thebuspass.data.bean.CityTable
import retrofit2.http.POST
import retrofit2.http.Query

interface MyApi {
    @Convert
    @POST("/z_busapi/BusApi.php")
    suspend fun getCityDataList(
        @Query("optype") optype: String? = "city",
        @Query("uname") uname: String? = "user@example.com"
    ): HttpOuterResult<CityTable>

    @Convert
    @POST("/z_busapi/BusApi.php")
    suspend fun getBusDataList(
        @Query("optype") optype: String? = "rtbus",
        @Query("uname") uname: String? = "user@example.com",
        @Query("cityid") cityid: String,
        @Query("bus_linestrid") bus_linestrid: String,
        @Query("bus_linenum") bus_linenum: String,
        @Query("bus_staname") bus_staname: String,
        @Query("keySecret") keySecret: String
    ): BusDataResult

    @Convert
    @POST("/z_busapi/BusApi.php")
    suspend fun getLineDataList(
        @Query("optype") optype: String? = "luxian",
        @Query("uname") uname: String? = "user@example.com",
        @Query("cityid") cityid: String,
        @Query("keywords") keywords: String,
        @Query("keySecret") keySecret: String
    ): HttpOuterResult<BusLineBean>
}
