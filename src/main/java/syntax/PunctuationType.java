/*
 * Marks where a group or argument starts, so a ')' can find its contents.
 */
package syntax;

/**
 * Punctuation kinds left on the tokenizer stack until a ')' consumes them.
 */
public enum PunctuationType implements TokenType {
    LEFT_PAREN, COMMA
}
