/*
 * Reads assets/city.json as UTF-8 and parses it into CityList records with CityListTypeToken. It
 * turns them into DialogBean rows and shows the shared ListDialogHelper for CodeFragment. The same
 * list goes to CityPickCallback, which only updates the city label.
 */
package com.obtanix.thebuspass.module.code

import com.google.gson.Gson
import com.obtanix.thebuspass.data.bean.CityList
import com.obtanix.thebuspass.data.bean.DialogBean
import com.obtanix.thebuspass.util.ListDialogHelper
import java.io.IOException
import java.nio.charset.Charset

/**
 * 城市数据加载协程
 *
 * 从 assets/city.json 文件中读取城市列表数据，并显示在城市选择弹窗中。
 */
class CityLoadCoroutine(private val fragment: CodeFragment) {
    /**
     * 加载城市列表数据
     *
     * 从 assets/city.json 文件读取城市信息，解析后显示在选择弹窗中。
     */
    fun load() {
        // Any IOException is printed and leaves json null.
        val json = try {
            val fis = fragment.requireContext().assets.open("city.json")
            val buffer = ByteArray(fis.available())
            fis.read(buffer)
            fis.close()
            String(buffer, Charset.forName("UTF-8"))
        } catch (ex: IOException) {
            ex.printStackTrace()
            null
        }

        // Null or empty text skips parsing, so no dialog opens.
        if (json?.isNotEmpty() == true) {
            val result =
                Gson().fromJson<List<CityList>>(json, CityListTypeToken().type)

            val items = arrayListOf<DialogBean>()
            result.forEach {
                // Mapping a null city to "" keeps one row per record, so dialog positions match
                // list indices.
                items.add(DialogBean(it.city ?: ""))
            }

            val helper = synchronized(ListDialogHelper.lock) {
                if (ListDialogHelper.instance == null) {
                    ListDialogHelper.instance = ListDialogHelper()
                }
                ListDialogHelper.instance
            }
            // The helper is non-null because the block above creates it when missing.
            helper!!.show(fragment.requireActivity(), items, CityPickCallback(items, fragment))
        }
    }
}
