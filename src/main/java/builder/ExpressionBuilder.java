/*
 * Precedence climbing over a flat token list. expression(min) reads one operand, then folds into
 * the left side every following operator whose precedence is at least min, recursing for each
 * right side. All recursive calls share one cursor, pos. build then checks that every token was
 * used. Errors are IllegalArgumentExceptions that quote the code up to index.
 */
package builder;

import java.util.ArrayList;
import java.util.List;

import nodes.OperationNode;
import nodes.OperatorNode;
import syntax.Node;
import syntax.Operator;
import syntax.PunctuationType;

/**
 * Builds one tree from tokens in source order (operands and operators; groups and calls are
 * already reduced) by precedence climbing: binary operators are left-associative, '!' is a
 * prefix, '? :' is right-associative.
 */
public final class ExpressionBuilder {

    private final List<Node> tokens;
    private final int index;
    private final String code;
    /**
     * The cursor into tokens; operand and expression only ever advance it.
     */
    private int pos;

    private ExpressionBuilder(int index, String code, List<Node> tokens) {
        // The caller may clear its list right after build, so the tokens are copied.
        this.tokens = new ArrayList<>(tokens);
        this.index = index;
        this.code = code;
    }

    public static Node build(int index, String code, List<Node> tokens) {
        ExpressionBuilder builder = new ExpressionBuilder(index, code, tokens);
        Node node = builder.expression(0);
        // Leftover tokens mean the top level stopped early. For example, "a : b" stops at a ':'
        // with no '?', and "a b" stops at two operands in a row.
        if (builder.pos < builder.tokens.size()) {
            throw builder.error("Unexpected " + builder.tokens.get(builder.pos));
        }
        return node;
    }

    private Node expression(int minPrecedence) {
        Node left = operand();
        while (pos < tokens.size() && tokens.get(pos) instanceof OperatorNode) {
            Operator operator = ((OperatorNode) tokens.get(pos)).getOperator();
            // NOT is only a prefix and COLON only closes a '?', so both end the loop. An operator
            // below min belongs to an outer call.
            if (operator == Operator.NOT || operator == Operator.COLON || operator.getPrecedence() < minPrecedence) {
                break;
            }
            pos++;
            if (operator == Operator.QUESTION) {
                // The middle part restarts at precedence 0, so any operator, including another
                // '?', may appear between '?' and ':'.
                Node then = expression(0);
                if (pos >= tokens.size() || !(tokens.get(pos) instanceof OperatorNode)
                        || ((OperatorNode) tokens.get(pos)).getOperator() != Operator.COLON) {
                    throw error("Missing :");
                }
                pos++;
                // The else part is parsed at the '?' precedence itself, not one higher, so a
                // further '?' binds there: a ? b : c ? d : e becomes a ? b : (c ? d : e).
                left = new OperationNode(operator, left, then, expression(operator.getPrecedence()));
            } else {
                // The +1 makes equal operators group to the left. In 1 - 2 - 3, the right side of
                // the first '-' stops before the second one, giving (1 - 2) - 3.
                left = new OperationNode(operator, left, expression(operator.getPrecedence() + 1));
            }
        }
        return left;
    }

    private Node operand() {
        if (pos >= tokens.size()) {
            throw error("Missing operand");
        }
        Node token = tokens.get(pos++);
        if (token instanceof OperatorNode) {
            if (((OperatorNode) token).getOperator() == Operator.NOT) {
                // Recursing into operand rather than expression makes '!' bind tighter than any
                // binary operator: !a && b is (!a) && b, and !!a nests.
                return new OperationNode(Operator.NOT, operand());
            }
            // Reached when an operator stands where an operand is due, as with the '*' in "1 + *
            // 2".
            throw error("Missing operand before " + token);
        }
        // Punctuation in operand position, such as a leading ',', cannot stand as a value.
        if (token.getType() instanceof PunctuationType) {
            throw error("Unexpected " + token);
        }
        return token;
    }

    private IllegalArgumentException error(String message) {
        return new IllegalArgumentException(message + ", problem range:" + code.substring(0, index));
    }
}
