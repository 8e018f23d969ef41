/*
 * Station picker of the subway page. It reads the city from the shared AppViewModel, has
 * StationInputViewModel load that city's stations, and shows them through StationAdapter, which
 * follows the stations LiveData. The base activity's hooks set up the binding, adapter, observers,
 * data and clicks, and a tapped row ends the activity with its result.
 */
package com.obtanix.thebuspass.module.subway

import android.content.Intent
import com.ahzy.base.arch.BaseViewModel
import com.obtanix.thebuspass.AppViewModel
import com.obtanix.thebuspass.MyApplication
import com.obtanix.thebuspass.databinding.ActivityStationInputBinding
import com.obtanix.thebuspass.module.base.BaseActivity
import com.obtanix.thebuspass.util.AdapterClickHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Lists the subway stations of appViewModel.searchText, filtered by the search box. A picked
 * station goes back as RESULT_OK with extras "type" (as received: 1 start, 2 end) and "station";
 * leaving without a pick gives RESULT_CANCELED.
 */
class StationInputActivity : BaseActivity() {

    /**
     * Shared through the application, so the city that the subway page set is visible here.
     */
    private val appViewModel: AppViewModel by lazy { MyApplication.getInstance().getViewModel() }

    private val stationAdapter by lazy { StationAdapter() }
    private val stationViewModel by viewModel<StationInputViewModel>()

    override fun getViewModel(): BaseViewModel = stationViewModel

    override fun initBinding() {
        (requireBinding() as ActivityStationInputBinding).setOnClickListener(this)
        (requireBinding() as ActivityStationInputBinding).setViewModel(stationViewModel)
    }

    override fun initAdapters() {
        (requireBinding() as ActivityStationInputBinding).recyclerView.adapter = stationAdapter
    }

    override fun observeData() {
        stationViewModel.stations.observe(this) {
            stationAdapter.setList(it)
        }
    }

    override fun initData() {
        // orEmpty turns a missing city into "" before the lookup.
        stationViewModel.load(appViewModel.searchText.value.orEmpty())
    }

    override fun bindItemClicks() {
        // Position indexes the adapter's list, which is the filtered one shown.
        AdapterClickHelper.setOnItemClick(stationAdapter) { position ->
            val result = Intent()
                .putExtra("type", intent.getIntExtra("type", 0))
                .putExtra("station", stationAdapter.data[position])
            setResult(RESULT_OK, result)
            finish()
        }
    }
}
