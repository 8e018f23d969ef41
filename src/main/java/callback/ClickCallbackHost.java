/*
 * A View.OnClickListener that stores an owner and a fixed int. On every click it calls the owner's
 * single method with that int and the clicked view.
 */
package callback;

import android.view.View;

/**
 * A click listener that forwards each click to its owner together with the source id it was
 * created with, so one owner can tell its click sources apart.
 */
public final class ClickCallbackHost implements View.OnClickListener {
    private final ClickCallback owner;
    private final int sourceId;

    public ClickCallbackHost(ClickCallback owner, int sourceId) {
        this.owner = owner;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View v) {
        owner._internalCallbackOnClick(sourceId, v);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
