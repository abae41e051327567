/*
 * remainder truncates the quotient toward zero, so the sign follows v1: -7 and 3 give -1. A zero
 * v2 throws ArithmeticException.
 */
package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;

final class ModuloOperator extends BinaryOperator {

    ModuloOperator(final String oper, final int precedence, final boolean rightAssociative) {
        super(oper, precedence, rightAssociative);
    }

    @Override
    public BigDecimal evaluate(final BigDecimal v1, final BigDecimal v2) {
        return v1.remainder(v2, FormulaEvaluator.mathContext);
    }

}
