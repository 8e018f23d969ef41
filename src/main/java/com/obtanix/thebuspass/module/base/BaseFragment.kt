/*
 * Inflates each page's binding in onCreateView, then hands off to the subclass hooks in
 * onViewCreated. The layout comes from layoutIdOf for this fragment, and the binding is held
 * privately. requireBinding throws IllegalStateException before onCreateView has run.
 */
package com.obtanix.thebuspass.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.BaseViewModel

/**
 * Data-binding page whose layout is found by class name: SubwayFragment shows fragment_subway.
 * The view models go into the binding first, the web view is set up before any LiveData is
 * observed, and onReady runs last.
 */
abstract class BaseFragment : Fragment() {

    private var binding: ViewDataBinding? = null

    abstract val viewModel: BaseViewModel

    fun requireViewModel(): BaseViewModel = viewModel

    fun requireBinding(): ViewDataBinding = checkNotNull(binding) { "binding is not created yet" }

    open fun bindViewModel() {}

    open fun setupWebView() {}

    open fun observeLiveData() {}

    open fun requestLocationPermission() {}

    open fun onReady() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, layoutIdOf(this), container, false)
        return requireBinding().root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This uses the view's lifecycle rather than the fragment's, so LiveData in the layout
        // stops updating when the view is torn down.
        requireBinding().lifecycleOwner = viewLifecycleOwner
        bindViewModel()
        setupWebView()
        observeLiveData()
        requestLocationPermission()
        onReady()
    }
}
