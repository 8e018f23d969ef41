/*
 * Pushes a COMMA token for ',' and hands any other character to the rest of the chain.
 */
package app.expr.tokenize;

import java.util.Deque;

import chain.TokenizerChain;
import nodes.PunctuationNode;
import syntax.Node;
import syntax.PunctuationType;

public final class CommaTokenizer extends Tokenizer {

    @Override
    public int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next) {
        if (',' != peekChar(index, code)) {
            return next.parse(code, index, tokens);
        }
        // The COMMA splits the arguments of a call when ClosingParenTokenizer reads its ')'.
        tokens.push(new PunctuationNode(PunctuationType.COMMA));
        // A comma is a single character, so the next token starts right after it.
        return index + 1;
    }
}
