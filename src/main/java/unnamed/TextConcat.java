package unnamed;

/**
 * String concatenation for binding expressions.
 */
public final class TextConcat {

    private TextConcat() {
    }

    /**
     * Java string concatenation: a null part prints as "null".
     */
    public static String concat(Object a, Object b) {
        return "" + a + b;
    }

    /**
     * A null part counts as an empty string.
     */
    public static String concatIgnoreNull(String a, String b) {
        return (a == null ? "" : a) + (b == null ? "" : b);
    }
}
