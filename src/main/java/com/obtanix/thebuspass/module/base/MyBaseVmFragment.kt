/*
 * Base for pages that inflate their layout, found by class name, into an untyped ViewDataBinding
 * and supply a view model through createViewModel. A subclass casts mViewBinding to its generated
 * binding class. goBack goes through the activity's back dispatcher, so any registered back
 * callbacks still run.
 */
package com.obtanix.thebuspass.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.ahzy.base.arch.BaseFragment
import com.ahzy.base.arch.BaseViewModel

/**
 * Inflates the page layout named after the class (see layoutIdOf) into mViewBinding; initView runs
 * at the end of onViewCreated.
 */
abstract class MyBaseVmFragment : BaseFragment() {

    protected lateinit var mViewBinding: ViewDataBinding

    abstract fun createViewModel(): BaseViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = DataBindingUtil.inflate(inflater, layoutIdOf(this), container, false)
        return mViewBinding.root
    }

    fun goBack() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }
}
