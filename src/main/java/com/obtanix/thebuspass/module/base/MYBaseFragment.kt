/*
 * Gives a page a data binding inflated from a layout found by its class name. onCreateView looks
 * up the id with layoutIdOf and keeps the binding for getBinding. layoutIdOf removes the Fragment
 * suffix, turns the rest into snake case and searches the app's layout resources for that name.
 */
package com.obtanix.thebuspass.module.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.BaseFragment
import com.ahzy.base.arch.BaseViewModel

/**
 * Inflates fragment_<name> for XxxFragment (e.g. HomeFragment → fragment_home) and keeps its binding.
 */
abstract class MYBaseFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseFragment() {

    /**
     * Set only in onCreateView; calling getBinding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: VB

    abstract fun getViewModel(): VM

    fun getBinding(): VB = binding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, layoutIdOf(this), container, false)
        return binding.root
    }
}

/**
 * Layout of a page by its class name: XxxFragment → fragment_<xxx in snake case>.
 */
internal fun layoutIdOf(fragment: Fragment): Int {
    val name = snakeCase(fragment.javaClass.simpleName.removeSuffix("Fragment"))
    return fragment.resources.getIdentifier("fragment_$name", "layout", fragment.requireContext().packageName)
}

/**
 * Puts _ between a lowercase letter or digit and the capital after it, then lowercases everything:
 * BusLine → bus_line, Home2Page → home2_page, ABTest → abtest.
 */
internal fun snakeCase(name: String): String = name.replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
