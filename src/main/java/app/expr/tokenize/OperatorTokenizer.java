package app.expr.tokenize;

import java.util.Deque;

import chain.TokenizerChain;
import nodes.OperatorNode;
import syntax.Node;
import syntax.Operator;

public final class OperatorTokenizer extends Tokenizer {

    @Override
    public int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next) {
        char c;
        boolean isOperatorChar = '+' == (c = peekChar(index, code))
                || '-' == c
                || '*' == c
                || '/' == c
                || '%' == c
                || '=' == c
                || '>' == c
                || '<' == c
                || '!' == c
                || '&' == c
                || '|' == c
                || '?' == c
                || ':' == c;
        if (isOperatorChar) {
            // The two-character form is tried first, so a pair that the Operator.forSymbol lookup
            // accepts wins over its first character alone. At the end of the input, the second
            // character is the end marker.
            char[] chars = new char[]{peekChar(index, code), peekChar(index + 1, code)};
            String token2 = new String(chars);
            if (Operator.forSymbol(token2) != null) {
                Operator operator = Operator.forSymbol(token2);
                tokens.push(new OperatorNode(operator));
                return index + 2;
            }

            String token = String.valueOf(peekChar(index, code));
            if (Operator.forSymbol(token) != null) {
                Operator operator = Operator.forSymbol(token);
                tokens.push(new OperatorNode(operator));
                return index + 1;
            }
            // A character from the set above that matches no lookup throws here instead of going
            // to the next tokenizer. The message shows the code read before it.
            throw new IllegalArgumentException("Unrecognized:" + token + "examine:" + code.substring(0, index));
        }
        return next.parse(code, index, tokens);
    }
}
