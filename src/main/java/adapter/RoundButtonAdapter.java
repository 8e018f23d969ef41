/*
 * Static helpers that give any view a QMUI round drawable as its background and then set its
 * corners, fill colour and border. Every setter goes through roundBackground, so the first call
 * installs the drawable and later calls reuse it. Settings from earlier calls on the same view are
 * therefore kept. Call order decides the corner mode: whichever of setup or setRadius runs last
 * wins.
 */
package adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

/**
 * Binding adapters that style a view's round background. Views whose background is not yet a
 * QMUIRoundButtonDrawable (plain text views and layouts) get one first.
 */
public final class RoundButtonAdapter {

    private RoundButtonAdapter() {
    }

    /**
     * Reuses a round background the view already has. Any other background is replaced by a new
     * round drawable. Only a plain colour fill survives; a shape or image background is dropped
     * and the drawable starts with no fill.
     */
    private static QMUIRoundButtonDrawable roundBackground(View view) {
        Drawable background = view.getBackground();
        if (background instanceof QMUIRoundButtonDrawable) {
            return (QMUIRoundButtonDrawable) background;
        }
        QMUIRoundButtonDrawable drawable = new QMUIRoundButtonDrawable();
        // A plain colour fill from the layout is kept as the fill of the round background.
        if (background instanceof ColorDrawable) {
            drawable.setBgData(ColorStateList.valueOf(((ColorDrawable) background).getColor()));
        }
        view.setBackground(drawable);
        return drawable;
    }

    /**
     * Pill corners: the radius follows half the shorter side of the view.
     */
    public static void setup(View view) {
        roundBackground(view).setIsRadiusAdjustBounds(true);
    }

    /**
     * A fixed corner radius in dp.
     */
    public static void setRadius(View view, float radiusDp) {
        QMUIRoundButtonDrawable drawable = roundBackground(view);
        // Turned off so the fixed radius is used rather than half the shorter side; a later setup
        // call turns pill corners back on.
        drawable.setIsRadiusAdjustBounds(false);
        // Converts dp to pixels with the screen density: 8dp at density 2.75 gives 22px.
        drawable.setCornerRadius(radiusDp * view.getResources().getDisplayMetrics().density);
    }

    public static void setBackgroundColor(View view, String color) {
        // Color.parseColor throws IllegalArgumentException for a string it does not recognise,
        // such as a missing '#'.
        roundBackground(view).setBgData(ColorStateList.valueOf(Color.parseColor(color)));
    }

    /**
     * A 1dp border in the given colour.
     */
    public static void setBorderColor(View view, String color) {
        // One dp rounded to whole pixels: density 2.75 gives 3px, and density 0.75 still gives
        // 1px.
        int width = Math.round(view.getResources().getDisplayMetrics().density);
        roundBackground(view).setStrokeData(width, ColorStateList.valueOf(Color.parseColor(color)));
    }

    /**
     * Sets text and colour together and, unlike the other methods, leaves the background
     * untouched.
     */
    public static void bindColorText(TextView view, String text, String color) {
        view.setText(text);
        view.setTextColor(Color.parseColor(color));
    }
}
