/*
 * Binds the home screen layout to a HomeFragment page and a HomeViewModel. The view model's city
 * and weatherLive LiveData fill a city label and a weather panel, and the page supplies click
 * handlers for three views. Setters and LiveData change callbacks only OR bits into mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those flags under the same lock,
 * then refreshes just the views whose masks intersect them, reusing three cached handler objects
 * whose page reference is swapped on each pass.
 */
package com.obtanix.thebuspass.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.ahzy.base.util.IntentBuilder
import com.ahzy.common.PermissionLog
import com.ahzy.permission.PermissionCallback
import com.ahzy.permission.PermissionRationale
import com.ahzy.permission.PermissionRequester
import com.amap.api.services.weather.LocalWeatherLive
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.module.bus.BusStationListFragment
import com.obtanix.thebuspass.module.home.HomeFragment
import com.obtanix.thebuspass.module.home.HomeNoOpAction
import com.obtanix.thebuspass.module.home.HomeViewModel
import com.obtanix.thebuspass.module.home.ReturnFalseAction
import com.obtanix.thebuspass.module.home.StartLocatingAction
import com.obtanix.thebuspass.module.subway.SubwayFragment
import com.rainy.dialog.DialogBuilder
import adapter.ViewBindingAdapter
import permissions.PermissionChecker
import permissions.PermissionRequest

/**
 * The 2 given to the superclass is the number of observable slots, matching the ids 0 and 1 used
 * with updateLiveDataRegistration and onFieldChange. Index 10 of the mapped views is handed on as
 * the RecyclerView and never bound here.
 */
class FragmentHomeBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : FragmentHomeBinding(bindingComponent, root, 2, bindings[10] as RecyclerView) {

    /**
     * mapBindings collects 11 views from the inflated root: indices 0 to 9 come from binding tags
     * in the layout, and index 10 comes from the id lookup in sViewsWithIds.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds)
    )

    /**
     * Each mboundViewN holds bindings[N] and is assigned once in init; executeBindings writes to
     * them only when the matching dirty bits are set.
     */
    private val mboundView0: FrameLayout
    private val mboundView1: TextView
    private val mboundView2: LinearLayout
    private val mboundView3: ImageView
    private val mboundView4: TextView
    private val mboundView5: TextView
    private val mboundView6: TextView
    private val mboundView7: TextView
    private val mboundView8: ImageView
    private val mboundView9: ImageView

    /**
     * Handler instances are created lazily in executeBindings and kept, so later rebinds reuse the
     * same objects instead of allocating new listeners.
     */
    private var mBusClick: Function0Impl? = null
    private var mCityClick: Function0Impl1? = null
    private var mSubwayClick: Function0Impl2? = null

    // Bit 0: viewModel.weatherLive, bit 1: viewModel.city, bit 2: page, bit 3: viewModel, bit 4: rebind all
    private var mDirtyFlags = -1L

    /**
     * The setTag(null) calls clear the tags that mapBindings used to find these views.
     * invalidateAll then replaces the initial -1 with 0x10, so the first executeBindings refreshes
     * every view.
     */
    init {
        mboundView0 = bindings[0] as FrameLayout
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as TextView
        mboundView1.setTag(null)
        mboundView2 = bindings[2] as LinearLayout
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as ImageView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as TextView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as TextView
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as TextView
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as TextView
        mboundView7.setTag(null)
        mboundView8 = bindings[8] as ImageView
        mboundView8.setTag(null)
        mboundView9 = bindings[9] as ImageView
        mboundView9.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Plain assignment is enough because every mask tested in executeBindings includes
            // 0x10, so this one bit forces a full refresh.
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    /**
     * Returns true while any bit is set, including the bits ORed in by setters and LiveData
     * callbacks that have not yet reached executeBindings.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // BR.page and BR.viewModel are the same ids passed to notifyPropertyChanged in setPage and
        // setViewModel. Any other id returns false, so the caller knows the variable is not used
        // here.
        if (BR.page == variableId) {
            setPage(variable as HomeFragment?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as HomeViewModel?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Only bit 0x4 is set. For example, 0x4 and 0x14 gives a non-zero result, so the click
     * listeners are re-set, while 0x4 misses both 0x19 and 0x1a, so the weather and city views are
     * left untouched.
     */
    override fun setPage(Page: HomeFragment?) {
        this.mPage = Page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(BR.page)
        super.requestRebind()
    }

    /**
     * Bit 0x8 intersects 0x19 and 0x1a, so the weather panel and city label are recomputed. It
     * misses 0x14, so the click listeners are not re-set.
     */
    override fun setViewModel(ViewModel: HomeViewModel?) {
        this.mViewModel = ViewModel
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeViewModelWeatherLive(`object` as MutableLiveData<LocalWeatherLive>, fieldId)
            1 -> return onChangeViewModelCity(`object` as MutableLiveData<String>, fieldId)
        }
        return false
    }

