package com.obtanix.thebuspass.module.code

import com.obtanix.thebuspass.data.bean.DialogBean

/**
 * 城市选择回调
 *
 * 处理用户在城市选择弹窗中选择城市后的回调事件。
 *
 * @param list 城市列表数据
 * @param fragment CodeFragment 实例
 */
class CityPickCallback(
    val list: MutableList<DialogBean>,
    val fragment: CodeFragment
): Function1<Int, Unit> {
    /**
     * 处理城市选择事件
     *
     * @param position 选中城市的索引
     */
    override fun invoke(position: Int) {
        // position is a dialog position; an index outside the list throws IndexOutOfBoundsException.
        fragment.getBinding().tvCity.text = list[position].title
    }
}
