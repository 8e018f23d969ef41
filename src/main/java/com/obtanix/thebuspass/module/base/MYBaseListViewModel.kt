/*
 * Holds a list page's rows and loading text as LiveData for MYBaseListFragment to observe.
 * loadData rebuilds the rows from buildItems on the calling thread. loadData, showLoadingDialog
 * and hideLoading set LiveData values directly, so they must be called on the main thread.
 */
package com.obtanix.thebuspass.module.base

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData

/**
 * Rows of a list page: loadData publishes buildItems to itemList, which the list fragment
 * hands to its adapter. loadingText holds the loading dialog's text, null while none is shown.
 */
abstract class MYBaseListViewModel<T : Any>(app: Application) : MYBaseViewModel(app) {

    /**
     * Starts as an empty list, so observers receive [] before the first load.
     */
    val itemList = MutableLiveData<List<T>>(emptyList())

    val items: List<T> get() = itemList.value.orEmpty()

    val loadingText = MutableLiveData<String?>()

    abstract fun buildItems(): List<T>

    fun loadData() {
        // toList makes a copy, so later changes to a mutable list returned by buildItems do not
        // reach the published value.
        itemList.value = buildItems().toList()
    }

    /**
     * Receives the page arguments before the fragment reads any rows.
     */
    open fun onArguments(bundle: Bundle?) {}

    fun showLoadingDialog(msg: String) {
        loadingText.value = msg
    }

    fun hideLoading() {
        loadingText.value = null
    }
}
