/*
 * Shows a subway map page in a WebView and keeps it in step with the app's chosen city and the
 * start and end stations. The city in the app view model drives initSubway in the page, both when
 * the city changes and when the page finishes loading. Stations arrive from the page through the
 * subwayMap bridge or from the station input screen. Once both stations are non-blank, setDrct
 * sends the pair to the page and routeSet is raised.
 */
package com.obtanix.thebuspass.module.subway

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.IntentBuilder
import com.ahzy.common.util.ConfigUtil
import com.obtanix.thebuspass.AppViewModel
import com.obtanix.thebuspass.MyApplication
import com.obtanix.thebuspass.databinding.FragmentSubwayBinding
import com.obtanix.thebuspass.module.base.BaseFragment
import com.obtanix.thebuspass.util.PermissionHelper
import org.json.JSONObject
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubwayFragment : BaseFragment() {

    private companion object {
        const val DEFAULT_INDEX = 0
        fun initSubwayMap(fragment: SubwayFragment, startCity: String) {
            // Every "市" is removed before quoting, so "北京市" becomes initSubway("北京");
            // JSONObject.quote keeps the name a single script string literal.
            val javaScript = "javascript:initSubway(${JSONObject.quote(startCity.replace("市", ""))})"
            fragment.webView.evaluateJavascript(javaScript, ClearResultsCallback())
        }
    }

    private val subwayViewModel: SubwayViewModel by viewModel()
    private val appViewModel: AppViewModel by lazy(AppViewModelSupplier)
    /**
     * Taken from the binding on first read and cached afterwards, so the first read must come
     * after the binding exists.
     */
    val webView: WebView by lazy {
        (requireBinding() as FragmentSubwayBinding).webView
    }

    interface OnWebEventListener {
        fun onStartSelected(station: String)
        fun onEndSelected(station: String)
    }

    private inner class SubwayWebEventListener : OnWebEventListener {
        override fun onStartSelected(station: String) {
            // Bridge calls arrive on a WebView background thread, hence postValue rather than
            // setting value; blank names from the page are dropped.
            if (!station.isBlank()) subwayViewModel.startStation.postValue(station)
        }

        override fun onEndSelected(station: String) {
            if (!station.isBlank()) subwayViewModel.endStation.postValue(station)
        }
    }

    class WebEventBridge(private val listener: OnWebEventListener) {
        @JavascriptInterface
        fun androidSetStart(station: String) = listener.onStartSelected(station)

        @JavascriptInterface
        fun androidSetEnd(station: String) = listener.onEndSelected(station)
    }

    /**
     * Both stations must be non-null and non-empty, or nothing is sent and routeSet is left as it
     * was; with start "A" and end "B" the page gets setDrct("A","B"). Both station observers call
     * this, so whichever station arrives second triggers the route.
     */
    private fun sendDirectionToWeb() {
        val start = subwayViewModel.startStation.value ?: return
        if (start.isEmpty()) return
        val end = subwayViewModel.endStation.value ?: return
        if (end.isEmpty()) return
        val script = "javascript:setDrct(${JSONObject.quote(start)},${JSONObject.quote(end)})"
        webView.evaluateJavascript(script, ClearResultsCallback())
        subwayViewModel.routeSet.value = true
    }

    private inner class SubwayWebChromeClient : WebChromeClient()

    private inner class SubwayWebViewClient : WebViewClient() {
        /**
         * Reruns initSubway with the current city once the page has loaded, which covers a city
         * that was set while the page was still loading.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            val cityName = appViewModel.searchText.value
            if (!cityName.isNullOrBlank()) {
                initSubwayMap(this@SubwayFragment, cityName)
            }
        }
    }

    override fun observeLiveData() {
        appViewModel.searchText.observe(this) { startCity ->
            if (startCity.isNotBlank()) {
                initSubwayMap(this, startCity)
                subwayViewModel.mapLoaded.value = true
                // Clears both stations for the new city; the station observers skip blank values,
                // so clearing them sends no route.
                subwayViewModel.startStation.value = ""
                subwayViewModel.endStation.value = ""
            }
        }
        subwayViewModel.startStation.observe(this) { start ->
            if (start.isNotBlank()) sendDirectionToWeb()
        }
        subwayViewModel.endStation.observe(this) { end ->
            if (end.isNotBlank()) sendDirectionToWeb()
        }
        // A picked location flows back in as the city name, which then triggers the city observer
        // above.
        appViewModel.selectedLocation.observe(this) { loc ->
            appViewModel.searchText.value = loc.city
        }
    }

    override val viewModel: BaseViewModel get() = subwayViewModel

    override fun requestLocationPermission() {
        PermissionHelper.request(requireActivity(), listOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), {
            LocationHelper.requestSingleLocation(SubwayLocationCallback(this@SubwayFragment))
        }, {
            // 拒绝后默认显示北京，跳转无城选择页供用户手动定位
            val intentBuilder = IntentBuilder(requireActivity())
            // SINGLE_TOP with CLEAR_TOP reuses an existing NoCityActivity in the task instead of
            // stacking another copy.
            intentBuilder.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP
            intentBuilder.startActivity(NoCityActivity::class.java, null)
            // The default city reaches the map through the searchText observer once this fragment
            // is active.
            appViewModel.searchText.value = "北京市"
        })
    }

    override fun onReady() {}

    private object AppViewModelSupplier : () -> AppViewModel {
        override fun invoke() = MyApplication.getInstance().getViewModel()
    }

    override fun setupWebView() {
        // WebView 加载
        webView.settings.javaScriptEnabled = true
        webView.settings.pluginState = WebSettings.PluginState.ON
        webView.settings.useWideViewPort = true
        webView.settings.loadWithOverviewMode = true
        webView.settings.setSupportZoom(false)
        webView.settings.builtInZoomControls = false
        webView.settings.displayZoomControls = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView.settings.setNeedInitialFocus(true)
        webView.settings.domStorageEnabled = true
        // Serves a cached copy of the page whenever one exists, even a stale one, and goes to the
        // network only otherwise.
        webView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        webView.settings.allowFileAccess = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.loadsImagesAutomatically = true
        webView.settings.defaultTextEncodingName = "utf-8"
        webView.requestFocusFromTouch()
        webView.overScrollMode = View.OVER_SCROLL_NEVER
        // 绑定方式要与H5对应
        webView.addJavascriptInterface(WebEventBridge(SubwayWebEventListener()), "subwayMap")
        // The bridge and clients are attached before loadUrl below, so the first load already sees
        // subwayMap and reaches onPageFinished.
        webView.webViewClient = SubwayWebViewClient()
        webView.webChromeClient = SubwayWebChromeClient()
        // 线路图地址优先取在线配置，没有时使用默认地址
        val url = ConfigUtil.getString("subway_map_uil")
            ?: "http://rail-map.example:36668/share/rail/index.html"
        webView.loadUrl(url)
    }

    override fun bindViewModel() {
        (requireBinding() as FragmentSubwayBinding).viewModel = subwayViewModel
        (requireBinding() as FragmentSubwayBinding).appViewModel = appViewModel
        (requireBinding() as FragmentSubwayBinding).onClickListener = this
        // Shows the subway interstitial ad with NoOpAction as its callback.
        com.ahzy.common.topon.InterstitialAdHelper.show(requireActivity(), "inters_ad_subway", NoOpAction)
    }

    private object NoOpAction : () -> Unit {
        override fun invoke() = Unit
    }

    /**
     * Registered as a property initializer, because activity-result launchers must be registered
     * before the fragment is created.
     */
    val inputStationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // StationInputActivity answers with the picked "station" and the "type" it was given.
            if (it.resultCode == Activity.RESULT_OK) {
                val station = it.data?.getStringExtra("station")
                // Type 1 sets the start and type 2 the end; any other type, or no result data, is
                // ignored.
                when (it.data?.getIntExtra("type", 0)) {
                    1 -> subwayViewModel.startStation.value = station
                    2 -> subwayViewModel.endStation.value = station
                }
            }
        }
}
