/*
 * Multiplication operator for the solver: apply multiplies and inverse divides, so a multiplied
 * number can move across the equals sign; both round to OperatorTable.mathContext.
 */
package net.valratro.unitconverter.unitspage.equation;

import java.math.BigDecimal;

import net.valratro.unitconverter.unitspage.equation.operator.Operator;

final class MultiplyOperator extends Operator {

    MultiplyOperator(String symbol, int precedence, boolean leftAssociative) {
        super(symbol, precedence, leftAssociative);
    }

    @Override
    public BigDecimal apply(BigDecimal left, BigDecimal right) {
        return left.multiply(right, OperatorTable.mathContext);
    }

    @Override
    public BigDecimal inverse(BigDecimal left, BigDecimal right) {
        // A zero right operand makes BigDecimal.divide throw ArithmeticException.
        return left.divide(right, OperatorTable.mathContext);
    }
}
