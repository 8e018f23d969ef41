/*
 * Shows a searchable list of cities and a hot-city row, and returns the chosen city's name through
 * the app-wide view model before closing. Base-class hooks bind the layout, attach the adapters,
 * load data and observe the view model's lists, which are copied into the two adapters. Location
 * permission is checked on entry, and once it is granted a single location request starts with a
 * callback that holds this activity.
 */
package com.obtanix.thebuspass.module.subway

import android.Manifest
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.common.topon.InterstitialAdHelper
import com.ahzy.permission.PermissionRequester
import com.obtanix.thebuspass.AppViewModel
import com.obtanix.thebuspass.MyApplication
import com.obtanix.thebuspass.databinding.ActivityCitySelectBinding
import com.obtanix.thebuspass.module.base.BaseActivity
import com.obtanix.thebuspass.util.AdapterClickHelper
import com.obtanix.thebuspass.util.PermissionHelper
import org.koin.androidx.viewmodel.ext.android.viewModel

class CitySelectActivity: BaseActivity() {

    companion object{
        val DEFAULT_INDEX = 0
        /**
         * Casts the base class's view model to the concrete type; any other type there would throw
         * ClassCastException.
         */
        fun viewModelOf(activity: CitySelectActivity): CitySelectViewModel{
            return activity.requireViewModel() as CitySelectViewModel
        }
    }

    /**
     * Shared through the application, so a city name written to searchText here can be read by
     * other screens after this one finishes.
     */
    val appViewModel: AppViewModel by lazy { MyApplication.getInstance().getViewModel() }

    private val cityAdapter by lazy { CityAdapter() }
    private val hotCityAdapter by lazy { HotCityAdapter() }
    val cityViewModel by viewModel<CitySelectViewModel>()


    override fun initBinding() {
        (requireBinding() as ActivityCitySelectBinding).setOnClickListener(this)
        (requireBinding() as ActivityCitySelectBinding).setViewModel(cityViewModel)
        // The interstitial ad is shown as soon as binding is set up; its completion callback does
        // nothing.
        InterstitialAdHelper.show(this, "inters_ad_city") {}
    }

    override fun getViewModel(): BaseViewModel {
        return cityViewModel;
    }


    override fun observeData() {
        // 观察城市列表
        cityViewModel.cities.observe(this) {
            cityAdapter.setList(it)
        }
        cityViewModel.hotCities.observe(this) {
            hotCityAdapter.setList(it)
        }

        // 搜索功能
        (viewBinding() as ActivityCitySelectBinding).editSearch.addTextChangedListener(object :
            android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only a cleared box does anything here: it re-reads the asset and restores the
                // full list, while typed text causes no change in this listener.
                if (s.isNullOrEmpty()) {
                    cityViewModel.loadCities()
                }

            }
            override fun afterTextChanged(s: android.text.Editable?) {}
        })
    }

    override fun initAdapters() {
        (requireBinding() as ActivityCitySelectBinding).rvCity.adapter = cityAdapter
        (requireBinding() as ActivityCitySelectBinding).rvHotCity.adapter = hotCityAdapter
    }

    override fun initData() {
        // loadCities sets cities before it returns, so the value read just below is already filled
        // when the asset parses.
        cityViewModel.loadCities()

        // 加载完城市列表后再设置热门城市
        cityViewModel.cities.value?.let { cities ->
            val hotCityNames = listOf(
                "北京市", "上海市", "广州市", "深圳市",
                "天津市", "成都市", "重庆市", "佛山市",
                "青岛市", "沈阳市", "南京市", "西安市"
            )
            // The filter keeps the asset's order, not this list's order: if the asset holds 上海市
            // before 北京市, the hot row shows 上海市 first. Names that are missing from the asset are
            // dropped.
            cityViewModel.hotCities.value = cities.filter { it.cityname in hotCityNames }
        }
        // Denying location permission closes the screen; onGranted goes through requestLocation.
        PermissionHelper.checkPermissions(
            this,
            listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            onGranted = { requestLocation() },
            onDenied = { finish() }
        )
    }

    override fun bindItemClicks() {
        // 普通城市列表点击
        AdapterClickHelper.setOnItemClick(cityAdapter) { position ->
            val city = cityViewModel.cities.value?.get(position)
            // city is null only when the list itself is null; the position indexes the same list
            // the observer gave the adapter.
            if (city != null) {
                appViewModel.searchText.value = city.cityname  // 直接修改
                finish()
            }
        }

        // 热门城市点击
        AdapterClickHelper.setOnItemClick(hotCityAdapter) { position ->
            val city = cityViewModel.hotCities.value?.get(position)
            if (city != null) {
                appViewModel.searchText.value = city.cityname  // 直接修改
                finish()
            }
        }
    }

    fun requestLocation() {
        // Asks again through PermissionRequester. On grant it shows a locating hint, sets locating
        // to true and starts one location request. A denial here does nothing.
        PermissionRequester.request(
            activity = this,
            permissions = listOf(
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION
            ),
            onDenied = {},
            onNeverAskAgain = { false },
            onGranted = {
                cityViewModel.locationHint.value = "正在定位..."
                cityViewModel.locating.value = true
                LocationHelper.requestSingleLocation(CityLocationCallback(this))
            }
        )
    }
}
