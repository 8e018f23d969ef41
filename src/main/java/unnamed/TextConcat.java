/*
 * A static-only helper that joins two strings with null read as empty. For example, null and "x"
 * give "x", and two nulls give an empty string.
 */
package unnamed;

/**
 * String concatenation for binding expressions.
 */
public final class TextConcat {

    private TextConcat() {
    }

    /**
     * A null part counts as an empty string.
     */
    public static String concatIgnoreNull(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }
}
