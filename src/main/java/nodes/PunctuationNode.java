package nodes;

import com.bytedance.adsdk.d.d.p.p_2;

import syntax.Node;
import syntax.TokenType;

/**
 * A '(' or ',' waiting on the tokenizer stack for its ')'.
 */
public final class PunctuationNode implements Node {

    private final p_2 kind;

    public PunctuationNode(p_2 kind) {
        this.kind = kind;
    }

    @Override
    public TokenType getType() {
        return kind;
    }

    @Override
    public String toString() {
        return kind == p_2.COMMA ? "," : "(";
    }
}
