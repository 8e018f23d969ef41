// Stand-in for the app maker's framework (com.ahzy.base.arch.list), not available: the data-binding list adapter.
package com.ahzy.base.arch.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.ahzy.base.arch.list.ListHelper

abstract class CommonAdapter<T : Any>(
    val itemVariableId: Int,
    val listenerVariableId: Int = 12,
    p2: Int = 0,
    p3: Int = 0,
    p4: Int = 0,
    differItemCallback: DiffUtil.ItemCallback<T> = ListHelper.getSimpleItemCallback(),
    val itemClickListener: h.f? = null,
    val itemChildClickListener: adapter.OnItemChildClickListener<T>? = null,
    moreTypeEquals: Any? = null,
    p9: Any? = null,
) : ListAdapter<T, BaseViewHolder<ViewDataBinding>>(differItemCallback) {

    abstract val layoutId: Int

    /** The page owning the list; rows observe their LiveData with it. */
    private var lifecycleOwner: LifecycleOwner? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        lifecycleOwner = ViewTreeLifecycleOwner.get(parent)
        return BaseViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val item = getItem(position)
        val itemView = holder.itemView
        holder.binding.setVariable(itemVariableId, item)
        if (listenerVariableId != 0) {
            holder.binding.setVariable(listenerVariableId, View.OnClickListener { v ->
                itemChildClickListener?.onItemChildClick(itemView, v, item, holder.bindingAdapterPosition)
            })
        }
        // Set after the variables: a started owner makes the binding run at once.
        holder.binding.lifecycleOwner = lifecycleOwner
        itemView.setOnClickListener { v ->
            if (itemClickListener != null) {
                itemClickListener.a(itemView, v, item, holder.bindingAdapterPosition)
            } else {
                itemChildClickListener?.onItemChildClick(itemView, v, item, holder.bindingAdapterPosition)
            }
        }
        holder.binding.executePendingBindings()
    }
}
