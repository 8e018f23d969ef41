// Stand-in for the app maker's framework (com.ahzy.permission), not available: the text explaining a permission request.
package com.ahzy.permission

import androidx.fragment.app.Fragment

class PermissionRationale(val fragment: Fragment, val text: String)
