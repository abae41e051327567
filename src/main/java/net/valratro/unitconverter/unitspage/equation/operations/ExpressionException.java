/*
 * Unchecked exception carrying a message, thrown for instance by SqrtFunction on a negative
 * argument.
 */
package net.valratro.unitconverter.unitspage.equation.operations;

public class ExpressionException extends RuntimeException {
    public ExpressionException(final String message) {
        super(message);
    }
}
