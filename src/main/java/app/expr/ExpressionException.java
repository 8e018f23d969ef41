/*
 * Unchecked exception whose message joins its two arguments as "message,problem area:area".
 */
package app.expr;

/**
 * An expression that cannot be parsed, naming the part of the code where the problem starts.
 */
public class ExpressionException extends RuntimeException {

    public ExpressionException(String message, String area) {
        super(message + ",problem area:" + area);
    }
}
