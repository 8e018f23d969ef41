/*
 * Binds each CityEntity into an item_hot_city data-binding row for the hot-city list; convert only
 * hands the item to the binding, so the layout decides what appears.
 */
package com.obtanix.thebuspass.module.subway

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.data.bean.CityEntity
import com.obtanix.thebuspass.databinding.ItemHotCityBinding

class HotCityAdapter : BaseQuickAdapter<CityEntity, BaseDataBindingHolder<ItemHotCityBinding>>(R.layout.item_hot_city) {
    override fun convert(holder: BaseDataBindingHolder<ItemHotCityBinding>, item: CityEntity) {
        holder.dataBinding?.setItem(item)
    }


}
