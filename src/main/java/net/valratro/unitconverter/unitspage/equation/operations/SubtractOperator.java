package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;

final class SubtractOperator extends BinaryOperator {

    SubtractOperator(final String oper, final int precedence, final boolean rightAssociative) {
        super(oper, precedence, rightAssociative);
    }

    /**
     * Operand order matters: evaluate(5, 3) gives 2, while evaluate(3, 5) gives -2.
     */
    @Override
    public BigDecimal evaluate(final BigDecimal v1, final BigDecimal v2) {
        // v2 is subtracted from v1 and the result rounds to FormulaEvaluator.mathContext.
        return v1.subtract(v2, FormulaEvaluator.mathContext);
    }

}
