/*
 * Loads the city list for CodeInfoFragment and shows it in a pick dialog. It reads
 * assets/city.json as UTF-8 and parses it with Gson into CityList records. It then turns each
 * record into a DialogBean and shows the shared ListDialogHelper. The same items list goes to
 * CityInfoPickCallback, so a picked position maps back to its entry.
 */
package com.obtanix.thebuspass.module.code

import com.google.gson.Gson
import com.obtanix.thebuspass.data.bean.CityList
import com.obtanix.thebuspass.data.bean.DialogBean
import com.obtanix.thebuspass.util.ListDialogHelper
import java.io.IOException
import java.nio.charset.Charset

/**
 * 城市信息加载协程
 *
 * 在 CodeInfoFragment 中加载城市列表并显示选择弹窗。
 */
class CityInfoLoadCoroutine(private val fragment: CodeInfoFragment) {
    /**
     * 加载城市列表
     *
     * 从 assets/city.json 文件中读取城市列表，并在弹窗中显示供用户选择。
     */
    fun load() {
        // On IOException the stack trace is printed and json becomes null, so no dialog is shown.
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

        if (json?.isNotEmpty() == true) {
            // The TypeToken subclass keeps the List<CityList> element type at runtime for Gson.
            val result =
                Gson().fromJson<List<CityList>>(json, CityInfoListTypeToken().type)

            val items = arrayListOf<DialogBean>()
            result.forEach {
                // A null city becomes "", so each parsed record still gets one row and the indices
                // stay aligned.
                items.add(DialogBean(it.city ?: ""))
            }

            // Creating the shared helper under the lock stops two callers from making separate
            // instances.
            val helper = synchronized(ListDialogHelper.lock) {
                if (ListDialogHelper.instance == null) {
                    ListDialogHelper.instance = ListDialogHelper()
                }
                ListDialogHelper.instance
            }
            helper!!.show(fragment.requireActivity(), items, CityInfoPickCallback(items, fragment))
        }
    }
}
