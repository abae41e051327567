/*
 * Rounds the first argument toward negative infinity to scale 0, so 2.9 gives 2 and -2.1 gives -3;
 * further arguments are ignored.
 */
package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

final class FloorFunction extends Function {

    FloorFunction(final String name, final int parameterCount) {
        super(name, parameterCount);
    }

    @Override
    public BigDecimal evaluate(final List<BigDecimal> parameters) {
        BigDecimal value = parameters.get(0);
        return value.setScale(0, RoundingMode.FLOOR);
    }

}
