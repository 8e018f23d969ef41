// Stand-in for the app maker's framework (com.ahzy.base.arch), not available: the base activity.
package com.ahzy.base.arch

import androidx.appcompat.app.AppCompatActivity

open class BaseActivity : AppCompatActivity()
