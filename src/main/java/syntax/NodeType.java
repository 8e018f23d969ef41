/*
 * Node kinds. After a METHOD a '-' is read as a sign; after a CALL it is not.
 */
package syntax;

/**
 * Node kinds. METHOD is a call whose ')' is not read yet; once its arguments are set it is CALL.
 */
public enum NodeType implements TokenType {
    METHOD, CALL, VARIABLE, KEYWORD, NUMBER, STRING, OPERATION
}
