/*
 * Checks the expression parser end to end, and one tokenizer at a time. Each case parses a string
 * and compares the tree's prefix text, its node types and values, or the exception and message
 * thrown. Trees print as "(op left right)", ternaries as "(?: cond then else)" and calls as
 * "name(a, b)". The single-step cases share one token stack, so whatever an earlier step leaves on
 * top decides how a later step reads '-'.
 */
package app.expr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

import java.util.ArrayDeque;
import java.util.Deque;

import app.expr.tokenize.ClosingParenTokenizer;
import app.expr.tokenize.FunctionNameTokenizer;
import app.expr.tokenize.NumberTokenizer;
import app.expr.tokenize.OperatorTokenizer;
import app.expr.tokenize.QuotedStringTokenizer;
import app.expr.tokenize.Tokenizer;
import chain.TokenizerChain;
import nodes.MethodNode;
import nodes.NumberNode;
import nodes.OperationNode;
import nodes.StringNode;
import nodes.VariableNode;
import syntax.Node;
import syntax.NodeType;
import syntax.Operator;

public class ExpressionParserTest {

    private static String tree(String code) {
        return ExpressionParser.parse(code).toString();
    }

    /**
     * Returns the message of an exception of that type or a subtype. assertThrows fails the test
     * when nothing, or another type, is thrown.
     */
    private static String error(Class<? extends RuntimeException> type, String code) {
        return assertThrows(type, () -> ExpressionParser.parse(code)).getMessage();
    }

    // One expression string becomes one tree.
    @Test
    public void parsesAnExpressionIntoOneTree() {
        OperationNode root = (OperationNode) ExpressionParser.parse("a.b[0] > 3 && !flag");
        // Dots and brackets stay inside one variable name. '&&' at precedence 2 ends up above '>'
        // at 4 and the prefix '!' at 7.
        assertEquals("(&& (> a.b[0] 3) (! flag))", root.toString());
        assertSame(Operator.AND, root.getOperator());
        OperationNode gt = (OperationNode) root.getOperands()[0];
        assertEquals("a.b[0]", ((VariableNode) gt.getOperands()[0]).getText());
        assertEquals(NodeType.OPERATION, root.getType());
    }

    @Test
    public void tokenizerErrorMessages() {
        // The second '.' ends the number that began as "1.2", and the message names that part.
        assertEquals("Illegal negative number format, problem interval:1.2",
                error(IllegalArgumentException.class, "1.2.3"));
        // A '-' at the start followed by a space is neither a sign nor a binary operator.
        assertEquals("Unrecognized - symbol, not a negative number or operator, problem range:",
                error(IllegalArgumentException.class, "- 1"));
        // A single '=' has no Operator entry; only "==" exists.
        assertEquals("Unrecognized:=examine:a ", error(IllegalArgumentException.class, "a = 1"));
        // A ')' with nothing opened before it throws.
        assertEquals("1", error(IllegalArgumentException.class, "1)"));
        // An unclosed quote throws ExpressionException.
        assertThrows(ExpressionException.class, () -> ExpressionParser.parse("'ab"));
    }

    @Test
    public void precedenceTernaryAndKeywords() {
        assertEquals("(+ 1 (* 2 3))", tree("1+2*3"));
        assertEquals("(* (+ 1 2) 3)", tree("(1+2)*3"));
        // Equal precedence groups to the left. 8 - 4 is taken first, so the result is 2 rather
        // than 8 - (4 - 2) = 6.
        assertEquals("(- (- 8 4) 2)", tree("8 - 4 - 2"));
        // The second '?' belongs to the else branch of the first, not to its condition.
        assertEquals("(?: x 'yes' (?: y 'a' 'b'))", tree("x ? 'yes' : y ? 'a' : 'b'"));
        // '||' at 1 is the root, and true and null parse as keywords, not variables.
        assertEquals("(|| (== a true) (!= b null))", tree("a == true || b != null"));
        // Keywords match in any case, so upper-case TRUE is a KEYWORD node.
        assertEquals(NodeType.KEYWORD, ExpressionParser.parse("TRUE").getType());
        // String nodes keep their text without the quotes.
        assertEquals("yes", ((StringNode) ((OperationNode) ExpressionParser.parse("x ? 'yes' : 'no'"))
                .getOperands()[1]).getText());
        // '-' continues a name, so subtraction needs spaces.
        assertEquals("a-b", ((VariableNode) ExpressionParser.parse("a-b")).getText());
    }

    @Test
    public void closedCallsAreOperands() {
        // A call whose ')' has been read is a CALL node, and it can nest as an argument of another
        // call.
        MethodNode max = (MethodNode) ExpressionParser.parse("max(1, min(2,3))");
        assertEquals("max", max.getName());
        assertEquals(NodeType.CALL, max.getType());
        assertEquals("min(2, 3)", max.args[1].toString());
        // Parentheses around a call add no node.
        assertEquals("max(1, 2)", tree("(max(1,2))"));
        assertEquals("(+ f(g(x)) 1)", tree("f(g(x)) + 1"));
        // An empty argument list gives a zero-length args array, while "()" alone throws, as
        // checked below.
        assertEquals(0, ((MethodNode) ExpressionParser.parse("f()")).args.length);
    }

