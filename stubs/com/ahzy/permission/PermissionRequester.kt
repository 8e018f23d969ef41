// Stand-in for the app maker's framework (com.ahzy.permission), not available: requests runtime permissions through the
// activity's result registry and routes the answer.
package com.ahzy.permission

import android.content.pm.PackageManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.rainy.dialog.DialogBuilder
import java.util.concurrent.atomic.AtomicInteger

object PermissionRequester {

    /** The rationale dialog shown while a request is pending; closed when the answer comes. */
    @JvmStatic
    var rationaleDialog: DialogBuilder? = null

    private val nextKey = AtomicInteger()

    /**
     * All granted: [onGranted] at once. Else asks; all granted: [onGranted]; a denial with no rationale to show (never ask
     * again): [onDenied] unless [onNeverAskAgain] returns true (handled); other denials: [onDenied].
     */
    @JvmStatic
    fun request(
        activity: FragmentActivity,
        permissions: List<String>,
        onDenied: () -> Unit,
        onNeverAskAgain: () -> Boolean,
        onGranted: () -> Unit,
    ) {
        if (permissions.all { ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
            return
        }
        var launcher: ActivityResultLauncher<Array<String>>? = null
        launcher = activity.activityResultRegistry.register(
            "com.ahzy.permission#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            rationaleDialog?.dismiss()
            rationaleDialog = null
            val denied = permissions.filter { result[it] != true }
            when {
                denied.isEmpty() -> onGranted()
                denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } ->
                    if (!onNeverAskAgain()) onDenied()
                else -> onDenied()
            }
        }
        launcher.launch(permissions.toTypedArray())
    }
}
