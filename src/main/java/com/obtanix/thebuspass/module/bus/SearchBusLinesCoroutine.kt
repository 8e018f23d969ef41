package com.obtanix.thebuspass.module.bus

class SearchBusLinesCoroutine(
    private val model: SearchBusListViewModel,
    private val keywords: String,
) {

    /**
     * keywords is passed on unchanged.
     */
    suspend fun run() = model.fetchBusLines(keywords)
}
