package com.obtanix.thebuspass.module.home

import android.app.Application
import android.os.Bundle
import com.obtanix.thebuspass.module.base.MYBaseListViewModel

class GuideDetailViewModel(app: Application) : MYBaseListViewModel<Int>(app) {
    lateinit var list: List<Int>

    override fun buildItems(): List<Int> = list

    override fun onArguments(bundle: Bundle?) {
        // A missing bundle or key gives an empty list, so list is set before loadData() runs.
        list = bundle?.getIntegerArrayList("INTENT_DETAIL_DATA") ?: emptyList()

        loadData()
    }
}
