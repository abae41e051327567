/*
 * Returns 1 when v1 is strictly greater than v2, else 0; compareTo ignores scale, so 2.0 against 2
 * gives 0.
 */
package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;

final class GreaterThanOperator extends BinaryOperator {

    GreaterThanOperator(final String oper, final int precedence, final boolean rightAssociative) {
        super(oper, precedence, rightAssociative);
    }

    @Override
    public BigDecimal evaluate(BigDecimal v1, BigDecimal v2) {
        return v1.compareTo(v2) == 1 ? BigDecimal.ONE : BigDecimal.ZERO;
    }
}
