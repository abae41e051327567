package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;

final class DivideOperator extends BinaryOperator {

    DivideOperator(final String oper, final int precedence, final boolean leftAssoc) {
        super(oper, precedence, leftAssoc);
    }

    @Override
    public BigDecimal evaluate(final BigDecimal v1, final BigDecimal v2) {
        // A zero divisor returns 0. Only a scale-0 zero matches equals; 0.0 reaches divide, which
        // throws ArithmeticException.
        if (BigDecimal.ZERO.equals(v2)) {
            return BigDecimal.ZERO;
        }

        return v1.divide(v2, FormulaEvaluator.mathContext);
    }

}
