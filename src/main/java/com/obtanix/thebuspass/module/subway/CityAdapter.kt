/*
 * Row adapter for the city list: BaseQuickAdapter inflates item_city for each row, and convert
 * puts that row's CityEntity into the binding's item variable.
 */
package com.obtanix.thebuspass.module.subway

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.data.bean.CityEntity
import com.obtanix.thebuspass.databinding.ItemCityBinding

/**
 * Binds each CityEntity of the full list to item_city; a holder without data binding is left unbound.
 */
class CityAdapter : BaseQuickAdapter<CityEntity, BaseDataBindingHolder<ItemCityBinding>>(R.layout.item_city) {
    override fun convert(holder: BaseDataBindingHolder<ItemCityBinding>, item: CityEntity) {
        // Rows are rebound as the list scrolls, so convert only sets the item and keeps no state
        // of its own.
        holder.dataBinding?.setItem(item)
    }
}
