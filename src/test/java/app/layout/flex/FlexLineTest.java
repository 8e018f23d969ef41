/*
 * Checks how FlexLine grows its bounding box as views are added. Each call widens minLeft, minTop,
 * maxRight and maxBottom to cover the view's laid-out frame, its margins and an extra amount
 * passed to the call. The views are real platform views placed by hand under Robolectric. Their
 * layout params must also be FlexItems, because FlexLine reads the margins through that interface.
 */
package app.layout.flex;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import android.app.Application;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class FlexLineTest {

    /** Layout params of a flex child; only the margins matter to FlexLine. */
    static final class Params extends ViewGroup.MarginLayoutParams implements FlexItem {
        Params(int left, int top, int right, int bottom) {
            super(0, 0);
            setMargins(left, top, right, bottom);
        }

        @Override public float getFlexGrow() { return 0; }
        @Override public float getFlexShrink() { return 1; }
        @Override public float getFlexBasisPercent() { return -1; }
        @Override public int getMinWidth() { return 0; }
        @Override public int getMinHeight() { return 0; }
        @Override public int getMaxWidth() { return Integer.MAX_VALUE; }
        @Override public int getMaxHeight() { return Integer.MAX_VALUE; }
        @Override public int getTopMargin() { return topMargin; }
        @Override public int getRightMargin() { return rightMargin; }
        @Override public int getBottomMargin() { return bottomMargin; }
        @Override public int getLeftMargin() { return leftMargin; }
        @Override public int getAlignSelf() { return 0; }
        @Override public void setAlignSelf(int alignSelf) { }
        @Override public int getFlexLineIndex() { return 0; }
        @Override public int getOrder() { return 1; }
        @Override public void setOrder(int order) { }
        @Override public int getAlignContent() { return 0; }
        @Override public boolean isWrapBefore() { return false; }
        @Override public int describeContents() { return 0; }
        @Override public void writeToParcel(Parcel dest, int flags) { }
    }

    private static View view(int l, int t, int r, int b, ViewGroup.LayoutParams params) {
        // layout() sets the frame directly, so no measure pass is needed before FlexLine reads the
        // edges.
        View view = new View(RuntimeEnvironment.getApplication());
        view.setLayoutParams(params);
        view.layout(l, t, r, b);
        return view;
    }

    private static int[] bounds(FlexLine line) {
        // The order is left, top, right, bottom, matching the expected arrays below.
        return new int[]{line.minLeft, line.minTop, line.maxRight, line.maxBottom};
    }

    // The bounds cover each view, its margins and the added space.
    @Test
    public void boundsGrowWithEachViewAndItsMargins() {
        FlexLine line = new FlexLine();
        // Left is 10 - margin 4 - extra 2 = 4, top is 20 - 6 = 14, right is 110 + 8 = 118 and
        // bottom is 70 + 10 = 80. The fresh line takes these as its bounds.
        line.updatePositionFromView(view(10, 20, 110, 70, new Params(4, 6, 8, 10)), 2, 0, 0, 0);
        assertArrayEquals(new int[]{4, 14, 118, 80}, bounds(line));
        // Only the edges the second view passes move. Top becomes 5 - 1 = 4, right 150 + 1 = 151
        // and bottom 85 + 1 = 86, while its left of 119 leaves minLeft at 4.
        line.updatePositionFromView(view(120, 5, 150, 85, new Params(1, 1, 1, 1)), 0, 0, 0, 0);
        assertArrayEquals(new int[]{4, 4, 151, 86}, bounds(line));
    }

    @Test
    public void layoutParamsThatAreNoFlexItemThrow() {
        View plain = view(0, 0, 10, 10, new ViewGroup.LayoutParams(10, 10));
        // Plain LayoutParams cannot be cast to FlexItem, so the update throws ClassCastException.
        assertThrows(ClassCastException.class, () -> new FlexLine().updatePositionFromView(plain, 0, 0, 0, 0));
    }
}
