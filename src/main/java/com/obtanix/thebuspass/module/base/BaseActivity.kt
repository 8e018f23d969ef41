/*
 * Builds each screen's content view and binding in onCreate, then passes control to the subclass
 * hooks. The layout id is looked up by name at run time. The binding is kept privately, and
 * requireBinding throws IllegalStateException until onCreate has set it.
 */
package com.obtanix.thebuspass.module.base

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseViewModel

/**
 * Data-binding screen whose layout is found by class name: CitySelectActivity shows
 * activity_city_select. onCreate runs the hooks in a fixed order, item clicks last, so they are
 * set before the first layout pass.
 */
abstract class BaseActivity : com.ahzy.base.arch.BaseActivity() {

    private var binding: ViewDataBinding? = null

    abstract fun getViewModel(): BaseViewModel

    fun requireViewModel(): BaseViewModel = getViewModel()

    fun requireBinding(): ViewDataBinding = checkNotNull(binding) { "binding is not created yet" }

    fun viewBinding(): ViewDataBinding? = binding

    open fun initBinding() {}

    open fun initAdapters() {}

    open fun observeData() {}

    open fun initData() {}

    open fun bindItemClicks() {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // removeSuffix leaves the name whole if it does not end in Activity.
        val name = "activity_" + snakeCase(javaClass.simpleName.removeSuffix("Activity"))
        // getIdentifier returns 0 when no layout has this name.
        binding = DataBindingUtil.setContentView(this, resources.getIdentifier(name, "layout", packageName))
        requireBinding().lifecycleOwner = this
        initBinding()
        initAdapters()
        observeData()
        initData()
        bindItemClicks()
    }
}
