/*
 * Keeps a search screen's text field and back button in step with a view model and a page. Setting
 * the page or the view model, or a change of the keyword LiveData, ORs a bit into mDirtyFlags and
 * asks for a rebind. executeBindings later takes those bits and pushes the keyword text into the
 * EditText. Text typed into the field flows back into the same LiveData through the inverse
 * listener. A click on the LinearLayout reaches the page through the click callback.
 */
package com.obtanix.thebuspass.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.ahzy.base.arch.BaseFragment;
import com.obtanix.thebuspass.BR;
import com.obtanix.thebuspass.R;
import com.obtanix.thebuspass.module.bus.SearchBusListViewModel;

import adapter.ViewBindingAdapter;
import callback.ClickCallbackHost;

/**
 * Binds the search list layout. Dirty bits: 0x1 means keyword's value changed, 0x2 page set,
 * 0x4 viewModel set, 0x8 full rebind. Slots 3 to 6 of the bindings array are passed to the
 * superclass; slots 0 to 2 are kept here.
 */
public class SearchBusFragmentListBindingImpl extends SearchBusFragmentListBinding implements ClickCallbackHost.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The bound views in slots 0 to 2 have no entry here; the constructor clears their tags
        // once it holds them in fields.
        sViewsWithIds.put(R.id.appPageStateContainer, 3);
        sViewsWithIds.put(R.id.refreshLayoutView, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.ad_container, 6);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback6;
    // Inverse Binding Event Handlers
    private InverseBindingListener mboundView2androidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the text typed into mboundView2 back to viewModel.keyword
            String textString = TextViewBindingAdapter.getTextString(mboundView2);
            // If there is no view model or no keyword, the typed text is dropped and nothing is
            // stored.
            SearchBusListViewModel viewModel = mViewModel;
            if (viewModel != null) {
                MutableLiveData<String> viewModelKeyword = viewModel.getKeyword();
                if (viewModelKeyword != null) {
                    viewModelKeyword.setValue(textString);
                }
            }
        }
    };
    // dirty flags
    private long mDirtyFlags = -1L;

    public SearchBusFragmentListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots, one for each index from 0 to 6 used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SearchBusFragmentListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: keyword, registered as local id 0.
        super(bindingComponent, root, 1
            , (com.anythink.nativead.api.ATNativeAdView) bindings[6]
            , (android.widget.FrameLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        this.mboundView2.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // listeners
        mCallback6 = new ClickCallbackHost(this, 1);
        // Sets only the full-rebind bit, so the first executeBindings attaches the listeners and
        // writes the initial text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: bit 0x8 alone already runs every step in
                // executeBindings, so earlier bits add nothing.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means a change is still waiting; executeBindings zeroes the flags, after
            // which this returns false until the next change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.page is the page variable and BR.viewModel the view model. Any other id returns false
        // and leaves both fields as they were.
        if (BR.page == variableId) {
            setPage((com.obtanix.thebuspass.module.bus.SearchBusListFragment) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.obtanix.thebuspass.module.bus.SearchBusListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.obtanix.thebuspass.module.bus.SearchBusListFragment Page) {
        this.mPage = Page;
        synchronized(this) {
            // Bit 0x2 is outside the mask 0xd used in executeBindings, so a new page changes
            // nothing on screen; the click handler reads mPage when the click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.page);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.obtanix.thebuspass.module.bus.SearchBusListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 is inside mask 0xd, so a new view model makes the next pass read its keyword
            // again and move the observation to it.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the keyword LiveData registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelKeyword((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelKeyword(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelKeyword, int fieldId) {
        // Only BR._all, the whole-value change, marks the text dirty.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under one lock means a change that arrives during binding sets
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelKeywordValue = null;
        com.obtanix.thebuspass.module.bus.SearchBusListViewModel viewModel = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelKeyword = null;
        // 0xd is 0x1 | 0x4 | 0x8. For example, after only setPage the flags are 0x2, 0x2 & 0xd is
        // 0, and the keyword is neither read nor written.
        if ((dirtyFlags & 0xdL) != 0) {



                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeyword();
                }
                // With no view model or no keyword this registers null under id 0, which stops
                // observing any earlier keyword LiveData; id 0 is the case handled in
                // onFieldChange.
                updateLiveDataRegistration(0, viewModelKeyword);


                if (viewModelKeyword != null) {
                    // read viewModel.keyword.getValue()
                    viewModelKeywordValue = viewModelKeyword.getValue();
                }
        }
        // The listeners don't depend on any variable, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x8L) != 0) {

            ViewBindingAdapter.setOnClick(this.mboundView1, this.mCallback6);
            // With the three text handlers null, each edit reaches only the inverse listener,
            // which writes the text back to the keyword.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // TextViewBindingAdapter.setText skips the write when the field already shows the same
            // contents, so text the inverse listener just stored does not loop back into the
            // field.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelKeywordValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Reading mPage once into a local keeps the null check and the call on the same object
        // even if setPage runs in between.
        BaseFragment page = mPage;
        if (page != null) {
            // forward the click to the page
            page.onClickBack();
        }
    }
}