    private fun onChangeViewModelWeatherLive(ViewModelWeatherLive: MutableLiveData<LocalWeatherLive>, fieldId: Int): Boolean {
        // A LiveData change is reported with BR._all. Any other field id leaves the flags alone
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCity(ViewModelCity: MutableLiveData<String>, fieldId: Int): Boolean {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    public override fun executeBindings() {
        // Copying and clearing the flags under the lock means a change that arrives while the
        // views are being updated sets fresh bits and schedules another pass instead of being
        // lost.
        val dirtyFlags = synchronized(this) {
            val flags = mDirtyFlags
            mDirtyFlags = 0L
            flags
        }
        val page = mPage
        val viewModel = mViewModel
        var pageBusClick: Function0Impl? = null
        var pageCityClick: Function0Impl1? = null
        var pageSubwayClick: Function0Impl2? = null

        // With a null page the three locals stay null, so the setOnClick calls below receive null
        // for all three views.
        if ((dirtyFlags and 0x14L) != 0L && page != null) {
            var busClick = mBusClick
            if (busClick == null) {
                busClick = Function0Impl()
                mBusClick = busClick
            }
            // setValue returns the same cached instance for a non-null page, so the listener
            // object attached to the view does not change between rebinds.
            pageBusClick = busClick.setValue(page)
            var cityClick = mCityClick
            if (cityClick == null) {
                cityClick = Function0Impl1()
                mCityClick = cityClick
            }
            pageCityClick = cityClick.setValue(page)
            var subwayClick = mSubwayClick
            if (subwayClick == null) {
                subwayClick = Function0Impl2()
                mSubwayClick = subwayClick
            }
            pageSubwayClick = subwayClick.setValue(page)
        }

        var viewModelWeatherLiveValueNotNull = false
        var windText: String? = null
        var humidityText: String? = null
        var viewModelWeatherLiveValueWeather: String? = null
        var viewModelWeatherLiveValueTemperature: String? = null
        var viewModelCityValue: String? = null

        // 0x1b covers weatherLive, city, viewModel and rebind-all. The inner masks split it: 0x19
        // for the weather fields and 0x1a for the city.
        if ((dirtyFlags and 0x1bL) != 0L) {
            if ((dirtyFlags and 0x19L) != 0L) {
                // Registering slot 0 on every pass keeps the observation in step with the current
                // view model: a replaced view model moves the observation to its LiveData, and a
                // null one passes null.
                val viewModelWeatherLive = viewModel?.weatherLive
                updateLiveDataRegistration(0, viewModelWeatherLive)
                val viewModelWeatherLiveValue = viewModelWeatherLive?.value
                var viewModelWeatherLiveValueWindDirection: String? = null
                var viewModelWeatherLiveValueWindPower: String? = null
                var viewModelWeatherLiveValueHumidity: String? = null
                if (viewModelWeatherLiveValue != null) {
                    viewModelWeatherLiveValueWindDirection = viewModelWeatherLiveValue.windDirection
                    viewModelWeatherLiveValueWindPower = viewModelWeatherLiveValue.windPower
                    viewModelWeatherLiveValueHumidity = viewModelWeatherLiveValue.humidity
                    viewModelWeatherLiveValueWeather = viewModelWeatherLiveValue.weather
                    viewModelWeatherLiveValueTemperature = viewModelWeatherLiveValue.temperature
                }
                // This flag alone decides the visibility of the weather container at the
                // setVisible call below.
                viewModelWeatherLiveValueNotNull = viewModelWeatherLiveValue != null
                // These strings are built even when no weather value exists. The %% in the
                // humidity format yields a literal percent sign, so a humidity of "45" ends the
                // text with "45%".
                windText = String.format("风向：%s%s级", viewModelWeatherLiveValueWindDirection, viewModelWeatherLiveValueWindPower)
                humidityText = String.format("湿度：%s%%", viewModelWeatherLiveValueHumidity)
            }
            if ((dirtyFlags and 0x1aL) != 0L) {
                val viewModelCity = viewModel?.city
                updateLiveDataRegistration(1, viewModelCity)
                viewModelCityValue = viewModelCity?.value
            }
        }

        // viewModelCityValue is only assigned under this same mask, so a null here means either no
        // view model or no city value.
        if ((dirtyFlags and 0x1aL) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView1, viewModelCityValue)
        }
        if ((dirtyFlags and 0x14L) != 0L) {
            // All three listeners are re-set together, because their handlers are all refreshed
            // under the same 0x14 condition.
            ViewBindingAdapter.setOnClick(this.mboundView1, pageCityClick)
            ViewBindingAdapter.setOnClick(this.mboundView8, pageBusClick)
            ViewBindingAdapter.setOnClick(this.mboundView9, pageSubwayClick)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
            ViewBindingAdapter.setVisible(this.mboundView2, viewModelWeatherLiveValueNotNull)
            val weather = viewModelWeatherLiveValueWeather
            // Weather icon drawable chosen from the weather description
            val weatherIcon = if (weather != null && weather != "晴") {
                if (weather.contains("云")) {
                    R.drawable.ic_weather_yun
                } else if (weather == "阴") {
                    R.drawable.ic_weather_yin
                } else if (weather.contains("雨夹雪")) {
                    R.drawable.ic_weather_yujiaxue
                } else if (weather.contains("雨")) {
                    R.drawable.ic_weather_yu
                } else if (weather.contains("雪")) {
                    R.drawable.ic_weather_xue
                } else if (weather.contains("尘") || weather.contains("沙") || weather.contains("风")) {
                    R.drawable.ic_weather_feng
                } else if (weather.contains("霾")) {
                    R.drawable.ic_weather_mai
                } else if (weather.contains("雾")) {
                    R.drawable.ic_weather_wu
                } else {
                    R.drawable.ic_weather_qing
                }
            } else {
                R.drawable.ic_weather_qing
            }
            this.mboundView3.setImageResource(weatherIcon)
            TextViewBindingAdapter.setText(this.mboundView4, viewModelWeatherLiveValueTemperature)
            TextViewBindingAdapter.setText(this.mboundView5, viewModelWeatherLiveValueWeather)
            TextViewBindingAdapter.setText(this.mboundView6, humidityText)
            TextViewBindingAdapter.setText(this.mboundView7, windText)
        }
    }

    /**
     * Click handler for mboundView1, the city label. It asks for both location permissions and
     * starts locating through the callback.
     */
    class Function0Impl1 : Function0<Unit> {
        private var value: HomeFragment? = null

        /**
         * Returns null for a null page, so setOnClick is never given a handler whose invoke would
         * hit the !! on a null value.
         */
        fun setValue(value: HomeFragment?): Function0Impl1? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            // The !! holds because this instance is attached to a view only after setValue has
            // returned it for a non-null page.
            val value = this.value!!
            val permissions = listOf(
                "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION"
            )
            // StartLocatingAction is built up front so it can be passed to PermissionCallback
            // alongside HomeNoOpAction and ReturnFalseAction.
            val success = StartLocatingAction(value)
            // The rationale dialog is shown only while a location permission is missing. The
            // permission request below runs either way.
            if (!PermissionChecker.isGranted(value.requireContext(), permissions)) {
                // The request is logged before the rationale dialog is built and shown. The dialog
                // is stored in PermissionRequester.rationaleDialog before show is called.
                PermissionLog.markPermissionRequest()
                DialogBuilder.build(PermissionRationale(value, "定位权限使用说明:需要开启定位权限，才能获取当前城市天气"))
                    .also { PermissionRequester.rationaleDialog = it }
                    .show(value)
            }
            val request = PermissionRequest(value.activity)
            request.permissions.addAll(permissions)
            request.request(PermissionCallback(HomeNoOpAction, value, success, ReturnFalseAction))
        }
    }

    /**
     * Click handler for mboundView8. It opens BusStationListFragment through IntentBuilder using
     * the page currently held.
     */
    class Function0Impl : Function0<Unit> {
        private var value: HomeFragment? = null

        fun setValue(value: HomeFragment?): Function0Impl? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            val value = this.value!!
            IntentBuilder(value).startFragment(BusStationListFragment::class.java)
        }
    }

    /**
     * Click handler for mboundView9. It opens SubwayFragment the same way the bus handler opens
     * its screen.
     */
    class Function0Impl2 : Function0<Unit> {
        private var value: HomeFragment? = null

        fun setValue(value: HomeFragment?): Function0Impl2? {
            this.value = value
            return if (value == null) null else this
        }

        override fun invoke() {
            val value = this.value!!
            IntentBuilder(value).startFragment(SubwayFragment::class.java)
        }
    }

    /**
     * sIncludes is null because the layout has no include layouts. sViewsWithIds gives index 10 to
     * the view with id fraBannerContainer, which is the RecyclerView passed to the superclass.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.fraBannerContainer, 10)
        }
    }
}
