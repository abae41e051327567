package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;
import java.util.List;

/**
 * A named function that is evaluated on a list of arguments
 *
 * <p>For example, SQRT(4)</p>
 */
public abstract class Function {

    private String symbol;
    int parameterCount;

    public abstract BigDecimal evaluate(List<BigDecimal> parameters);

    /**
     * The symbol is stored upper-case, so "sqrt" and "SQRT" give the same symbol.
     */
    public Function(final String symbol, final int parameterCount) {
        this.symbol = symbol.toUpperCase();
        this.parameterCount = parameterCount;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getParameterCount() {
        return parameterCount;
    }

}
