package net.valratro.unitconverter.unitspage.equation.operator;

import java.math.BigDecimal;

/**
 * A binary operator of the equation solver: apply computes left op right, and inverse undoes it so
 * that a term can move across "=".
 */
public abstract class Operator {
    private final String symbol;
    private final int precedence;
    private final boolean leftAssociative;

    /**
     * All three fields are final, so an operator's symbol, precedence and associativity never
     * change after construction.
     */
    protected Operator(String symbol, int precedence, boolean leftAssociative) {
        this.symbol = symbol;
        this.precedence = precedence;
        this.leftAssociative = leftAssociative;
    }

    public abstract BigDecimal apply(BigDecimal left, BigDecimal right);

    /**
     * Takes the same two operands as apply; each subclass defines what undoing means for it.
     */
    public abstract BigDecimal inverse(BigDecimal left, BigDecimal right);

    public String getSymbol() {
        return symbol;
    }

    public int getPrecedence() {
        return precedence;
    }

    public boolean isLeftAssociative() {
        return leftAssociative;
    }
}
