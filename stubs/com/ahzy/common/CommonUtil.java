// Stand-in for the app maker's framework (com.ahzy), not available: the two character tests
// that the expression tokenizers call.
package com.ahzy.common;

public final class CommonUtil {

    private CommonUtil() {
    }

    /** ASCII letters a-z and A-Z. */
    public static boolean isLetter(char c) {
        return c >= 'a' && c <= 'z' || c >= 'A' && c <= 'Z';
    }

    /** ASCII digits 0-9. */
    public static boolean isDigit(char c) {
        return c >= '0' && c <= '9';
    }
}
