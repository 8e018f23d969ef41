/*
 * Detects the start of a function call. A run of letters and digits followed directly by '('
 * becomes a method token, and the '(' is consumed, so "max(" returns index + 4. Anything else goes
 * to the next tokenizer with the index unchanged.
 */
package app.expr.tokenize;

import com.ahzy.common.CommonUtil;

import java.util.Deque;

import chain.TokenizerChain;
import nodes.MethodNode;
import syntax.Node;

public final class FunctionNameTokenizer extends Tokenizer {

    @Override
    public int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next) {
        int i = index;
        char c;
        while (CommonUtil.isLetter(c = peekChar(i, code))
                || CommonUtil.isDigit(c)) {
            i++;
        }
        if ('(' == c) {
            String functionName = code.substring(index, i);
            MethodNode method = new MethodNode(functionName);
            tokens.push(method);
            return i + 1;
        }
        return next.parse(code, index, tokens);
    }
}
