/*
 * Turns a closing parenthesis into a finished node. The tokens deque works as a stack whose first
 * element is the newest token, so tokens are popped back to the nearest method or left-paren
 * token. For a method, the popped tokens are split on commas into built argument expressions that
 * are stored on the method, which is pushed again. Otherwise the group is built into one node that
 * replaces it.
 */
package app.expr.tokenize;

import java.util.Deque;
import java.util.LinkedList;

import builder.ExpressionBuilder;
import chain.TokenizerChain;
import nodes.MethodNode;
import syntax.Node;
import syntax.NodeType;
import syntax.PunctuationType;

public final class ClosingParenTokenizer extends Tokenizer {

    @Override
    public int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next) {
        if (')' != peekChar(index, code)) {
            return next.parse(code, index, tokens);
        }
        LinkedList<Node> enclosed = new LinkedList<>();
        Node token;
        do {
            token = tokens.pollFirst();
            // The left-paren token is polled here and dropped, so the built group replaces it on
            // the stack.
            if (token == null || token.getType() == NodeType.METHOD || token.getType() == PunctuationType.LEFT_PAREN) {
                break;
            }

            // addFirst undoes the reverse order of popping. For example, a stack of b, ',', a
            // yields a, ',', b.
            enclosed.addFirst(token);
        } while (true);

        if (token == null) {
            // An empty stack means no opener was found. The message is the input before ')'.
            throw new IllegalArgumentException(code.substring(0, index));
        } else if (token.getType() == NodeType.METHOD) {
            MethodNode method = (MethodNode) token;
            LinkedList<Node> params = new LinkedList<Node>();
            LinkedList<Node> argument = new LinkedList<Node>();
            //拆分function的参数列表
            for (Node t : enclosed) {
                if (t.getType() == PunctuationType.COMMA) {
                    params.add(ExpressionBuilder.build(index, code, argument));
                    argument.clear();
                } else {
                    argument.addLast(t);
                }
            }
            // This adds the last argument. "f()" and a trailing comma add nothing, so "f()" gets
            // an empty args array.
            if (!argument.isEmpty()) {
                params.add(ExpressionBuilder.build(index, code, argument));
            }
            method.args = params.toArray(new Node[params.size()]);
            tokens.push(method);
        } else {
            tokens.push(ExpressionBuilder.build(index, code, enclosed));
        }
        return index + 1;
    }
}
