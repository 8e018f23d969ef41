package app.expr.tokenize;

import com.bytedance.adsdk.d.d.p.p_2;

import java.util.Deque;

import chain.TokenizerChain;
import nodes.PunctuationNode;
import syntax.Node;

public final class CommaTokenizer extends Tokenizer {

    @Override
    public int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next) {
        if (',' != peekChar(index, code)) {
            return next.parse(code, index, tokens);
        }
        // The COMMA splits the arguments of a call when ClosingParenTokenizer reads its ')'.
        tokens.push(new PunctuationNode(p_2.COMMA));
        return index + 1;
    }
}
