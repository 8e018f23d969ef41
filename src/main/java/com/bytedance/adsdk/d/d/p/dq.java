package com.bytedance.adsdk.d.d.p;

/**
 * Keywords, matched whatever their case.
 */
public enum dq {
    TRUE, FALSE, NULL;

    /**
     * The keyword written as name, or null.
     */
    public static dq dq(String name) {
        for (dq keyword : values()) {
            if (keyword.name().equalsIgnoreCase(name)) {
                return keyword;
            }
        }
        return null;
    }
}
