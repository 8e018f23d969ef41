/*
 * After a one-second pause, turns real-time bus reports into distance and time estimates for the
 * line map screen. It finds the last type-2 entry in the fragment's view model items and flags the
 * item at each bus's position through busStatus. It keeps only buses whose stop count to that
 * entry is zero or more. The results are published in one assignment to realTimeBuses.
 */
package com.obtanix.thebuspass.module.bus

import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.obtanix.thebuspass.data.bean.BusesRealTime
import com.obtanix.thebuspass.data.bean.BusesRes
import kotlin.math.absoluteValue
import kotlin.random.Random
import kotlinx.coroutines.delay

/**
 * 车车实时
 */
class BusRealTimeLoader(
    private val fragment: LineMapListFragment,
    private val busesRes: List<BusesRes>
) {

    suspend fun run() {
        delay(1_000L)

        val realTimeList = arrayListOf<BusesRealTime>()
        val lineMaps = fragment.viewModel.items
        // Stays -1 if no item has type 2, and then only buses with dis_stat 0 can be kept below.
        var startIndex = -1
        for (index in lineMaps.indices.reversed()) {
            val element = lineMaps[index]
            if (element.type == 2) {
                startIndex = index
                break
            }
        }

        busesRes.forEach { busRealTimeStat ->
            val disStat = busRealTimeStat.dis_stat!!
            // The dis_stat values 0 and 1 mark no item; a value of n, of either sign, marks item
            // n-2.
            if (disStat.absoluteValue != 0 && disStat.absoluteValue != 1) {
                fragment.viewModel.items[disStat.absoluteValue - 2].busStatus.value =
                    true
            }

            // Example: startIndex 5 and dis_stat 3 give 5+1-3 = 3 stops, so minutes is the sum of
            // three random values from 2 to 4.
            val stopsToGo = startIndex + 1 - disStat.absoluteValue
            val absIndex = stopsToGo.absoluteValue
            var minutes = 0
            for (i in 0 until absIndex) {
                minutes += Random.nextInt(
                    from = 2,
                    until = 5
                )
            }

            if (stopsToGo >= 0) {
                val distance = AMapUtils.calculateLineDistance(
                    LatLng(
                        fragment.appViewModel.userLocation.value!!.latitude,
                        fragment.appViewModel.userLocation.value!!.longitude
                    ),
                    LatLng(
                        busRealTimeStat.lating!!.toDouble(),
                        busRealTimeStat.longing!!.toDouble()
                    )
                )

                // 按距离选择单位：米、公里、万公里
                val units = listOf("米", "公里", "万公里")
                val thresholds = listOf(1000.0, 1E6)
                var distanceText: String? = null
                // Example: 2500 m fails the 1000 threshold and passes 1E6, giving "2.50公里";
                // distances of 1E6 m or more fall through to the fallback in 万公里.
                for ((index, threshold) in thresholds.withIndex()) {
                    val d = distance.toDouble()
                    if (d < threshold) {
                        distanceText = when (index) {
                            0 -> ("%.2f" + units[0]).format(distance)
                            1 -> ("%.2f" + units[1]).format(d / 1000.0)
                            else -> ("%.2f" + units[2]).format(d / 1E7)
                        }
                        break
                    }
                }

                BusesRealTime(
                    busRealTimeStat.lating,
                    busRealTimeStat.longing,
                    distanceText ?: ("%.2f" + units[2]).format(distance / 1E7),
                    stopsToGo,
                    minutes
                ).also {
                    realTimeList.add(it)
                }
            }
        }
        fragment.viewModel.realTimeBuses.value = realTimeList
    }
}
