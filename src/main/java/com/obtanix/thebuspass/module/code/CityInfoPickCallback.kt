/*
 * Looks up the picked position in the list shared with the dialog. It shows that title in tvCity,
 * then passes it to showQrCode.
 */
package com.obtanix.thebuspass.module.code

import com.obtanix.thebuspass.data.bean.DialogBean

/**
 * 城市信息选择回调
 *
 * 当用户在弹窗中选择城市后，更新城市显示并把所选城市交给 CodeInfoFragment。
 */
class CityInfoPickCallback(
    val list: MutableList<DialogBean>,
    val fragment: CodeInfoFragment
): Function1<Int, Unit> {
    /**
     * 处理城市选择
     *
     * @param position 选中项的索引
     */
    override fun invoke(position: Int) {
        val cityName = list[position].title
        fragment.getBinding().tvCity.text = cityName
        fragment.showQrCode(cityName)
    }
}
