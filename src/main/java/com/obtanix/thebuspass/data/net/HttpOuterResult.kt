/*
 * Generic response envelope whose returl_list carries zero or more items of type T.
 */
package com.obtanix.thebuspass.data.net

data class HttpOuterResult<T>(
    val error_code: String?,
    val returl_list: List<T>?,
    val return_code: String?
)
