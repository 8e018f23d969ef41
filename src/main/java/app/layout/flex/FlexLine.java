package app.layout.flex;

import android.view.View;

import java.util.ArrayList;

public final class FlexLine {

    public int mainSize;

    public float totalFlexGrow;

    public float totalFlexShrink;

    public int crossSize;

    public int dividerLength;

    public int firstIndex;

    public int lastIndex;

    public int itemCount;

    public int maxBaseline;

    public boolean wrapped;

    public boolean visible;

    /**
     * The minimum left position of the children in this flex line, including their margins.
     */
    public int minLeft = Integer.MAX_VALUE;

    /**
     * The minimum top position of the children in this flex line, including their margins.
     */
    public int minTop = Integer.MAX_VALUE;

    /**
     * The maximum right position of the children in this flex line, including their margins.
     */
    public int maxRight = Integer.MIN_VALUE;

    /**
     * The maximum bottom position of the children in this flex line, including their margins.
     */
    public int maxBottom = Integer.MIN_VALUE;

    public int sumCrossSizeBefore;

    public final ArrayList items = new ArrayList<>();

    // Expands the bounds of this line to cover the view, its margins and the given extra space.
    public final void updatePositionFromView(View view, int addLeft, int addTop,
                     int addRight, int addBottom) {
        // Layout params that do not implement FlexItem throw ClassCastException.
        FlexItem flexItem = (FlexItem) view.getLayoutParams();
        // Bounds start at MAX/MIN sentinels, so the first call takes this view's edges. Left 10,
        // margin 4 and addLeft 2 give 4. Before any call, maxRight - minLeft overflows.
        minLeft = Math.min(minLeft, view.getLeft() - flexItem.getLeftMargin()
                - addLeft);
        minTop = Math.min(minTop, view.getTop() - flexItem.getTopMargin()
                - addTop);
        maxRight = Math.max(maxRight, view.getRight() + flexItem.getRightMargin()
                + addRight);
        maxBottom = Math.max(maxBottom, view.getBottom() + flexItem.getBottomMargin()
                + addBottom);
    }
}
