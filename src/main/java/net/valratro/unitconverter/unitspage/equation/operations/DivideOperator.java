package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;

final class DivideOperator extends BinaryOperator {

    DivideOperator(final String oper, final int precedence, final boolean rightAssociative) {
        super(oper, precedence, rightAssociative);
    }

    @Override
    public BigDecimal evaluate(final BigDecimal v1, final BigDecimal v2) {
        // A zero divisor of any scale (0, 0.0, 0E-16) returns 0 instead of throwing
        // ArithmeticException.
        if (v2.signum() == 0) {
            return BigDecimal.ZERO;
        }

        return v1.divide(v2, FormulaEvaluator.mathContext);
    }

}
