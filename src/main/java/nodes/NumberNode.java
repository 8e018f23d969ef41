/*
 * Leaf for a numeric literal that keeps the source text and converts it only when asked.
 */
package nodes;

import syntax.Node;
import syntax.NodeType;
import syntax.TokenType;

/**
 * A number as written, sign included, for example "-12.5" or "5.".
 */
public final class NumberNode implements Node {

    private final String text;

    public NumberNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    /**
     * Integer, or Long when it does not fit; with a point, Float, or Double when the Float is
     * infinite.
     */
    public Number getValue() {
        if (text.indexOf('.') >= 0) {
            float f = Float.parseFloat(text);
            // "2.5" gives Float 2.5; "1.0E40" overflows Float to Infinity, so it is parsed again
            // and returned as a Double.
            return Float.isInfinite(f) ? (Number) Double.parseDouble(text) : (Number) f;
        }
        long l = Long.parseLong(text);
        // "3000000000" does not fit in an Int, so it comes back as a Long; text too big for a Long
        // throws NumberFormatException.
        return l == (int) l ? (Number) (int) l : (Number) l;
    }

    @Override
    public TokenType getType() {
        return NodeType.NUMBER;
    }

    @Override
    public String toString() {
        return text;
    }
}
