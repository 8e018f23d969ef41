// Stand-in for the app maker's framework (com.ahzy.permission), not available: the actions of a permission request.
package com.ahzy.permission

import androidx.fragment.app.Fragment

class PermissionCallback(
    val onDenied: () -> Unit,
    val fragment: Fragment,
    val onGranted: () -> Unit,
    val onNeverAskAgain: (() -> Boolean)?,
)
