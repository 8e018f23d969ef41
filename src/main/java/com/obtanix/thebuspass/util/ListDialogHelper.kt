/*
 * Shows a single-choice dialog that is used once. Rows are bound from DialogBean through
 * item_dialog, and a tap updates the beans' selectStatus, calls onPick and closes the dialog. Each
 * call to show builds a new binding, adapter and Dialog.
 */
package com.obtanix.thebuspass.util

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.R
import com.obtanix.thebuspass.data.bean.DialogBean
import com.obtanix.thebuspass.databinding.DialogListLayoutBinding

/**
 * A dialog listing titles; tapping a row selects it, reports its position and closes the dialog.
 */
class ListDialogHelper {

    companion object {
        val lock = Any()
        var instance: ListDialogHelper? = null
    }

    fun show(activity: FragmentActivity, list: List<DialogBean>, onPick: (Int) -> Unit) {
        val binding = DialogListLayoutBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        val adapter = object : CommonAdapter<DialogBean>(BR.viewModel, itemClickListener = object : h.f {
            override fun a(itemView: View, view: View, item: Any?, position: Int) {
                // Marks the tapped bean and clears all the others, changing the beans in place, so
                // the same list keeps exactly one selection if it is shown again.
                list.forEachIndexed { index, bean -> bean.selectStatus.set(index == position) }
                onPick(position)
                dialog.dismiss()
            }
        }) {
            override val layoutId: Int get() = R.layout.item_dialog
        }
        adapter.submitList(list)
        binding.recyclerView.adapter = adapter
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
