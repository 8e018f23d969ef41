/*
 * Shows nearby stations as cards, each with a row of route names and a list of route details that
 * can be expanded. When the view is created, the fragment loads the view model's data and asks the
 * location client for a position. On success it stores the position and city, starts a nearby POI
 * search whose results go to the view model, and looks up the city's id in the local database.
 * Tapping a card's coupon area either collapses its route list or asks the view model to search
 * those routes.
 */
package com.obtanix.thebuspass.module.bus

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.BaseViewHolder
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.ahzy.common.topon.InterstitialAdHelper
import com.amap.api.location.AMapLocationClient
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.poisearch.PoiSearch
import com.obtanix.thebuspass.AppViewModel
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.MyApplication
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.data.bean.BusBean
import com.obtanix.thebuspass.data.bean.BusLineBean
import com.obtanix.thebuspass.data.bean.BusMapBean
import com.obtanix.thebuspass.data.bean.CityTable
import com.obtanix.thebuspass.databinding.BusStationFragmentListBinding
import com.obtanix.thebuspass.databinding.ItemBusMapBeanBinding
import com.obtanix.thebuspass.module.base.MYBaseListFragment
import com.obtanix.thebuspass.module.subway.Location
import com.obtanix.thebuspass.module.subway.OneShotLocationListener
import kotlin.jvm.internal.Ref
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.litepal.LitePal
import unnamed.AdapterItemCallback

class BusStationListFragment : MYBaseListFragment<BusStationListViewModel, BusMapBean>() {
    /**
     * Expanding and collapsing depend on openStatus, which must hold a value here; the !! throws
     * if it is null.
     */
    override fun onItemChildClick(itemView: View, view: View, item: BusMapBean, position: Int) {
        if (view.id == R.id.item_items_card_cl_coupon) {
            if (item.openStatus.value!!) {
                // Collapsing needs no query, so loading is cleared and only this row is rebound.
                item.openStatus.value = false
                viewModel.loading.value = false
                adapter.notifyItemChanged(position)
            }
            else {
                viewModel.showLoadingDialog("正在查询中,请稍后...")
                // The handler gets the item and position so the result can be applied to this
                // card.
                viewModel.searchLines(item.busLineBean, BusLineListHandler(this, item, position))
            }
        }
    }

    /**
     * Fetched from the application, so the user location written below is shared beyond this
     * screen.
     */
    private val appViewModel: AppViewModel by lazy {
        MyApplication.getInstance().getViewModel()
    }

    override fun getConfig() = super.getConfig().apply {
        f = R.layout.bus_station_fragment_list
    }

    /**
     * No load-more and no paging, so the whole station list arrives in one load.
     */
    override val loadMoreType: LoadMoreType
        get() = LoadMoreType.NONE

    override val isPagingEnabled: Boolean get() = false

    override val viewModel: BusStationListViewModel by viewModel()

    override val adapter: CommonAdapter<BusMapBean> by lazy {
        object : CommonAdapter<BusMapBean>(
            BR.viewModel,
            BR.onItemClickListener,
            differItemCallback = diffCallback,
            itemChildClickListener = this
        ) {
            /**
             * Both inner lists are rebuilt from viewModel.items[position], not from the bound
             * item, so viewModel.items must stay in the same order as this adapter's list.
             */
            override fun onBindViewHolder(
                holder: BaseViewHolder<ViewDataBinding>,
                @SuppressLint("RecyclerView") position: Int
            ) {
                super.onBindViewHolder(holder, position)
                val itemBinding = holder.binding as ItemBusMapBeanBinding

                itemBinding.busRecyclerView.run {
                    layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
                    // A new layout manager and adapter are made on every bind, including rebinds
                    // from notifyItemChanged.
                    adapter = object : CommonAdapter<BusBean>(
                        BR.viewModel,
                        differItemCallback = ListHelper.getSimpleItemCallback<BusBean>(),
                        itemChildClickListener = AdapterItemCallback()
                    ) {
                        override val layoutId: Int
                            get() = R.layout.item_bus_bean
                    }
                    (itemBinding.busRecyclerView.adapter as CommonAdapter<BusBean>).submitList(this@BusStationListFragment.viewModel.items[position].busLineBean.split(";").map {
                        BusBean(it)
                    })
                }

                itemBinding.busLineRecyclerView.run {
                    layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
                    adapter = object : CommonAdapter<BusLineBean>(
                        BR.viewModel,
                        differItemCallback = ListHelper.getSimpleItemCallback<BusLineBean>(),
                        itemChildClickListener = LineItemClickListener(this@BusStationListFragment, position)
                    ) {
                        override val layoutId: Int
                            get() = R.layout.item_bus_line_bean
                    }
                    (itemBinding.busLineRecyclerView.adapter as CommonAdapter<BusLineBean>).submitList(this@BusStationListFragment.viewModel.items[position].busLineList.value)
                }

            }
            override val layoutId: Int
                get() = R.layout.item_bus_map_bean
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        getBinding<BusStationFragmentListBinding>().run {
            lifecycleOwner = viewLifecycleOwner
            page = this@BusStationListFragment
            viewModel = this@BusStationListFragment.viewModel
        }

        // Data loading starts before the location is known, and it runs again from the busMaps
        // observer in requestLocation.
        viewModel.loadData()

        topBar?.m("")

        requestLocation()

        // The empty lambda means nothing runs after the ad.
        InterstitialAdHelper.show(requireActivity(), "inters_ad_bus") {}
    }

    /**
     * Each call adds another busMaps observer, so every emission then triggers loadData once per
     * call.
     */
    fun requestLocation() {
        val listener: (Location) -> Unit = { location ->
            if (location.isSucceed) {
                appViewModel.userLocation.value = location

                this.viewModel.city.value = location.city

                // search for bus stops within 1 km of the current position
                val point = LatLonPoint(location.latitude, location.longitude)
                val query = PoiSearch.Query("附近公交站", "150700", location.city)
                query.pageSize = 20
                // The page size is 20 and page 0 is the first page, so at most 20 stations come
                // back and no later pages are requested.
                query.pageNum = 0
                val search = PoiSearch(requireActivity(), query)
                // The radius is in metres, which gives the 1 km bound.
                search.bound = PoiSearch.SearchBound(point, 1000, true)
                search.searchPOIAsyn()
                search.setOnPoiSearchListener(PoiSearchResultListener(query, viewModel))

                // The city name from the fix must match the stored city column exactly, or cityId
                // is not updated.
                val table = LitePal.where("city = ?", location.city).findFirst(CityTable::class.java)
                if (table != null) {
                    viewModel.cityId.value = table.cityid
                }
            }
        }

        // The OneShotLocationListener gets this flag together with the result listener.
        val isLocated = Ref.BooleanRef()
        val client = AMapLocationClient(MyApplication.getInstance())
        client.setLocationListener(OneShotLocationListener(isLocated, listener))
        client.startLocation()

        viewModel.busMaps.observe(viewLifecycleOwner) {
            // Each new busMaps value reloads the list and turns on the refresh indicator.
            viewModel.loadData()
            viewModel.refreshing.value = true
        }
    }

}
