// Stand-in for the app maker's dialog module (com.rainy.dialog), not available: a plain dialog showing a permission
// rationale.
package com.rainy.dialog

import android.app.AlertDialog
import androidx.fragment.app.Fragment
import com.ahzy.permission.PermissionRationale

class DialogBuilder private constructor(private val rationale: PermissionRationale) {

    private var dialog: AlertDialog? = null

    fun show(fragment: Fragment) {
        dialog = AlertDialog.Builder(fragment.requireContext()).setMessage(rationale.text).show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    companion object {
        @JvmStatic
        fun build(rationale: PermissionRationale): DialogBuilder = DialogBuilder(rationale)
    }
}
