/*
 * Leaf for a variable name: it keeps the name as written, reports NodeType.VARIABLE, and prints as
 * the bare name.
 */
package nodes;

import syntax.Node;
import syntax.NodeType;
import syntax.TokenType;

public final class VariableNode implements Node {

    private final String text;

    public VariableNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public TokenType getType() {
        return NodeType.VARIABLE;
    }

    @Override
    public String toString() {
        return text;
    }
}
