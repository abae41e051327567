/*
 * Raises v1 to v2 by splitting the exponent's magnitude into an integer part, computed by
 * BigDecimal.pow under FormulaEvaluator.mathContext, and a fraction, computed with Math.pow on
 * doubles; a negative exponent inverts the product. For 4 to the -1.5: 4 times 2 is 8, then 1/8
 * gives 0.125.
 */
package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;
import java.math.RoundingMode;

final class PowerOperator extends BinaryOperator {

    PowerOperator(final String oper, final int precedence, final boolean rightAssociative) {
        super(oper, precedence, rightAssociative);
    }

    @Override
    public BigDecimal evaluate(final BigDecimal v1, final BigDecimal v2) {
        int sign = v2.signum();
        double dn1 = v1.doubleValue();
        BigDecimal n2 = v2.multiply(new BigDecimal(sign)); // n2 is now non-negative

        BigDecimal remainderOfExponent = n2.remainder(BigDecimal.ONE);
        BigDecimal n2IntPart = n2.subtract(remainderOfExponent);
        // intValueExact throws ArithmeticException when the integer part exceeds the int range.
        BigDecimal intPower = v1.pow(n2IntPart.intValueExact(), FormulaEvaluator.mathContext);
        // A negative base with a fractional exponent makes Math.pow return NaN, and the BigDecimal
        // constructor then throws NumberFormatException.
        BigDecimal doublePower = new BigDecimal(Math.pow(dn1, remainderOfExponent.doubleValue()));

        BigDecimal result = intPower.multiply(doublePower, FormulaEvaluator.mathContext);
        if (sign == -1) {
            result = BigDecimal.ONE.divide(result, FormulaEvaluator.mathContext.getPrecision(), RoundingMode.HALF_UP);
        }

        return result;
    }

}
