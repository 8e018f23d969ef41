/*
 * Builds the home screen from a fixed news list and a live-weather lookup for the user's city.
 * Location permission is requested first. When it is granted, one location fix sets the view
 * model's city; when it is denied, the city falls back to Beijing. Every path then calls
 * queryWeather, which starts an AMap live-weather search for that city and hands the results to
 * WeatherSearchListener. Tapping a news item is handled by NewsItemClickListener.
 */
package com.obtanix.thebuspass.module.home

import android.Manifest
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.data.bean.News
import com.obtanix.thebuspass.databinding.FragmentHomeBinding
import com.obtanix.thebuspass.module.base.MYBaseFragment
import com.obtanix.thebuspass.module.subway.LocationHelper
import com.obtanix.thebuspass.util.PermissionHelper
import com.obtanix.thebuspass.view.LinearItemDecoration
import newsdata.NewsStore
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ToastUtil

/**
 * 默认首页
 */
class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeViewModel>() {

    override fun h(): Boolean = false

    override fun getViewModel(): HomeViewModel = viewModelLazy.value
    private val viewModelLazy =
        viewModel<HomeViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        getBinding().setPage(this)
        getBinding().setViewModel(getViewModel())
        getBinding().lifecycleOwner = this

        getBinding().rvNews.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(LinearItemDecoration(0, 0, 30))
        }

        val adapter = object : CommonAdapter<News>(
            BR.viewModel, 0, 0, 0, 476,
            ListHelper.getSimpleItemCallback<News>(),
            NewsItemClickListener(this),
            null, null, null,
        ) {
            override val layoutId: Int get() = R.layout.item_news
        }
        // The news list is static: NewsStore.list is submitted once, before the adapter is
        // attached to the RecyclerView.
        adapter.submitList(NewsStore.list)
        getBinding().rvNews.adapter = adapter

        PermissionHelper.request(
            requireActivity(),
            listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            {
                LocationHelper.requestSingleLocation { location ->
                    if (location.isSucceed) {
                        getViewModel().city.value = location.city
                    } else {
                        // A failed fix still sets the city to Beijing, so the weather query below
                        // always has a city to search.
                        ToastUtil.show(this, "定位失败,请稍后重试")
                        getViewModel().city.value = "北京市"
                    }
                    queryWeather()
                }
            },
            {
                // 失败了，手动设置成北京市
                getViewModel().city.value = "北京市"
                queryWeather()
            },
        )
    }

    fun queryWeather() {
        // The city starts as Beijing in HomeViewModel, so this fallback only applies when the
        // value has been set to null, for example by a location result without a city.
        val city = getViewModel().city.value ?: "北京市"
        val query = WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE)

        WeatherSearch(requireContext()).run {
            setQuery(query)
            searchWeatherAsyn()
            // The listener gets this fragment so it can pass weather results back to the home
            // screen.
            setOnWeatherSearchListener(WeatherSearchListener(this@HomeFragment))
        }
    }
}
