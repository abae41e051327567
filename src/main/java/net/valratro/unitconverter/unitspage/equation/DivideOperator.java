package net.valratro.unitconverter.unitspage.equation;

import java.math.BigDecimal;

import net.valratro.unitconverter.unitspage.equation.operator.Operator;

final class DivideOperator extends Operator {

    DivideOperator(String symbol, int precedence, boolean leftAssociative) {
        super(symbol, precedence, leftAssociative);
    }

    @Override
    public BigDecimal apply(BigDecimal left, BigDecimal right) {
        // Division by zero yields 0 instead of throwing, so a zero divisor of any scale (0, 0.0,
        // 0E-16) produces a zero result rather than an error.
        return right.signum() == 0 ? BigDecimal.ZERO : left.divide(right, OperatorTable.mathContext);
    }

    @Override
    public BigDecimal inverse(BigDecimal left, BigDecimal right) {
        // Undoes division: a / b = c gives a = c * b.
        return left.multiply(right, OperatorTable.mathContext);
    }
}
