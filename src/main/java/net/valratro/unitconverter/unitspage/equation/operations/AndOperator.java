/*
 * Logical AND on numbers: a nonzero operand counts as true, and the result is 1 or 0.
 */
package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;

final class AndOperator extends BinaryOperator {

    AndOperator(final String oper, final int precedence, final boolean rightAssociative) {
        super(oper, precedence, rightAssociative);
    }

    @Override
    public BigDecimal evaluate(final BigDecimal v1, final BigDecimal v2) {
        // equals also compares scale, so 0.0 differs from BigDecimal.ZERO and counts as true.
        boolean b1 = v1.equals(BigDecimal.ZERO) ? false : true;
        boolean b2 = v2.equals(BigDecimal.ZERO) ? false : true;
        return b1 && b2 ? BigDecimal.ONE : BigDecimal.ZERO;
    }

}
