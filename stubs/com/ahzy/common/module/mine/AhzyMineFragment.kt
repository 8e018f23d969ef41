// Stand-in for the app maker's framework (com.ahzy.common.module.mine), not available: the "mine" page base. The layout is
// picked by class name (XxxFragment -> fragment_xxx, snake case) and inflated through data binding.
package com.ahzy.common.module.mine

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.ahzy.base.arch.BaseViewModel

abstract class AhzyMineFragment : Fragment() {

    protected lateinit var mViewBinding: ViewDataBinding

    abstract fun createViewModel(): BaseViewModel

    abstract fun createTitleView(): TextView

    open fun initView(view: View, savedInstanceState: Bundle?) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val name = "fragment_" + javaClass.simpleName.removeSuffix("Fragment")
            .replace(Regex("([a-z0-9])([A-Z])"), "$1_$2").lowercase()
        val layoutId = resources.getIdentifier(name, "layout", requireContext().packageName)
        mViewBinding = DataBindingUtil.inflate(inflater, layoutId, container, false)
        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view, savedInstanceState)
    }

    fun onClickPrivacyList(view: View) {
        AlertDialog.Builder(requireContext())
            .setItems(arrayOf("隐私政策", "用户协议"), null)
            .show()
    }
}
