// Stand-in for the bus data server that MyApi calls (POST /z_busapi/BusApi.php), which cannot be had:
// a small local HTTP server (JDK com.sun.net.httpserver) that computes each answer from the request
// over BusDataSet. Any keySecret is accepted (the real secret is not in the code).
// Run alone: java -cp <classes>:<kotlin-stdlib.jar> busserver.BusDataServer [port]  (default port 8090)
package busserver

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.math.roundToInt

class BusDataServer(private val port: Int = 0) {

    /** One received request: method, decoded query parameters and body length in bytes. */
    class Request(val method: String, val params: Map<String, String>, val bodyLength: Int)

    val requests: MutableList<Request> = CopyOnWriteArrayList()

    private var server: HttpServer? = null

    /** Starts on 127.0.0.1 and returns the port. */
    fun start(): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
        s.createContext("/z_busapi/BusApi.php") { handle(it) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun handle(exchange: HttpExchange) {
        val bodyLength = exchange.requestBody.readBytes().size
        val params = LinkedHashMap<String, String>()
        exchange.requestURI.rawQuery?.split("&")?.filter { it.isNotEmpty() }?.forEach {
            val i = it.indexOf('=')
            val key = if (i < 0) it else it.substring(0, i)
            val value = if (i < 0) "" else it.substring(i + 1)
            params[URLDecoder.decode(key, "UTF-8")] = URLDecoder.decode(value, "UTF-8")
        }
        requests.add(Request(exchange.requestMethod, params, bodyLength))

        val list = when (params["optype"]) {
            "city" -> cityList()
            "luxian" -> lineList(params["cityid"].orEmpty(), params["keywords"].orEmpty())
            "rtbus" -> busPosition(params["bus_linestrid"].orEmpty())
            else -> null
        }
        val answer = if (list != null) {
            mapOf("error_code" to "0", "return_code" to "ok", "returl_list" to list)
        } else {
            mapOf("error_code" to "1", "return_code" to "fail", "returl_list" to null)
        }
        val bytes = toJson(answer).toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun cityList(): List<Any?> = BusDataSet.cities.map { mapOf("city" to it.city, "cityid" to it.cityid) }

    private fun lineList(cityid: String, keywords: String): List<Any?>? {
        val line = BusDataSet.lineOf(cityid, keywords) ?: return null
        return listOf(line.forwardId, line.reverseId).map { id ->
            val stops = line.stopsOf(id)
            mapOf(
                "bus_linestrid" to id,
                "bus_linenum" to line.name,
                "bus_staname" to line.name,
                "bus_stastan" to stops.first().name,
                "bus_endstan" to stops.last().name,
            )
        }
    }

    private fun busPosition(id: String): Map<String, Any?>? {
        val line = BusDataSet.lineWithId(id) ?: return null
        val stops = line.stopsOf(id)
        val lineinfo = mapOf(
            "bus_staname" to line.name,
            "fir_time" to line.firTime,
            "end_time" to line.endTime,
            "sta_sta" to stops.first().name,
            "end_sta" to stops.last().name,
            "bus_money" to line.busMoney,
            "other_lineid" to line.otherId(id),
        )
        val stations = stops.mapIndexed { i, stop ->
            mapOf("bus_staname" to stop.name, "sid" to (i + 1).toString(), "lng_lat" to "${coordinate(stop.lng)};${coordinate(stop.lat)}")
        }
        // A bus at every third stop from the first.
        val buses = stops.indices.filter { it % 3 == 0 }.map { i ->
            val stop = stops[i]
            val next = stops.getOrNull(i + 1)
            val distance = if (next == null) 0 else BusDataSet.distance(stop.lat, stop.lng, next.lat, next.lng).roundToInt()
            mapOf(
                "dis_stat" to i + 2,
                "distance" to distance.toString(),
                "lating" to coordinate(stop.lat),
                "longing" to coordinate(stop.lng),
            )
        }
        return mapOf("lineinfo" to lineinfo, "stations" to stations, "buses" to buses)
    }

    private fun coordinate(value: Double) = String.format(Locale.US, "%.4f", value)

    private fun toJson(value: Any?): String = when (value) {
        null -> "null"
        is String -> buildString {
            append('"')
            value.forEach { c ->
                when {
                    c == '"' -> append("\\\"")
                    c == '\\' -> append("\\\\")
                    c < ' ' -> append(String.format("\\u%04x", c.code))
                    else -> append(c)
                }
            }
            append('"')
        }
        is Map<*, *> -> value.entries.joinToString(",", "{", "}") { toJson(it.key.toString()) + ":" + toJson(it.value) }
        is List<*> -> value.joinToString(",", "[", "]") { toJson(it) }
        else -> value.toString()
    }

    companion object {
        /** Starts the server alone on the given port (default 8090) and prints its base URL. */
        @JvmStatic
        fun main(args: Array<String>) {
            val port = BusDataServer(args.firstOrNull()?.toInt() ?: 8090).start()
            println("http://127.0.0.1:$port/")
        }
    }
}
