package com.obtanix.thebuspass.module.home

import android.Manifest
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.amap.api.services.weather.WeatherSearch
import com.amap.api.services.weather.WeatherSearchQuery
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

    override fun m(): HomeViewModel = viewModelY.value
    private val viewModelY =
        viewModel<HomeViewModel>()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        f().setPage(this)
        f().setViewModel(m())
        f().lifecycleOwner = this

        f().rvNews.apply {
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(LinearItemDecoration(0, 0, 30))
        }

        val adapter = object : CommonAdapter<News>(
            17, 0, 0, 0, 476,
            ListHelper.getSimpleItemCallback<News>(),
            NewsItemClickListener(this),
            null, null, null,
        ) {
            override val layoutId: Int get() = R.layout.item_news
        }
        // News rows come from the static NewsStore.list, not from the view model.
        adapter.submitList(NewsStore.list)
        f().rvNews.adapter = adapter

        // Granted and located uses the fix. A failed fix or a denied permission falls back to 北京市.
        // Weather is queried in every branch.
        val activity = requireActivity()
        PermissionHelper.request(
            activity,
            listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            {
                LocationHelper.requestSingleLocation { location ->
                    if (location.isSucceed) {
                        m().city.value = location.city
                    } else {
                        ToastUtil.show(this, "定位失败,请稍后重试")
                        m().city.value = "北京市"
                    }
                    queryWeather()
                }
            },
            {
                // 失败了，手动设置成北京市
                m().city.value = "北京市"
                queryWeather()
            },
        )
    }

    fun queryWeather() {
        // MutableLiveData.value is nullable even though city starts as 北京市, so the same city is
        // the fallback.
        val city = m().city.value ?: "北京市"
        val query = WeatherSearchQuery(city, WeatherSearchQuery.WEATHER_TYPE_LIVE)

        WeatherSearch(requireContext()).run {
            setQuery(query)
            searchWeatherAsyn()
            setOnWeatherSearchListener(WeatherSearchListener(this@HomeFragment))
        }
    }
}
