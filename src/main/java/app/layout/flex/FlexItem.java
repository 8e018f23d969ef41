package app.layout.flex;

import android.os.Parcelable;

/**
 * Layout parameters of a child view that is laid out in a {@link FlexLine}.
 */
public interface FlexItem extends Parcelable {

    /**
     * Child layout params must implement this interface. FlexLine.updatePositionFromView casts them
     * and reads all four margins. Implementations must also be Parcelable.
     */
    @SuppressWarnings({"unused","WeakerAccess"})
    float getFlexGrow();

    @SuppressWarnings({"unused","WeakerAccess"})
    float getFlexShrink();

    @SuppressWarnings({"unused","WeakerAccess"})
    float getFlexBasisPercent();

    @SuppressWarnings({"unused","WeakerAccess"})
    int getMinWidth();

    @SuppressWarnings({"unused","WeakerAccess"})
    int getMinHeight();

    @SuppressWarnings({"unused","WeakerAccess"})
    int getMaxWidth();

    @SuppressWarnings({"unused","WeakerAccess"})
    int getMaxHeight();

    /**
     * Gets top margin
     *
     * @return top margin
     */
    @SuppressWarnings({"unused","WeakerAccess"})
    int getTopMargin();

    /**
     * Gets right margin
     *
     * @return right margin
     */
    @SuppressWarnings({"unused","WeakerAccess"})
    int getRightMargin();

    /**
     * Gets bottom margin
     *
     * @return bottom margin
     */
    @SuppressWarnings({"unused","WeakerAccess"})
    int getBottomMargin();

    /**
     * Gets left margin
     *
     * @return left margin
     */
    @SuppressWarnings({"unused","WeakerAccess"})
    int getLeftMargin();

    @SuppressWarnings({"unused","WeakerAccess"})
    int getAlignSelf();

    /**
     * The align-self value can be changed through this interface.
     */
    @SuppressWarnings({"unused","WeakerAccess"})
    void setAlignSelf(int alignSelf);

    @SuppressWarnings({"unused","WeakerAccess"})
    int getFlexLineIndex();

    @SuppressWarnings({"unused","WeakerAccess"})
    int getOrder();

    /**
     * Order can be changed through this interface as well. The other properties are read-only
     * here.
     */
    @SuppressWarnings({"unused","WeakerAccess"})
    void setOrder(int order);

    @SuppressWarnings({"unused","WeakerAccess"})
    int getAlignContent();

    @SuppressWarnings({"unused","WeakerAccess"})
    boolean isWrapBefore();
}
