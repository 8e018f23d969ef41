// Stand-in for the app maker's framework (com.ahzy.base.util), not available: builds and starts intents for activities and
// for fragments hosted by FragmentHostActivity.
package com.ahzy.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import java.io.Serializable

class IntentBuilder {

    private val fragment: Fragment?
    private val context: Context?
    private val extras = Bundle()

    var flags: Int = 0

    constructor(fragment: Fragment) {
        this.fragment = fragment
        this.context = null
    }

    constructor(context: Context) {
        this.fragment = null
        this.context = context
    }

    @Suppress("UNCHECKED_CAST")
    fun putExtra(key: String, value: Any?): IntentBuilder {
        when {
            // Tested before Serializable: Kotlin's lists are Serializable, readers ask for an integer list.
            value is List<*> && value.all { it is Int } -> extras.putIntegerArrayList(key, ArrayList(value as List<Int>))
            value is String -> extras.putString(key, value)
            value is Int -> extras.putInt(key, value)
            value is Boolean -> extras.putBoolean(key, value)
            value is Parcelable -> extras.putParcelable(key, value)
            value is List<*> && value.all { it is Parcelable } ->
                extras.putParcelableArrayList(key, ArrayList(value as List<Parcelable>))
            value is Serializable -> extras.putSerializable(key, value)
        }
        return this
    }

    fun startFragment(cls: Class<out Fragment>) {
        val intent = Intent(fragment?.requireContext() ?: context!!, FragmentHostActivity::class.java)
            .addFlags(flags)
            .putExtras(extras)
            .putExtra(FragmentHostActivity.EXTRA_FRAGMENT_CLASS, cls.name)
        if (fragment != null) fragment.startActivity(intent) else context!!.startActivity(intent)
    }

    fun startActivity(cls: Class<out Activity>, options: Bundle?) {
        val intent = Intent(fragment?.requireContext() ?: context!!, cls).addFlags(flags).putExtras(extras)
        if (fragment != null) fragment.startActivity(intent, options) else context!!.startActivity(intent, options)
    }
}
