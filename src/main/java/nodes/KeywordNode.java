package nodes;

import com.bytedance.adsdk.d.d.p.d;

import syntax.Node;
import syntax.TokenType;

public final class KeywordNode implements Node {

    private final String text;

    public KeywordNode(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    @Override
    public TokenType getType() {
        return d.KEYWORD;
    }

    @Override
    public String toString() {
        return text;
    }
}
