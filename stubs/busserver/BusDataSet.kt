// Stand-in data for the outside services that cannot be had (the bus data server behind MyApi,
// AMap POI search and AMap live weather): one small local data set of cities, stops and lines,
// read by BusDataServer and the com.amap.api.services stand-ins.
package busserver

import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

object BusDataSet {

    class Weather(
        val weather: String,
        val temperature: String,
        val humidity: String,
        val windDirection: String,
        val windPower: String,
        val reportTime: String,
    )

    class City(val city: String, val cityid: String, val lat: Double, val lng: Double, val weather: Weather)

    class Stop(val name: String, val cityid: String, val lat: Double, val lng: Double)

    /** A line as listed (forward direction); its direction ids are `<cityid>-<number>-0` and `-1` (reversed). */
    class Line(
        val cityid: String,
        val name: String,
        val firTime: String,
        val endTime: String,
        val busMoney: String,
        val stops: List<Stop>,
    ) {
        private val number = name.removeSuffix("路")
        val forwardId = "$cityid-$number-0"
        val reverseId = "$cityid-$number-1"

        fun stopsOf(id: String): List<Stop> = if (id == forwardId) stops else stops.reversed()
        fun otherId(id: String): String = if (id == forwardId) reverseId else forwardId
    }

    val cities = listOf(
        City("北京市", "110100", 39.9087, 116.3975, Weather("晴", "26", "35", "西北", "≤3", "2024-05-20 10:00:00")),
        City("上海市", "310100", 31.2304, 121.4737, Weather("小雨", "21", "88", "东南", "4", "2024-05-20 10:00:00")),
        City("广州市", "440100", 23.1291, 113.2644, Weather("多云", "30", "76", "南", "≤3", "2024-05-20 10:00:00")),
        City("深圳市", "440300", 22.5431, 114.0579, Weather("阴", "28", "80", "东", "5", "2024-05-20 10:00:00")),
    )

    private val west = Stop("西站", "110100", 39.9087, 116.3905)
    private val centre = Stop("中心站", "110100", 39.9087, 116.3975)
    private val east = Stop("东站", "110100", 39.9087, 116.4045)
    private val north = Stop("北站", "110100", 39.9147, 116.3975)
    private val south = Stop("南站", "110100", 39.9027, 116.3975)
    private val farNorth = Stop("北郊站", "110100", 39.9357, 116.3975)

    val stops = listOf(west, centre, east, north, south, farNorth)

    val lines = listOf(
        Line("110100", "1路", "05:00", "23:00", "2", listOf(west, centre, east)),
        Line("110100", "52路", "05:30", "22:30", "2", listOf(north, centre, south)),
    )

    /** The city named `name`, written with or without 市. */
    fun cityNamed(name: String): City? = cities.firstOrNull { it.city == name || it.city.removeSuffix("市") == name }

    fun lineOf(cityid: String, name: String): Line? = lines.firstOrNull { it.cityid == cityid && it.name == name }

    fun lineWithId(id: String): Line? = lines.firstOrNull { it.forwardId == id || it.reverseId == id }

    /** Names of the lines through `stop`, joined by ';'. */
    fun linesThrough(stop: Stop): String = lines.filter { stop in it.stops }.joinToString(";") { it.name }

    /** Great-circle distance in metres. */
    fun distance(lat1: Double, lng1: Double, lat2: Double, lng2: Double): Double {
        val dLat = Math.toRadians(lat2 - lat1)
        val dLng = Math.toRadians(lng2 - lng1)
        val a = sin(dLat / 2).pow(2) + cos(Math.toRadians(lat1)) * cos(Math.toRadians(lat2)) * sin(dLng / 2).pow(2)
        return 2 * 6371000.0 * asin(sqrt(a))
    }
}
