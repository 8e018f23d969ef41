/*
 * Syntax node for a named call; its type and how it prints depend on whether args has been set.
 */
package nodes;

import syntax.Node;
import syntax.NodeType;
import syntax.TokenType;

/**
 * A call. It stays METHOD, the opener that ClosingParenTokenizer looks for, until its ')' sets
 * args; then it is a closed CALL.
 */
public final class MethodNode implements Node {

    private final String name;

    /**
     * Null means the call is still open; even an empty array makes the node a CALL.
     */
    public Node[] args;

    public MethodNode(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public TokenType getType() {
        return args == null ? NodeType.METHOD : NodeType.CALL;
    }

    @Override
    public String toString() {
        // An open call prints without its closing parenthesis: f( while open, f(1, x) once closed.
        StringBuilder sb = new StringBuilder(name).append('(');
        if (args != null) {
            for (int i = 0; i < args.length; i++) {
                sb.append(i == 0 ? "" : ", ").append(args[i]);
            }
            sb.append(')');
        }
        return sb.toString();
    }
}
