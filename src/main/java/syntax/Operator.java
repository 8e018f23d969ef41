/*
 * Holds each operator's symbol and binding strength, finds operators by exact symbol, and uses the
 * kind of the token before a '-' to decide whether the '-' starts a signed number. Precedence
 * shapes the tree. MULTIPLY at 6 beats PLUS at 5, so "1+2*3" groups the product first, and OR at 1
 * groups last among the binary operators.
 */
package syntax;

/**
 * Operators with their symbols and precedence (higher binds tighter). NOT is a prefix operator,
 * QUESTION and COLON form the right-associative ternary.
 */
public enum Operator implements TokenType {
    NOT("!", 7),
    MULTIPLY("*", 6), DIVIDE("/", 6), MOD("%", 6),
    PLUS("+", 5), MINUS("-", 5),
    LT("<", 4), LE("<=", 4), GT(">", 4), GE(">=", 4),
    EQ("==", 3), NE("!=", 3),
    AND("&&", 2),
    OR("||", 1),
    QUESTION("?", 0), COLON(":", 0);

    private final String symbol;
    private final int precedence;

    Operator(String symbol, int precedence) {
        this.symbol = symbol;
        this.precedence = precedence;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getPrecedence() {
        return precedence;
    }

    /**
     * The operator written as symbol, or null.
     */
    public static Operator forSymbol(String symbol) {
        for (Operator operator : values()) {
            // The match is exact and whole. A lone "=" or "&" has no entry, so it gives null, and
            // a null symbol also gives null.
            if (operator.symbol.equals(symbol)) {
                return operator;
            }
        }
        return null;
    }

    /**
     * Whether a '-' after a token of this type is a sign: after an operator, a '(', a ',' or an
     * open call.
     */
    public static boolean allowsSignAfter(TokenType type) {
        // A CALL, number or name before '-' makes it subtraction, so "f(1)-1" subtracts while
        // "max(-1" reads a sign.
        return type instanceof Operator || type == PunctuationType.LEFT_PAREN
                || type == PunctuationType.COMMA || type == NodeType.METHOD;
    }
}
