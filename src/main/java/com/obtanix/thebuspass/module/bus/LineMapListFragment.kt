/*
 * Shows a bus line on an AMap map next to a horizontal list of line items and a horizontal strip
 * of real-time bus rows. initView binds the layout, creates the MapView, sets up the map controls
 * and then observes the view model. Station updates draw markers, a connecting polyline and
 * station names. Bus updates add vehicle markers and start a real-time loader, and real-time rows
 * feed the strip's adapter. The sliding panel stays closed until bus data arrives, and each user
 * location from the shared app view model moves the camera.
 */
package com.obtanix.thebuspass.module.bus

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.core.b
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.createPageAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.ahzy.base.util.IntentBuilder
import com.amap.api.maps.AMap
import com.amap.api.maps.CameraUpdateFactory
import com.amap.api.maps.model.BitmapDescriptorFactory
import com.amap.api.maps.model.LatLng
import com.amap.api.maps.model.MarkerOptions
import com.amap.api.maps.model.MyLocationStyle
import com.amap.api.maps.model.PolylineOptions
import com.amap.api.maps.model.TextOptions
import com.obtanix.thebuspass.AppViewModel
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.MyApplication
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.data.bean.BusLineBean
import com.obtanix.thebuspass.data.bean.BusesRealTime
import com.obtanix.thebuspass.data.bean.LineMapBean
import com.obtanix.thebuspass.databinding.LineMapFragmentListBinding
import com.obtanix.thebuspass.module.base.MYBaseListFragment
import com.obtanix.thebuspass.module.subway.Location
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * List fragment whose rows are LineMapBean items, with a map and real-time strip built around the
 * list.
 */
class LineMapListFragment : MYBaseListFragment<LineMapListViewModel, LineMapBean>() {

    /**
     * The fragment arguments are passed as the Koin parameter, so the view model is created from
     * the extras that start() puts in.
     */
    override val viewModel: LineMapListViewModel by viewModel { parametersOf(arguments) }
    /**
     * Lazy, so it needs the binding to exist; its first use in initView comes after
     * mapView.onCreate.
     */
    val map: AMap by lazy { getBinding<LineMapFragmentListBinding>().mapView.map }
    private val pageAdapter = createPageAdapter<LineMapBean>(R.layout.item_line_map_bean)

    /**
     * Pull-to-refresh is off and loadMoreType is NONE, so the list is filled only through the
     * explicit loadData calls in initView.
     */
    override fun isPullToRefreshEnabled(): Boolean = false

