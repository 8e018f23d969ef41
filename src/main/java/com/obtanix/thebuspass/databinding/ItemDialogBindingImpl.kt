/*
 * Binds one dialog option row to a DialogBean, filling a rounded layout's background, its border
 * and the text color from the bean's selectStatus, and filling the text from its title. Setters
 * and observable callbacks only OR bits into mDirtyFlags under a lock and request a rebind.
 * executeBindings later takes those bits, picks the branches to run by bit masks and pushes values
 * into the views. Watching selectStatus depends on updateRegistration in executeBindings, so a
 * toggle only raises a callback after at least one bind pass.
 */
package com.obtanix.thebuspass.databinding

import adapter.RoundButtonAdapter
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.obtanix.thebuspass.BR
import com.obtanix.thebuspass.data.bean.DialogBean
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class ItemDialogBindingImpl : ItemDialogBinding {
    /**
     * Dirty bits: 1 means selectStatus changed, 4 means the view model was replaced and 8 means a
     * full invalidation; the constructor's invalidateAll resets the initial -1 to 8.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: QMUIRoundLinearLayout
    private val mboundView1: TextView

    /**
     * Maps two views from the inflated root, the root layout at index 0 and the text view at index
     * 1, then delegates to the private constructor.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) :
            super(bindingComponent, root, 1) {
        this.mboundView0 = bindings[0] as QMUIRoundLinearLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.setTag(null)
        setRootTag(root)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 8 lies inside both the 0xd and the 0xc masks, so the next pass runs the adapter
            // setup, the color updates and the title update.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener(variable as View.OnClickListener?)
        } else if (BR.viewModel == variableId) {
            setViewModel(variable as DialogBean?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setOnItemClickListener(onItemClickListener: View.OnClickListener?) {
        mOnItemClickListener = onItemClickListener
    }

    override fun setViewModel(viewModel: DialogBean?) {
        mViewModel = viewModel
        synchronized(this) {
            // Bit 4 is also inside both masks, so a new bean refreshes the colors and the title
            // but does not rerun the adapter setup.
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(BR.viewModel)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            // Local field 0 is whatever ObservableBoolean executeBindings last registered through
            // updateRegistration(0, …).
            0 -> onChangeViewModelSelectStatus(`object` as ObservableBoolean, fieldId)
            else -> false
        }
    }

    private fun onChangeViewModelSelectStatus(viewModelSelectStatus: ObservableBoolean?, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    // Only BR._all marks the binding dirty; any other field id is reported as
                    // unhandled.
                    mDirtyFlags = mDirtyFlags or 1
                }
                return true
            }
            else -> return false
        }
    }

    override fun executeBindings() {
        var borderColor: String? = null
        var textColor: String? = null
        var title: String? = null
        var dirtyFlags: Long
        // Bits are read and cleared under the lock, so a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val viewModel = mViewModel
        var viewModelSelectStatus: ObservableBoolean? = null
        var fillColor: String? = null
        // 0xd is 1|4|8 and 0xc is 4|8. A selectStatus toggle alone gives flags 1, which matches
        // 0xd but not 0xc, so the colors are recomputed and the title text is not touched.
        if (dirtyFlags and 0xd != 0L) {
            title = if (dirtyFlags and 0xc != 0L && viewModel != null) {
                viewModel.title
            } else {
                null
            }
            if (viewModel != null) {
                viewModelSelectStatus = viewModel.selectStatus
            }
            var selectStatus = false
            // This moves the field 0 listener onto the current bean's selectStatus, or drops it if
            // the status is null, so a toggle calls back through onFieldChange.
            updateRegistration(0, viewModelSelectStatus)
            if (viewModelSelectStatus != null) {
                selectStatus = viewModelSelectStatus.get()
            }
            if (dirtyFlags and 0xd != 0L) {
                if (selectStatus) {
                    dirtyFlags = dirtyFlags or 0x20 or 0x80 or 0x200
                } else {
                    dirtyFlags = dirtyFlags or 0x10 or 0x40 or 0x100
                }
            }
            // A null bean or a null status leaves selectStatus false, which selects the grey
            // unselected colors.
            borderColor = if (selectStatus) "#147CFB" else "#F2F2F2"
            textColor = if (selectStatus) "#ffffff" else "#666666"
            fillColor = if (selectStatus) "#80147CFB" else "#F2F2F2"
        }
        if (dirtyFlags and 8 != 0L) {
            // This runs only for bit 8, meaning construction or invalidateAll, and not for
            // ordinary data changes.
            RoundButtonAdapter.setup(mboundView0)
        }
        if (dirtyFlags and 0xd != 0L) {
            (this.mboundView0.background as QMUIRoundButtonDrawable).setColor(ColorStateList.valueOf(Color.parseColor(fillColor)))
            RoundButtonAdapter.setBorderColor(this.mboundView0, borderColor)
            if (textColor != null) {
                this.mboundView1.setTextColor(Color.parseColor(textColor))
            }
        }
        if (dirtyFlags and 0xc != 0L) {
            // A null title, for example from a null bean, clears the text.
            TextViewBindingAdapter.setText(mboundView1, title)
        }
    }

    companion object {
        /**
         * Both are null, so mapBindings resolves no included layouts and no extra views by id.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
