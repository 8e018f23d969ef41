/*
 * Forwards an after-text-changed event from data binding to its owner's callback, always with
 * source id 1.
 */
package com.obtanix.thebuspass.generated.callback;

import android.text.Editable;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AfterTextChanged implements TextViewBindingAdapter.AfterTextChanged {
    public final Callback owner;
    public final int callbackId;

    public AfterTextChanged(Callback owner) {
        this.owner = owner;
        // The id is fixed at 1 for every instance.
        this.callbackId = 1;
    }

    @Override
    public final void afterTextChanged(Editable arg) {
        owner._internalCallbackAfterTextChanged(callbackId, arg);
    }

    public interface Callback {
        void _internalCallbackAfterTextChanged(int sourceId, Editable arg0);
    }
}
