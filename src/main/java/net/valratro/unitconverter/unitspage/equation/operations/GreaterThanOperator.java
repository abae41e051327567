package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;

final class GreaterThanOperator extends BinaryOperator {

    GreaterThanOperator(final String op, final int priority, final boolean rightAssoc) {
        super(op, priority, rightAssoc);
    }

    @Override
    public BigDecimal evaluate(BigDecimal v1, BigDecimal v2) {
        // Compares numerically and ignores scale, so 2.0 against 2 gives 0.
        return v1.compareTo(v2) == 1 ? BigDecimal.ONE : BigDecimal.ZERO;
    }
}
