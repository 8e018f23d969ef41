// Stand-in for the app maker's framework (com.ahzy.base.arch), not available: the base fragment.
package com.ahzy.base.arch

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment

open class BaseFragment : Fragment() {

    open val topBar: TopBar? = null

    open fun h(): Boolean = true

    open fun onClickBack() {
        requireActivity().onBackPressed()
    }

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }
}
