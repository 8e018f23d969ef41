package app.expr.tokenize;

import com.bytedance.adsdk.d.d.p.p_2;

import java.util.Deque;

import chain.TokenizerChain;
import nodes.PunctuationNode;
import syntax.Node;

public final class LeftParenTokenizer extends Tokenizer {

    @Override
    public int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next) {
        if ('(' != peekChar(index, code)) {
            return next.parse(code, index, tokens);
        }
        // The LEFT_PAREN opens a plain group, closed by ClosingParenTokenizer.
        tokens.push(new PunctuationNode(p_2.LEFT_PAREN));
        return index + 1;
    }
}
