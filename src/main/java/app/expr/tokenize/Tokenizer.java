package app.expr.tokenize;

import com.ahzy.common.CommonUtil;

import java.util.Deque;

import chain.TokenizerChain;
import syntax.Node;

public abstract class Tokenizer {

    /**
     * tokenize code to token
     *
     * @return position after the handled token, or the result of {@code next} if not handled
     */
    public abstract int tokenize(String code, int index, Deque<Node> tokens, TokenizerChain next);

    // 越界时返回结束标记字符
    public static char peekChar(int index, String code) {
        if (index >= code.length()) {
            return '\u001a';
        }
        return code.charAt(index);
    }

    /**
     * Returns the index after a run of letters and digits. If there is no such run, it returns
     * index unchanged.
     */
    public int skipIdentifier(int index, String code) {
        int i = 0;
        char peekChar;
        while (CommonUtil.isLetter(peekChar = peekChar(index + i, code))
                || CommonUtil.isDigit(peekChar)) {
            i++;
        }
        return index + i;
    }
}