    override fun onItemClick(itemView: View, view: View, t: LineMapBean, position: Int) {
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        getBinding<LineMapFragmentListBinding>().lifecycleOwner = viewLifecycleOwner
        getBinding<LineMapFragmentListBinding>().page = this
        getBinding<LineMapFragmentListBinding>().viewModel = viewModel
        // This first load runs before bus data arrives; the busDataResult observer loads again.
        viewModel.loadData()
        topBar?.m("")
        // The MapView must get onCreate before the map is used, and the matching onResume, onPause
        // and onDestroy calls below follow the fragment's own lifecycle.
        getBinding<LineMapFragmentListBinding>().mapView.onCreate(savedInstanceState)
        val uiSettings = map.uiSettings
        uiSettings?.isRotateGesturesEnabled = false
        uiSettings?.zoomPosition = 2
        uiSettings?.isMyLocationButtonEnabled = false
        uiSettings?.isCompassEnabled = false
        uiSettings?.isScaleControlsEnabled = false
        uiSettings?.isZoomControlsEnabled = false
        getBinding<LineMapFragmentListBinding>().mapView.map.uiSettings.setLogoPosition(0)
        getBinding<LineMapFragmentListBinding>().mapView.map.uiSettings.setLogoBottomMargin(1200)
        // The map's content approval number is shown through the view model's status text.
        viewModel.statusText.value= map.mapContentApprovalNumber

        // Observed with the fragment itself as owner, so the camera re-centres on every location
        // emission.
        appViewModel.userLocation.observe(this) { showUserLocation(it) }


        // The panel starts closed and opens only once busDataResult emits after loadBusData.
        getBinding<LineMapFragmentListBinding>().slide.close()
        viewModel.loadBusData()

        viewModel.busDataResult.observe(viewLifecycleOwner) {
            viewModel.isRefreshing.setValue(true)
            getBinding<LineMapFragmentListBinding>().slide.open()
            viewModel.loadData()
        }
        // mapItems is cleared first so the polyline spans only the current station list and not
        // points from an earlier emission.
        viewModel.stations.observe(viewLifecycleOwner) { stations ->
            viewModel.mapItems.clear()

            // 绘制站点标记、线路和站名
            stations?.mapIndexed { index, station ->
                val lng = station.lng_lat?.split(";")?.get(0)
                // lng_lat holds longitude first and latitude second, separated by ';', so
                // "116.4;39.9" becomes LatLng(39.9, 116.4).
                val lat = station.lng_lat?.split(";")?.get(1)
                val location = LatLng(
                    lat!!.toDouble(),
                    lng!!.toDouble()
                )
                viewModel.mapItems.add(location)
                // The marker title is the station's position in the list, starting at 0.
                val markerOptions = MarkerOptions().position(location).title(index.toString())
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.icon_station))
                // Each pass builds a polyline from every station collected so far, so the last one
                // drawn covers the whole route.
                val options = PolylineOptions()
                options.addAll(viewModel.mapItems)
                options.width(10f)
                options.color(Color.parseColor("#00C498"))
                val textOptions =
                    TextOptions().position(location).text(station.bus_staname).zIndex(2f)
                        .visible(true)
                map?.addMarker(markerOptions)

                map.addPolyline(options)
                map.addText(textOptions)
            }
        }
        getBinding<LineMapFragmentListBinding>().realTimeRecyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
        val busRealTimeAdapter = object  :
            CommonAdapter<BusesRealTime>(BR.viewModel,differItemCallback = ListHelper.getSimpleItemCallback(),moreTypeEquals = b() ) {

            override val layoutId: Int
                get() = R.layout.item_bus_real_time_bean
        }
        getBinding<LineMapFragmentListBinding>().realTimeRecyclerView.adapter = busRealTimeAdapter
        viewModel.buses.observe(viewLifecycleOwner) { buses ->
            if (!buses.isNullOrEmpty()){
                // 在地图上标出每辆车的位置
                buses.map { res ->
                    val markerOptions = MarkerOptions()
                    // Unlike stations, bus coordinates arrive as separate latitude and longitude
                    // fields, already in LatLng order.
                    val location = LatLng( res.lating!!.toDouble(), res.longing!!.toDouble())
                    markerOptions.position(location)
                        .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_bus))
                    map?.addMarker(markerOptions)
                }
                // The real-time loader starts only when this emission has at least one bus, and it
                // gets the fragment and that same list.
                viewModel.launch {
                    BusRealTimeLoader(this@LineMapListFragment, buses).run()
                }
            }

        }
        viewModel.realTimeBuses.observe(viewLifecycleOwner) { realTimeBuses ->
            if (realTimeBuses.isNotEmpty()){
                // Empty lists are skipped, so the old rows stay shown.
                busRealTimeAdapter.submitList(realTimeBuses)
            }

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        getBinding<LineMapFragmentListBinding>().mapView.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        getBinding<LineMapFragmentListBinding>().mapView.onPause()
    }

    override fun onResume() {
        super.onResume()
        getBinding<LineMapFragmentListBinding>().mapView.onResume()
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // Matches the real-time strip: one row that scrolls sideways.
        return StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL)
    }

    override val loadMoreType: LoadMoreType get() = LoadMoreType.NONE

    /**
     * Returns the same adapter created for the item_line_map_bean layout, so the base list and
     * this fragment share one instance.
     */
    override val adapter: CommonAdapter<LineMapBean> get() = pageAdapter

    @SuppressLint("NotifyDataSetChanged")
    fun showUserLocation(location: Location) {
        val myLocationStyle = MyLocationStyle()//初始化定位蓝点样式类
        myLocationStyle.interval(1000)//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        // LOCATION_TYPE_SHOW shows the location dot without moving the camera, so the camera is
        // moved by hand below.
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_SHOW)
        myLocationStyle.strokeColor(ContextCompat.getColor(requireContext(),R.color.color_trans))// 设置圆形的边框颜色
        myLocationStyle.myLocationIcon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    this.resources,
                    R.drawable.ic_navigations
                )
            )
        )
        map.myLocationStyle=myLocationStyle

        map.isMyLocationEnabled = true
        map.maxZoomLevel = 20f
        map.minZoomLevel = 3f
        val latLng = LatLng(location.latitude, location.longitude)
        // Zoom 13 lies inside the 3 to 20 range set just above, so it is not clamped.
        val initZoom=13f
        val cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, initZoom)
        map.moveCamera(cameraUpdate)
    }

    /**
     * Lazy, so the shared app view model is fetched on first use in initView even though it is
     * declared after it.
     */
    val appViewModel: AppViewModel by lazy { MyApplication.getInstance().getViewModel() }

    companion object {
        /**
         * Puts the station name, the line bean and the city code into extras under these three
         * keys and opens this fragment through IntentBuilder from the calling list fragment.
         */
        fun start(fragment: MYBaseListFragment<*, *>, stationName: String, busLineBean: BusLineBean, cityCode: String) {
            IntentBuilder(fragment)
                .putExtra("station_name",stationName)
                .putExtra("bus_line_bean",busLineBean)
                .putExtra("city_code",cityCode)
                .startFragment(LineMapListFragment::class.java)
        }
    }
}
