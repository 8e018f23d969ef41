/*
 * Reads a name that starts with a letter and pushes it as a keyword or variable node, returning
 * the index just past the name. Input that does not start with a letter goes to the next
 * tokenizer.
 */
package app.expr.tokenize;

import com.ahzy.common.CommonUtil;

import java.util.Deque;

import chain.TokenizerChain;
import nodes.KeywordNode;
import nodes.VariableNode;
import syntax.Keyword;
import syntax.Node;

public final class IdentifierTokenizer extends Tokenizer {

    @Override
    public int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next) {
        if (CommonUtil.isLetter(peekChar(index, code))) {
            // 变量或函数起始字母
            int i = 0;
            char c;
            // Since '-', '.', '[' and ']' all continue a name, "a-b" is read as one variable
            // "a-b", not a subtraction, and "x.y[0]" is one name.
            while (CommonUtil.isLetter(c = peekChar(index + i, code))
                    || CommonUtil.isDigit(c)// 变量或函数可包含数字
                    || '.' == c || '[' == c || ']' == c
                    || '_' == c || '-' == c) { // 支持下划线 _
                i++;
            }
            String str = code.substring(index, index + i);
            // Names accepted by the Keyword.forName lookup become keywords. All other names
            // become variables.
            Node identifier = Keyword.forName(str) != null
                    ? new KeywordNode(str)
                    : new VariableNode(str);
            tokens.push(identifier);
            return index + i;
        }
        return next.parse(code, index, tokens);
    }
}
