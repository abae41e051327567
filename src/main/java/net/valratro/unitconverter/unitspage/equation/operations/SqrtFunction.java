package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.List;

final class SqrtFunction extends Function {

    SqrtFunction(final String name, final int parameterCount) {
        super(name, parameterCount);
    }

    @Override
    public BigDecimal evaluate(final List<BigDecimal> parameters) {
        final BigDecimal x = parameters.get(0);

        // Returning early also keeps the loop off a zero guess, which would divide by zero.
        if (x.compareTo(BigDecimal.ZERO) == 0) {
            return new BigDecimal(0);
        }

        if (x.signum() < 0) {
            throw new ExpressionException("Argument to SQRT() function must not be negative");
        }

        // Shifting by twice the precision p makes the integer root carry p decimals. For example,
        // p=2 and x=2 gives n=20000, whose root 141 becomes 1.41 at the return.
        BigInteger n = x.movePointRight(FormulaEvaluator.mathContext.getPrecision() << 1).toBigInteger();

        int bits = (n.bitLength() + 1) >> 1;
        // Halving the bit length gives a starting guess near the root.
        BigInteger ix = n.shiftRight(bits);

        // Newton iteration on the scaled integer until it reaches the floor of the root; just below
        // a perfect square the steps would otherwise alternate between two neighbours
        while (true) {
            ix = ix.add(n.divide(ix)).shiftRight(1);

            // Lets other threads run during long iterations.
            Thread.yield();

            if (ix.pow(2).compareTo(n) <= 0 && ix.add(BigInteger.ONE).pow(2).compareTo(n) > 0) {
                break;
            }
        }

        return new BigDecimal(ix, FormulaEvaluator.mathContext.getPrecision());
    }

}
