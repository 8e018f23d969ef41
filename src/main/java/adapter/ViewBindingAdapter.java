/*
 * Static binding adapters that turn a boolean into visibility, and a listener or a Kotlin
 * no-argument function into a view's click handler. Both setOnClick overloads replace whatever
 * handler the view had before.
 */
package adapter;

import android.view.View;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Binding adapters for visibility and clicks.
 */
public final class ViewBindingAdapter {

    private ViewBindingAdapter() {
    }

    /**
     * True shows the view, false removes it from the layout (GONE).
     */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A null listener clears the click handler.
     */
    public static void setOnClick(View view, View.OnClickListener listener) {
        view.setOnClickListener(listener);
    }

    /**
     * Wraps the function (a Function0) as a click listener; a null function clears the click
     * handler. The parameter is the common supertype Function so that Kotlin accepts both its
     * function types and classes that name kotlin.jvm.functions.Function0 directly.
     */
    public static void setOnClick(View view, Function<Unit> onClick) {
        // The lambda runs the function on every click and drops its result; the clicked view is
        // not passed to it.
        view.setOnClickListener(onClick == null ? null : v -> ((Function0<?>) onClick).invoke());
    }
}
