/*
 * Base for pages that show one list through data binding. onCreateView inflates the layout that
 * getConfig picks, and onViewCreated passes the arguments to a MYBaseListViewModel. initView then
 * finds recyclerView and refreshLayoutView by id, observes itemList and loadingText, and loads the
 * rows at once unless isAutoLoadEnabled is off. A subclass supplies viewModel and adapter, and may
 * override the layout manager, the refresh switch and the click hooks.
 */
package com.obtanix.thebuspass.module.base

import adapter.OnItemChildClickListener
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.ahzy.base.arch.BaseFragment
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.arch.PageConfig
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.arch.list.loadmore.LoadMoreType
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.R
import h.f

/**
 * A page with one list: the layout's recyclerView shows the view model's itemList. Row clicks
 * arrive at onItemClick, clicks on a row's listener views at onItemChildClick.
 */
@Suppress("UNCHECKED_CAST")
abstract class MYBaseListFragment<VM : BaseViewModel, T : Any> : BaseFragment(), f, OnItemChildClickListener<T> {

    /**
     * Arguments, loading and rows are wired up only for a MYBaseListViewModel; with any other
     * BaseViewModel the list stays empty.
     */
    abstract val viewModel: VM

    abstract val adapter: CommonAdapter<T>

    open val loadMoreType: LoadMoreType get() = LoadMoreType.NONE

    open val isPagingEnabled: Boolean get() = false

    /**
     * When false, rows appear only after loadData is called some other way, such as a pull to
     * refresh.
     */
    open val isAutoLoadEnabled: Boolean = true

    open fun isPullToRefreshEnabled(): Boolean = true

    open fun createLayoutManager(): RecyclerView.LayoutManager = LinearLayoutManager(requireContext())

    val diffCallback: DiffUtil.ItemCallback<T> = ListHelper.getSimpleItemCallback()

    /**
     * Null until onCreateView. getBinding casts it unchecked to whatever binding type the caller
     * asks for, so a wrong type fails where the result is used, not in getBinding.
     */
    protected var mBinding: ViewDataBinding? = null

    private var loadingDialog: Dialog? = null

    fun <B : ViewDataBinding> getBinding(): B = mBinding as B

    /**
     * The layout follows the class name: XxxListFragment uses xxx_fragment_list, any other
     * XxxFragment uses fragment_xxx; without such a layout, base_fragment_list.
     */
    open fun getConfig(): PageConfig {
        // Examples: BusLineListFragment → BusLineList → bus_line_fragment_list; HomeFragment →
        // Home → fragment_home.
        val name = javaClass.simpleName.removeSuffix("Fragment")
        val layoutName = if (name.endsWith("List")) snakeCase(name.removeSuffix("List")) + "_fragment_list"
        else "fragment_" + snakeCase(name)
        return PageConfig().apply {
            // getIdentifier returns 0 for an unknown name, and takeIf turns that 0 into the
            // fallback layout.
            f = resources.getIdentifier(layoutName, "layout", requireContext().packageName)
                .takeIf { it != 0 } ?: R.layout.base_fragment_list
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Whatever id getConfig stores in f is inflated here, so overriding getConfig replaces the
        // lookup by class name.
        mBinding = DataBindingUtil.inflate(inflater, getConfig().f, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model gets the arguments before any row is read.
        (viewModel as? MYBaseListViewModel<T>)?.onArguments(arguments)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Null when the view model is of another type, and every step that uses it is then
        // skipped.
        val listViewModel = viewModel as? MYBaseListViewModel<T>
        // Both views are optional: a layout without these ids gets no list or no pull-to-refresh,
        // and nothing fails.
        view.findViewById<RecyclerView>(R.id.recyclerView)?.run {
            layoutManager = createLayoutManager()
            adapter = this@MYBaseListFragment.adapter
        }
        view.findViewById<SwipeRefreshLayout>(R.id.refreshLayoutView)?.run {
            isEnabled = isPullToRefreshEnabled()
            // loadData sets itemList synchronously, so the spinner can be cleared right after the
            // reload.
            setOnRefreshListener {
                listViewModel?.loadData()
                isRefreshing = false
            }
        }
        // Observed with viewLifecycleOwner, so the observers stop when the view is destroyed and
        // are not added twice when it is recreated; the first value delivered is the empty initial
        // list.
        listViewModel?.itemList?.observe(viewLifecycleOwner) { adapter.submitList(it) }
        listViewModel?.loadingText?.observe(viewLifecycleOwner) { updateLoadingDialog(it) }
        // Runs after the observers are attached, so the new rows reach the adapter straight away
        // through itemList.
        if (isAutoLoadEnabled) {
            listViewModel?.loadData()
        }
    }

    /**
     * Always removes the current dialog first, so a new text replaces it instead of stacking a
     * second dialog; null only closes it.
     */
    private fun updateLoadingDialog(text: String?) {
        loadingDialog?.dismiss()
        loadingDialog = null
        if (text != null) {
            // dialog_loading must declare a title variable; the pending bindings are run at once
            // so the text is in place before show.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.dialog_loading, null, false)
            binding.setVariable(BR.title, text)
            binding.executePendingBindings()
            loadingDialog = Dialog(requireContext()).apply {
                setContentView(binding.root)
                show()
            }
        }
    }

    /**
     * T is erased, so the cast to T checks nothing here; the item is then passed to onItemClick.
     */
    override fun a(itemView: View, view: View, item: Any?, position: Int) {
        onItemClick(itemView, view, item as T, position)
    }

    /**
     * Empty by default; a subclass overrides only the click hooks it needs.
     */
    open fun onItemClick(itemView: View, view: View, t: T, position: Int) {}

    override fun onItemChildClick(itemView: View, view: View, childData: T, position: Int) {}
}