    @Test
    public void minusIsASignOnlyAfterAnOperatorOrOpener() {
        // At the very start '-' is a sign, so the left operand of '+' is the number -1.
        NumberNode minusOne = (NumberNode) ((OperationNode) ExpressionParser.parse("-1 + 2")).getOperands()[0];
        assertEquals("-1", minusOne.getText());
        // A small whole number yields an Integer value, so it equals the int -1.
        assertEquals(-1, minusOne.getValue());
        // After a number, '-' subtracts even without spaces.
        assertEquals("(- 3 1)", tree("3-1"));
        // After an operator the second '-' is a sign, so the right operand is the single number
        // -1.
        assertEquals("(- 3 -1)", tree("3 - -1"));
        // After '(' and after an open call's '(' or a ',' the '-' is a sign. The parentheses
        // around a lone number vanish.
        assertEquals("-1", tree("(-1)"));
        assertEquals("max(-1, 2)", tree("max(-1, 2)"));
        assertEquals("f(1, -2)", tree("f(1,-2)"));
        // After a closed call, or after ')' as on the next line, '-' subtracts.
        assertEquals("(- f(1) 1)", tree("f(1)-1"));
        assertEquals("(- (+ 1 2) 3)", tree("(1+2)-3"));
        // A decimal gives a Float, and a whole number past int range gives a Long: 3000000000
        // exceeds 2147483647.
        assertEquals(2.5f, new NumberNode("2.5").getValue());
        assertEquals(3000000000L, new NumberNode("3000000000").getValue());
    }

    @Test
    public void malformedExpressionsThrow() {
        // Unclosed groups, stray commas, empty groups, missing operators or operands and a ternary
        // without ':' all throw. The code string is the assertion message, so a failure names the
        // input that did not throw.
        for (String code : new String[]{"(1", "f(1", "1,2", "()", "f(,1)", "1 2", "1 +", "a ? b"}) {
            assertThrows(code, IllegalArgumentException.class, () -> ExpressionParser.parse(code));
        }
        // The index counts the raw text from 0, spaces included: 'a' is 0, the space is 1 and '#'
        // is 2.
        assertEquals("Unrecognized character '#' at 2", error(IllegalArgumentException.class, "a # b"));
    }

    // One tokenizer step; the empty chain as next throws, which proves a tokenizer declined.
    @Test
    public void singleTokenizerSteps() {
        TokenizerChain none = TokenizerChain.of();
        Deque<Node> tokens = new ArrayDeque<>();
        // Returns the index after the closing quote, which is 4 for 'ab', and pushes the string
        // node.
        assertEquals(4, new QuotedStringTokenizer().tokenize("'ab'+1", 0, tokens, none));
        assertEquals("ab", ((StringNode) tokens.pop()).getText());
        // The sign and digits "-12.5" are consumed, and 5, the index of '+', is returned. peek
        // leaves the node on the stack for the next step.
        assertEquals(5, new NumberTokenizer().tokenize("-12.5+1", 0, tokens, none));
        assertEquals("-12.5", ((NumberNode) tokens.peek()).getText());
        // With that number node still on top, the '-' at index 1 is not a sign. The tokenizer
        // passes the input on, and the empty chain throws.
        assertEquals("Unrecognized character '-' at 1", assertThrows(IllegalArgumentException.class,
                () -> new NumberTokenizer().tokenize("3-1", 1, tokens, none)).getMessage());
        // The longest symbol wins: ">=" takes two characters and gives GE, not GT followed by '='.
        assertEquals(2, new OperatorTokenizer().tokenize(">=1", 0, tokens, none));
        assertSame(Operator.GE, tokens.pop().getType());
        // A lone '>' at the end of the input still reads as GT.
        assertEquals(1, new OperatorTokenizer().tokenize(">", 0, tokens, none));
        assertSame(Operator.GT, tokens.pop().getType());
        // The name and its '(' are consumed together, returning 4, and an open METHOD node is
        // pushed.
        assertEquals(4, new FunctionNameTokenizer().tokenize("max(1)", 0, tokens, none));
        assertSame(NodeType.METHOD, tokens.peek().getType());
        Deque<Node> empty = new ArrayDeque<>();
        // A ')' needs an opener on the stack, so an empty stack throws.
        assertThrows(IllegalArgumentException.class, () -> new ClosingParenTokenizer().tokenize(")", 0, empty, none));
        assertEquals('\u001a', Tokenizer.peekChar(5, "ab"));
        // Letters and digits are skipped from index 0, stopping at '+' at index 3.
        assertEquals(3, new NumberTokenizer().skipIdentifier(0, "ab1+"));
    }
}
