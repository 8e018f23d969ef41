/*
 * Turns an expression string into one tree in two passes. First the tokenizer chain reads tokens
 * from left to right and pushes them onto a stack. Groups and calls are folded while tokenizing,
 * so after this pass a left parenthesis or method token still on the stack means an opening that
 * was never closed. ExpressionBuilder then orders the remaining operands and operators by
 * precedence. Bad input surfaces as IllegalArgumentException.
 */
package app.expr;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedList;

import app.expr.tokenize.ClosingParenTokenizer;
import app.expr.tokenize.CommaTokenizer;
import app.expr.tokenize.FunctionNameTokenizer;
import app.expr.tokenize.IdentifierTokenizer;
import app.expr.tokenize.LeftParenTokenizer;
import app.expr.tokenize.NumberTokenizer;
import app.expr.tokenize.OperatorTokenizer;
import app.expr.tokenize.QuotedStringTokenizer;
import app.expr.tokenize.WhitespaceTokenizer;
import builder.ExpressionBuilder;
import chain.TokenizerChain;
import syntax.Node;
import syntax.NodeType;
import syntax.PunctuationType;

/**
 * Parses an expression string into one tree.
 */
public final class ExpressionParser {

    // Number before Operator (a leading "-1" is a number), LeftParen and Number before
    // FunctionName (it accepts an empty or numeric name), FunctionName before Identifier.
    private static final TokenizerChain CHAIN = TokenizerChain.of(
            new WhitespaceTokenizer(),
            new QuotedStringTokenizer(),
            new NumberTokenizer(),
            new OperatorTokenizer(),
            new LeftParenTokenizer(),
            new CommaTokenizer(),
            new ClosingParenTokenizer(),
            new FunctionNameTokenizer(),
            new IdentifierTokenizer());

    private ExpressionParser() {
    }

    /**
     * An empty string yields no tokens, and the builder then throws "Missing operand".
     */
    public static Node parse(String code) {
        Deque<Node> tokens = new ArrayDeque<>();
        int i = 0;
        while (i < code.length()) {
            // Each call returns the position just after the token it read. A character that no
            // tokenizer accepts throws at the end of the chain.
            i = CHAIN.parse(code, i, tokens);
        }
        // The deque is a stack: addFirst gives the source order.
        LinkedList<Node> list = new LinkedList<>();
        for (Node token : tokens) {
            // A METHOD or LEFT_PAREN still present after tokenizing was never closed, as in
            // "max(1, 2".
            if (token.getType() == NodeType.METHOD || token.getType() == PunctuationType.LEFT_PAREN) {
                throw new IllegalArgumentException("Unclosed (, problem range:" + code);
            }
            list.addFirst(token);
        }
        // The whole code length is passed as the end of the problem range, so any build error
        // quotes the full expression.
        return ExpressionBuilder.build(code.length(), code, list);
    }
}
