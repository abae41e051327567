/*
 * Rounds the first argument toward positive infinity to scale 0, so 2.1 gives 3 and -2.1 gives -2;
 * further arguments are ignored.
 */
package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

final class CeilFunction extends Function {

    CeilFunction(final String name, final int parameterCount) {
        super(name, parameterCount);
    }

    @Override
    public BigDecimal evaluate(final List<BigDecimal> parameters) {
        BigDecimal value = parameters.get(0);
        return value.setScale(0, RoundingMode.CEILING);
    }

}
