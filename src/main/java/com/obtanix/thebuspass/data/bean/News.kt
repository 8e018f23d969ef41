/*
 * Plain news item whose icon and detail hold Int values.
 */
package com.obtanix.thebuspass.data.bean

data class News(
    val title: String,
    val source: String,
    val icon: Int,
    val detail: List<Int>
)
