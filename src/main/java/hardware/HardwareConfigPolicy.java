/*
 * Hands hardware bitmap decisions to Glide's process-wide HardwareConfigState.
 */
package hardware;

import com.bumptech.glide.load.resource.bitmap.HardwareConfigState;

/**
 * Decides whether a decode may use a hardware bitmap, by Glide's rule. ImageHeaderDecoder shares
 * one instance.
 */
public final class HardwareConfigPolicy {

    /**
     * Volatile, so an instance set on one thread is visible to other threads.
     */
    public static volatile HardwareConfigPolicy instance;

    public boolean isHardwareAllowed(int width, int height, boolean allowed, boolean exifOrientationRequired) {
        return HardwareConfigState.getInstance()
                .isHardwareConfigAllowed(width, height, allowed, exifOrientationRequired);
    }
}
