/*
 * Adapter for the station picker: each row inflates item_station and shows one station name
 * through the binding's item variable. StationInputActivity replaces its data with setList.
 */
package com.obtanix.thebuspass.module.subway

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.databinding.ItemStationBinding

/**
 * Binds each station name to item_station; a holder without data binding is left unbound.
 */
class StationAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemStationBinding>>(R.layout.item_station) {
    override fun convert(holder: BaseDataBindingHolder<ItemStationBinding>, item: String) {
        holder.dataBinding?.setItem(item)
    }
}
