/*
 * Concrete binding for a bus line row that shows a BusLineBean's station name in one TextView and
 * a route string in a second, both under a LinearLayout root. A view model change or a full
 * invalidate marks dirty bits and requests a rebind. executeBindings then takes and clears the
 * bits under the lock and reads three getters when a view model is present. It builds the route
 * text with two TextConcat.concatIgnoreNull calls and sets both texts. The click listener is only
 * stored.
 */
package com.obtanix.thebuspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.BR;

import unnamed.TextConcat;

public class ItemBusLineBeanBindingImpl extends ItemBusLineBeanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public ItemBusLineBeanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root and the two TextViews, found by tag because there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemBusLineBeanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Invalidating here makes the first executeBindings set both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 stands for a full rebind and 0x2 for the view model; together they form the
                // 0x6 mask in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.onItemClickListener selects the click listener and BR.viewModel the view model. Any
        // other id returns false.
        if (BR.onItemClickListener == variableId) {
            setOnItemClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obtanix.thebuspass.data.bean.BusLineBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnItemClickListener(@Nullable android.view.View.OnClickListener OnItemClickListener) {
        this.mOnItemClickListener = OnItemClickListener;
    }
    @Override
    public void setViewModel(@Nullable com.obtanix.thebuspass.data.bean.BusLineBean ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Raised under the same lock that executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroed in the same lock that copied it, so a later setViewModel adds its bit afresh
            // and schedules another pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelBusStastan = null;
        java.lang.String viewModelBusStaname = null;
        java.lang.String startWithDash = null;
        com.obtanix.thebuspass.data.bean.BusLineBean viewModel = mViewModel;
        java.lang.String viewModelBusEndstan = null;
        java.lang.String routeText = null;

        // Example: setViewModel gives 0x2, a pending invalidateAll gives 0x4 and both give 0x6.
        // Each of these ANDs with 0x6 to a non-zero value, so every derived string is rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {



                // When the view model is null, the three strings stay null but are still passed to
                // the concat calls below.
                if (viewModel != null) {
                    // read viewModel.bus_stastan
                    viewModelBusStastan = viewModel.getBus_stastan();
                    // read viewModel.bus_staname
                    viewModelBusStaname = viewModel.getBus_staname();
                    // read viewModel.bus_endstan
                    viewModelBusEndstan = viewModel.getBus_endstan();
                }


                // Arguments are supplied in the order start station, then " - ", then, in the next
                // call, end station.
                startWithDash = TextConcat.concatIgnoreNull(viewModelBusStastan, " - ");


                routeText = TextConcat.concatIgnoreNull(startWithDash, viewModelBusEndstan);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // mboundView1 takes the station name as read, and mboundView2 takes the combined route
            // text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelBusStaname);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, routeText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
