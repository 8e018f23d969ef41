package app.expr.tokenize;

import com.bytedance.adsdk.d.d.p.d;
import com.bytedance.adsdk.d.d.p.p_2;

import java.util.Deque;
import java.util.LinkedList;

import builder.ExpressionBuilder;
import chain.TokenizerChain;
import nodes.MethodNode;
import syntax.Node;

public final class ClosingParenTokenizer extends Tokenizer {

    @Override
    public int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next) {
        if (')' != peekChar(index, code)) {
            return next.parse(code, index, tokens);
        }
        // Tokens are popped back to the nearest METHOD or LEFT_PAREN. addFirst restores their
        // original order, because the deque is used as a stack.
        LinkedList<Node> tmp = new LinkedList<>();
        Node token;
        do {
            token = tokens.pollFirst();
            if (token == null || token.getType() == d.METHOD || token.getType() == p_2.LEFT_PAREN) {
                break;
            }

            tmp.addFirst(token);
        } while (true);

        // A ')' with no opener on the stack is unbalanced and throws, showing the code before it.
        if (token == null) {
            throw new IllegalArgumentException(code.substring(0, index));
        } else if (token.getType() == d.METHOD) {
            MethodNode method = (MethodNode) token;
            LinkedList<Node> params = new LinkedList<Node>();
            LinkedList<Node> tmp2 = new LinkedList<Node>();
            //拆分function的参数列表
            for (Node t : tmp) {
                if (t.getType() == p_2.COMMA) {
                    params.add(ExpressionBuilder.build(index, code, tmp2));
                    tmp2.clear();
                } else {
                    tmp2.addLast(t);
                }
            }
            if (!tmp2.isEmpty()) {
                params.add(ExpressionBuilder.build(index, code, tmp2));
            }
            method.args = params.toArray(new Node[params.size()]);
            tokens.push(method);
        } else {
            // A plain bracketed group is reduced to a single node. The LEFT_PAREN itself is
            // dropped.
            tokens.push(ExpressionBuilder.build(index, code, tmp));
        }
        return index + 1;
    }
}
