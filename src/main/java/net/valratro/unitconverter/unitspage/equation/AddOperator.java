/*
 * Addition operator for the equation solver: apply adds, and inverse subtracts so an added number
 * can move across the equals sign; both round to OperatorTable.mathContext (16 digits, HALF_UP).
 */
package net.valratro.unitconverter.unitspage.equation;

import java.math.BigDecimal;

import net.valratro.unitconverter.unitspage.equation.operator.Operator;

final class AddOperator extends Operator {

    AddOperator(String symbol, int precedence, boolean leftAssociative) {
        super(symbol, precedence, leftAssociative);
    }

    @Override
    public BigDecimal apply(BigDecimal left, BigDecimal right) {
        return left.add(right, OperatorTable.mathContext);
    }

    @Override
    public BigDecimal inverse(BigDecimal left, BigDecimal right) {
        return left.subtract(right, OperatorTable.mathContext);
    }

}
