package net.valratro.unitconverter.unitspage.equation;

import java.math.BigDecimal;
import java.math.RoundingMode;

import net.valratro.unitconverter.unitspage.equation.operator.Operator;

final class PowerOperator extends Operator {

    PowerOperator(String symbol, int precedence, boolean leftAssociative) {
        super(symbol, precedence, leftAssociative);
    }

    @Override
    public BigDecimal apply(BigDecimal left, BigDecimal right) {
        // Splits the exponent into sign, integer part and fraction. Example: 2^-2.5 uses 2^2
        // exactly times Math.pow(2, 0.5), then takes the reciprocal, about 0.1768.
        int signOfRight = right.signum();

        double leftDouble = left.doubleValue();
        right = right.multiply(new BigDecimal(signOfRight));  // right is now non-negative
        BigDecimal remainderOfRight = right.remainder(BigDecimal.ONE);
        // intValueExact throws ArithmeticException when the integer part of the exponent exceeds
        // int range.
        int integerPartOfRight = right.subtract(remainderOfRight).intValueExact();
        // The integer part of right is applied exactly, the fractional part through Math.pow
        BigDecimal totalBigDecimal = left.pow(integerPartOfRight, OperatorTable.mathContext)
                .multiply(new BigDecimal(Math.pow(leftDouble, remainderOfRight.doubleValue())), OperatorTable.mathContext);

        if (signOfRight == -1) {
            // A zero total throws ArithmeticException here, for example 0^-1.
            totalBigDecimal = BigDecimal.ONE.divide(totalBigDecimal, OperatorTable.mathContext.getPrecision(), RoundingMode.HALF_UP);
        }

        return totalBigDecimal;
    }

    /**
     * Raises left to the power of 1/right, the right-th root.
     */
    @Override
    public BigDecimal inverse(BigDecimal left, BigDecimal right) {
        int signOfRight;
        // Takes the reciprocal first so the rest mirrors apply: the inverse of y^3 uses exponent
        // 1/3 = 0.3333333333333333, a 16-digit value, so cube roots are approximate. A zero right
        // throws.
        right = BigDecimal.ONE.divide(right, OperatorTable.mathContext);
        signOfRight = right.signum();

        double leftDouble = left.doubleValue();
        right = right.multiply(new BigDecimal(signOfRight));  // right is now non-negative
        BigDecimal remainderOfRight = right.remainder(BigDecimal.ONE);
        int integerPartOfRight = right.subtract(remainderOfRight).intValueExact();
        // The integer part of right is applied exactly, the fractional part through Math.pow
        BigDecimal totalBigDecimal = left.pow(integerPartOfRight, OperatorTable.mathContext)
                .multiply(new BigDecimal(Math.pow(leftDouble, remainderOfRight.doubleValue())), OperatorTable.mathContext);

        if (signOfRight == -1) {
            totalBigDecimal = BigDecimal.ONE.divide(totalBigDecimal, OperatorTable.mathContext.getPrecision(), RoundingMode.HALF_UP);
        }

        return totalBigDecimal;
    }
}
