/*
 * Skips runs of the space character between tokens. Tabs and other whitespace are not handled here
 * and go on down the chain.
 */
package app.expr.tokenize;

import java.util.Deque;

import chain.TokenizerChain;
import syntax.Node;

public final class WhitespaceTokenizer extends Tokenizer {

    @Override
    public int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next) {
        if (' ' != peekChar(index, code)) {
            return next.parse(code, index, tokens);
        }
        // A run of spaces is skipped and pushes no token.
        int i = index;
        while (' ' == peekChar(i, code)) {
            i++;
        }
        // Returns the index of the first character that is not a space, where the next token
        // starts.
        return i;
    }
}
