/*
 * An immutable singly linked list of tokenizers that ends in a sentinel link with no tokenizer.
 * parse hands the current position to the head, which either reads a token or calls parse on the
 * rest of the list.
 */
package chain;

import java.util.Deque;

import app.expr.tokenize.Tokenizer;
import syntax.Node;

/**
 * One link of the tokenizer chain: its tokenizer handles the character or passes it to the rest
 * of the chain. The end of the chain throws for a character that no tokenizer accepts.
 */
public final class TokenizerChain {

    private final Tokenizer head;
    private final TokenizerChain rest;

    private TokenizerChain(Tokenizer head, TokenizerChain rest) {
        this.head = head;
        this.rest = rest;
    }

    public static TokenizerChain of(Tokenizer... tokenizers) {
        // The sentinel: its null head makes parse throw.
        TokenizerChain chain = new TokenizerChain(null, null);
        // Built from the last tokenizer backwards so the first argument becomes the head: of(a, b)
        // gives a, then b, then the sentinel.
        for (int i = tokenizers.length - 1; i >= 0; i--) {
            chain = new TokenizerChain(tokenizers[i], chain);
        }
        return chain;
    }

    /**
     * @return position after the token read at index
     */
    public int parse(String code, int index, Deque<Node> tokens) {
        if (head == null) {
            // Reached only when every tokenizer has passed the character on.
            throw new IllegalArgumentException("Unrecognized character '" + Tokenizer.peekChar(index, code)
                    + "' at " + index);
        }
        return head.tokenize(code, index, tokens, rest);
    }
}
