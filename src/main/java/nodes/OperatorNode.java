package nodes;

import com.bytedance.adsdk.d.d.p.ox;

import syntax.Node;
import syntax.TokenType;

/**
 * An operator token. Its type is the operator itself, so NumberTokenizer reads a '-' after it as
 * a sign.
 */
public final class OperatorNode implements Node {

    private final ox operator;

    public OperatorNode(ox operator) {
        this.operator = operator;
    }

    public ox getOperator() {
        return operator;
    }

    @Override
    public TokenType getType() {
        return operator;
    }

    @Override
    public String toString() {
        return operator.getSymbol();
    }
}
