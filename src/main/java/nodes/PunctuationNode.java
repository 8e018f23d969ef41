/*
 * Token for a punctuation kind: COMMA prints as ',' and every other kind prints as '('.
 */
package nodes;

import syntax.Node;
import syntax.PunctuationType;
import syntax.TokenType;

/**
 * A '(' or ',' waiting on the tokenizer stack for its ')'.
 */
public final class PunctuationNode implements Node {

    private final PunctuationType kind;

    public PunctuationNode(PunctuationType kind) {
        this.kind = kind;
    }

    @Override
    public TokenType getType() {
        return kind;
    }

    @Override
    public String toString() {
        return kind == PunctuationType.COMMA ? "," : "(";
    }
}
