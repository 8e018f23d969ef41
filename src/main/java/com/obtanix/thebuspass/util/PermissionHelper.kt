/*
 * Thin wrapper over PermissionRequester whose never-ask-again handler always returns false;
 * checkPermissions makes exactly the same call as request.
 */
package com.obtanix.thebuspass.util

import androidx.fragment.app.FragmentActivity
import com.ahzy.permission.PermissionRequester

/**
 * Runs the granted branch at once when every permission is already held, otherwise asks for them;
 * any denial, "never ask again" included, runs onDenied.
 */
object PermissionHelper {
    fun request(activity: FragmentActivity, permissions: List<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
        // The handlers are passed in the requester's order: denied, never-ask-again, granted.
        PermissionRequester.request(activity, permissions, onDenied, { false }, onGranted)
    }

    fun checkPermissions(activity: FragmentActivity, permissions: List<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
        request(activity, permissions, onGranted, onDenied)
    }
}
