/*
 * Sets the first argument's scale to the second argument, truncated to int, using the rounding
 * mode of FormulaEvaluator.mathContext; negative places round left of the decimal point.
 */
package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;
import java.util.List;

final class RoundFunction extends Function {

    RoundFunction(final String name, final int parameterCount) {
        super(name, parameterCount);
    }

    @Override
    public BigDecimal evaluate(final List<BigDecimal> parameters) {
        BigDecimal value = parameters.get(0);
        BigDecimal decimalPlaces = parameters.get(1);
        return value.setScale(decimalPlaces.intValue(), FormulaEvaluator.mathContext.getRoundingMode());
    }

}
