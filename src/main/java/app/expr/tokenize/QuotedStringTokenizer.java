/*
 * Reads a single-quoted string literal and pushes its content, without the quotes, as a string
 * node, returning the index after the closing quote.
 */
package app.expr.tokenize;

import java.util.Deque;

import app.expr.ExpressionException;
import chain.TokenizerChain;
import nodes.StringNode;
import syntax.Node;

public final class QuotedStringTokenizer extends Tokenizer {

    @Override
    public int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next) {
        if ('\'' != peekChar(index, code)) {
            return next.parse(code, index, tokens);
        }
        int i = index + 1, t = code.length();
        // There is no escaping, so the first following quote closes the literal, and "''" gives an
        // empty string.
        for (; i < t && '\'' != peekChar(i, code); i++) {
        }
        // If there is no closing quote, the loop ends at the input length, where peekChar returns
        // the end marker and not a quote.
        if ('\'' != peekChar(i, code)) {//未找到闭合的引号
            throw new ExpressionException("String expression not surrounded by '", code.substring(index));
        }//这里引号范围不包含引号
        String str = code.substring(index + 1, i);
        tokens.push(new StringNode(str));
        return i + 1;
    }
}
