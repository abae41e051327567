/*
 * Subtraction operator for the solver: apply subtracts the right operand from the left, and
 * inverse adds it back so a subtracted number can move across the equals sign; both round to
 * OperatorTable.mathContext.
 */
package net.valratro.unitconverter.unitspage.equation;

import java.math.BigDecimal;

import net.valratro.unitconverter.unitspage.equation.operator.Operator;

final class SubtractOperator extends Operator {

    SubtractOperator(String symbol, int precedence, boolean leftAssociative) {
        super(symbol, precedence, leftAssociative);
    }

    @Override
    public BigDecimal apply(BigDecimal left, BigDecimal right) {
        return left.subtract(right, OperatorTable.mathContext);
    }

    @Override
    public BigDecimal inverse(BigDecimal left, BigDecimal right) {
        return left.add(right, OperatorTable.mathContext);
    }

}
