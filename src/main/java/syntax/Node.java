/*
 * Lets tokens and tree nodes share one stack, told apart only by their kind.
 */
package syntax;

/**
 * A token on the tokenizer stack, or a tree node built from tokens.
 */
public interface Node {

    TokenType getType();
}
