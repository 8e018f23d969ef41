/*
 * toString puts single quotes back around the stored text without escaping anything: hi becomes
 * 'hi'.
 */
package nodes;

import syntax.Node;
import syntax.NodeType;
import syntax.TokenType;

/**
 * A quoted string; the text is kept without its quotes.
 */
public final class StringNode implements Node {

    private final String text;

    public StringNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public TokenType getType() {
        return NodeType.STRING;
    }

    @Override
    public String toString() {
        return "'" + text + "'";
    }
}
