/*
 * Reads a decimal literal with an optional leading '-' and pushes it as a number node, returning
 * the index after its last character. Whether '-' is a sign depends on the token on top of the
 * stack. When it is not a sign, the input is left to the next tokenizer.
 */
package app.expr.tokenize;

import com.ahzy.common.CommonUtil;

import java.util.Deque;

import chain.TokenizerChain;
import nodes.NumberNode;
import syntax.Node;
import syntax.Operator;

public final class NumberTokenizer extends Tokenizer {

    @Override
    public int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next) {
        boolean handle;
        if ('-' == peekChar(index, code)) { // 负号
            // A '-' is a sign only when the stack is empty or the top token's type passes
            // Operator.allowsSignAfter. After 3, "3-1" keeps '-' as minus.
            if (tokens.peek() != null && !Operator.allowsSignAfter(tokens.peek().getType())) {
                handle = false; // 前一个不是运算符，按减号处理
            } else {
                // A sign must be followed directly by a digit, so "-(2)" at the start or after an
                // operator throws instead of being passed on.
                if (!CommonUtil.isDigit(peekChar(index + 1, code))) { // 负数标识-1位为数字
                    throw new IllegalArgumentException("Unrecognized - symbol," +
                            " not a negative number or operator, problem range:"
                            + code.substring(0, index));
                }
                handle = true;
            }
        } else {
            handle = CommonUtil.isDigit(peekChar(index, code));// 数字
        }
        if (!handle) {
            return next.parse(code, index, tokens);
        }
        // The '-' is skipped for scanning but kept in the token, because the substring below
        // starts at index, so "-1.5" yields "-1.5".
        int i = '-' == peekChar(index, code) ? index + 1 : index; // jump minus token
        int point = 0;
        char peekChar;
        // At most one point is consumed. In "1.2.3" the scan stops at the second '.', which the
        // check below rejects with "1.2". A trailing point, as in "3.", is accepted.
        while (CommonUtil.isDigit(peekChar = peekChar(i, code))
                || point == 0 && '.' == peekChar) {
            if ('.' == peekChar) {
                point++;//record point count
            }
            i++;
        }
        if ('.' == peekChar) {// invalid point char
            throw new IllegalArgumentException("Illegal negative number format, problem interval:"
                    + code.substring(index, i));
        }
        String str = code.substring(index, i);
        tokens.push(new NumberNode(str));
        return i;
    }
}
