/*
 * Pushes a LEFT_PAREN token for '(' and passes any other character on down the chain.
 */
package app.expr.tokenize;

import java.util.Deque;

import chain.TokenizerChain;
import nodes.PunctuationNode;
import syntax.Node;
import syntax.PunctuationType;

public final class LeftParenTokenizer extends Tokenizer {

    @Override
    public int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next) {
        if ('(' != peekChar(index, code)) {
            return next.parse(code, index, tokens);
        }
        // The LEFT_PAREN opens a plain group, closed by ClosingParenTokenizer.
        tokens.push(new PunctuationNode(PunctuationType.LEFT_PAREN));
        // Only the '(' itself is consumed; what follows is read by the next round of the parse
        // loop.
        return index + 1;
    }
}
