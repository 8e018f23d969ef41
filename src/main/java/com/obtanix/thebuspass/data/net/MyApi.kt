package com.obtanix.thebuspass.data.net

import com.ahzy.base.net.convert.Convert
import com.obtanix.thebuspass.data.bean.BusLineBean
import com.obtanix.thebuspass.data.bean.CityTable
import u6.o_2
import u6.t_2

interface MyApi {
    @Convert
    @o_2("/z_busapi/BusApi.php")
    suspend fun getCityDataList(
        @t_2("optype") optype: String? = "city",
        @t_2("uname") uname: String? = "user@example.com"
    ): HttpOuterResult<CityTable>?

    @Convert
    @o_2("/z_busapi/BusApi.php")
    suspend fun getBusDataList(
        @t_2("optype") optype: String? = "rtbus",
        @t_2("uname") uname: String? = "user@example.com",
        @t_2("cityid") cityid: String,
        @t_2("bus_linestrid") bus_linestrid: String,
        @t_2("bus_linenum") bus_linenum: String,
        @t_2("bus_staname") bus_staname: String,
        @t_2("keySecret") keySecret: String
    ): BusDataResult?

    @Convert
    @o_2("/z_busapi/BusApi.php")
    suspend fun getLineDataList(
        @t_2("optype") optype: String? = "luxian",
        @t_2("uname") uname: String? = "user@example.com",
        @t_2("cityid") cityid: String,
        @t_2("keywords") keywords: String,
        @t_2("keySecret") keySecret: String
    ): HttpOuterResult<BusLineBean>?
}
