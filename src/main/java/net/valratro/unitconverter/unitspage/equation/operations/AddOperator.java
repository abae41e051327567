/*
 * Adds two operands for FormulaEvaluator, which registers it as "+" with precedence 20, left
 * associative.
 */
package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;

final class AddOperator extends BinaryOperator {

    AddOperator(final String oper, final int precedence, final boolean rightAssociative) {
        super(oper, precedence, rightAssociative);
    }

    @Override
    public BigDecimal evaluate(final BigDecimal v1, final BigDecimal v2) {
        // The sum rounds to FormulaEvaluator.mathContext, 16 significant digits HALF_UP.
        return v1.add(v2, FormulaEvaluator.mathContext);
    }

}
