/*
 * Leaf holding one Operator token; it prints as the operator's symbol and reports that operator as
 * its TokenType.
 */
package nodes;

import syntax.Node;
import syntax.Operator;
import syntax.TokenType;

/**
 * An operator token. Its type is the operator itself, so NumberTokenizer reads a '-' after it as
 * a sign.
 */
public final class OperatorNode implements Node {

    private final Operator operator;

    public OperatorNode(Operator operator) {
        this.operator = operator;
    }

    public Operator getOperator() {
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
