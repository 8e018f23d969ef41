package nodes;

import com.bytedance.adsdk.d.d.p.d;
import com.bytedance.adsdk.d.d.p.ox;

import syntax.Node;
import syntax.TokenType;

/**
 * An operator applied to its operands: one for '!', two for binary operators, three for '? :'.
 */
public final class OperationNode implements Node {

    private final ox operator;

    private final Node[] operands;

    public OperationNode(ox operator, Node... operands) {
        this.operator = operator;
        this.operands = operands;
    }

    public ox getOperator() {
        return operator;
    }

    public Node[] getOperands() {
        return operands;
    }

    @Override
    public TokenType getType() {
        return d.OPERATION;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("(").append(operator == ox.QUESTION ? "?:" : operator.getSymbol());
        for (Node operand : operands) {
            sb.append(' ').append(operand);
        }
        return sb.append(')').toString();
    }
}
