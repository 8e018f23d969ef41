package com.bytedance.adsdk.d.d.p;

import syntax.TokenType;

/**
 * Operators with their symbols and precedence (higher binds tighter). NOT is a prefix operator,
 * QUESTION and COLON form the right-associative ternary.
 */
public enum ox implements TokenType {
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

    ox(String symbol, int precedence) {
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
    public static ox dq(String symbol) {
        for (ox operator : values()) {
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
    public static boolean dq(TokenType type) {
        return type instanceof ox || type == p_2.LEFT_PAREN || type == p_2.COMMA || type == d.METHOD;
    }
}
