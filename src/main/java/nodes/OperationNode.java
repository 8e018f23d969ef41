/*
 * Inner syntax-tree node that joins an Operator with its operand nodes. It prints in prefix form
 * so the grouping stays visible.
 */
package nodes;

import syntax.Node;
import syntax.NodeType;
import syntax.Operator;
import syntax.TokenType;

/**
 * An operator applied to its operands: one for '!', two for binary operators, three for '? :'.
 */
public final class OperationNode implements Node {

    private final Operator operator;

    private final Node[] operands;

    public OperationNode(Operator operator, Node... operands) {
        this.operator = operator;
        this.operands = operands;
    }

    public Operator getOperator() {
        return operator;
    }

    public Node[] getOperands() {
        return operands;
    }

    @Override
    public TokenType getType() {
        return NodeType.OPERATION;
    }

    @Override
    public String toString() {
        // The conditional prints as ?: instead of its own symbol: a + b * c prints as (+ a (* b
        // c)), and x ? 1 : 2 as (?: x 1 2).
        StringBuilder sb = new StringBuilder("(").append(operator == Operator.QUESTION ? "?:" : operator.getSymbol());
        for (Node operand : operands) {
            sb.append(' ').append(operand);
        }
        return sb.append(')').toString();
    }
}
