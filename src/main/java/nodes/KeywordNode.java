/*
 * Syntax-tree leaf for a keyword: it keeps the text as written, reports NodeType.KEYWORD, and
 * prints back as the bare text.
 */
package nodes;

import syntax.Node;
import syntax.NodeType;
import syntax.TokenType;

public final class KeywordNode implements Node {

    private final String text;

    public KeywordNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public TokenType getType() {
        return NodeType.KEYWORD;
    }

    @Override
    public String toString() {
        return text;
    }
}
