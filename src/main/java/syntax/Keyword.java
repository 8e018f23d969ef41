/*
 * Looks up a keyword by scanning the constants without regard to case, so "True" and "TRUE" both
 * give TRUE. Any other text, null included, gives null.
 */
package syntax;

/**
 * Keywords, matched whatever their case.
 */
public enum Keyword {
    TRUE, FALSE, NULL;

    /**
     * The keyword written as name, or null.
     */
    public static Keyword forName(String name) {
        for (Keyword keyword : values()) {
            if (keyword.name().equalsIgnoreCase(name)) {
                return keyword;
            }
        }
        return null;
    }
}
