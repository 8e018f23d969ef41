/*
 * Concrete binding for the station search screen. Each setter sets a dirty bit and requests a
 * rebind. executeBindings later takes and clears the bits under the lock and applies only the
 * parts they touch: the image view gets a listener that finishes the activity, and the search box
 * gets its text watcher. mDirtyFlags starts with every bit set, and the constructor's
 * invalidateAll narrows it to 0x4. Text changes come back through the AfterTextChanged callback.
 */
package com.obtanix.thebuspass.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.obtanix.thebuspass.BR;
import com.obtanix.thebuspass.R;
import com.obtanix.thebuspass.generated.callback.AfterTextChanged;

/**
 * Binds activity_station_input. Dirty bits: 0x1 onClickListener set, 0x2 viewModel set, 0x4 full
 * rebind. Text typed into editSearch comes back through _internalCallbackAfterTextChanged and
 * filters the view model's stations.
 */
public class ActivityStationInputBindingImpl extends ActivityStationInputBinding implements AfterTextChanged.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The station list has no binding expression, so it is found by id and fills slot 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged mCallback1;
    private OnClickListenerImpl mOnClickListenerFinishAndroidViewViewOnClickListener;

    public ActivityStationInputBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree and fills a four-slot array: 0 the root layout, 1 the
        // image view, 2 the search box, 3 the list.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityStationInputBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        // Binding tags are cleared once mapping has used them to find the bound views.
        this.editSearch.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new AfterTextChanged(this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind is marked by 0x4 alone; executeBindings tests it through the 0x5
                // and 0x4 masks.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, because of the 0x4 bit.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.onClickListener is the click listener (the activity) and BR.viewModel the view model.
        // Any other id returns false.
        if (BR.onClickListener == variableId) {
            // The cast throws ClassCastException if a value of another type is passed for this id.
            setOnClickListener((com.obtanix.thebuspass.module.subway.StationInputActivity) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obtanix.thebuspass.module.subway.StationInputViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnClickListener(@Nullable com.obtanix.thebuspass.module.subway.StationInputActivity OnClickListener) {
        this.mOnClickListener = OnClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers hear about the change at once; the views update in the rebind that runs later
        // on the UI thread.
        notifyPropertyChanged(BR.onClickListener);
        super.requestRebind();
    }

    /**
     * Only read when text changes, so no view needs refreshing.
     */
    @Override
    public void setViewModel(@Nullable com.obtanix.thebuspass.module.subway.StationInputViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        // A rebind is still requested, but no mask in executeBindings tests 0x2, so no view
        // changes.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, there is never a field change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running meanwhile sets fresh bits
            // for the next pass instead of having them lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local so the whole pass works with a single value.
        com.obtanix.thebuspass.module.subway.StationInputActivity onClickListener = mOnClickListener;
        android.view.View.OnClickListener onClickListenerFinishAndroidViewViewOnClickListener = null;

        // 0x5 is the listener bit or a full rebind. With no activity set the back view gets a null
        // listener.
        if ((dirtyFlags & 0x5L) != 0) {

                if (onClickListener != null) {
                    // read onClickListener::finish
                    onClickListenerFinishAndroidViewViewOnClickListener = (((mOnClickListenerFinishAndroidViewViewOnClickListener == null) ? (mOnClickListenerFinishAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnClickListenerFinishAndroidViewViewOnClickListener).setValue(onClickListener));
                }
        }
        // The image's listener is reapplied whenever the activity may have changed or on a full
        // rebind.
        if ((dirtyFlags & 0x5L) != 0) {

            // A null listener removes the previous handler from the image.
            this.mboundView1.setOnClickListener(onClickListenerFinishAndroidViewViewOnClickListener);
        }
        // The text watcher does not depend on any variable, so it is attached only on a full rebind.
        if ((dirtyFlags & 0x4L) != 0) {

            // Only the after-change hook is set; the other hooks and the inverse-binding listener
            // are null, so the text is not written back to any variable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, mCallback1, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.obtanix.thebuspass.module.subway.StationInputActivity value;
        /**
         * Returns null for a null activity, so the caller installs no listener at all.
         */
        public OnClickListenerImpl setValue(com.obtanix.thebuspass.module.subway.StationInputActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Finishes whichever activity was set most recently.
            this.value.finish();
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackAfterTextChanged(int sourceId , android.text.Editable callbackArg_0) {
        // Text typed before a view model is set is not filtered.
        com.obtanix.thebuspass.module.subway.StationInputViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // toString takes a snapshot of the text, so the view model never holds the live
            // Editable.
            viewModel.filter(callbackArg_0.toString());
        }
    }
    // dirty flags
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
