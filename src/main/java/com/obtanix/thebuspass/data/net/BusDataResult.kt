/*
 * Response envelope for a real-time bus query, holding one position object plus its status codes.
 */
package com.obtanix.thebuspass.data.net

import com.obtanix.thebuspass.data.bean.BusPositionBean

data class BusDataResult(
    val error_code: String?,
    val returl_list: BusPositionBean?,
    val return_code: String?
)
