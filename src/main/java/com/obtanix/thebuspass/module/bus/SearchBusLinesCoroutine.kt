package com.obtanix.thebuspass.module.bus

class SearchBusLinesCoroutine(
    private val model: SearchBusListViewModel,
    private val keywords: String?,
) {

    /**
     * keywords is passed on unchanged, null included.
     */
    suspend fun run() = model.fetchBusLines(keywords)
}
