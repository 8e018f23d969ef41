// Stand-in for the app maker's framework (com.ahzy.common.module.main), not available: the main (tab) activity base, showing
// layout fragment_tab_home through data binding.
package com.ahzy.common.module.main

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseViewModel

abstract class AhzyMainActivity : AppCompatActivity() {

    private lateinit var binding: ViewDataBinding

    abstract fun q(): BaseViewModel

    open fun o(savedInstanceState: Bundle?) {}

    @Suppress("UNCHECKED_CAST")
    fun <T : ViewDataBinding> l(): T = binding as T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, resources.getIdentifier("fragment_tab_home", "layout", packageName))
        o(savedInstanceState)
    }
}
