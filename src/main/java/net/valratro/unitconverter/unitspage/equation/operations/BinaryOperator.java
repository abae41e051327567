/*
 * Base for two-operand operators: each subclass supplies evaluate on two BigDecimals, and the
 * constructor fixes a symbol, a precedence and a right-associativity flag that the getters return
 * unchanged.
 */
package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;

abstract class BinaryOperator {

    public abstract BigDecimal evaluate(BigDecimal v1, BigDecimal v2);

    private String symbol;
    private int precedence;
    private boolean rightAssociative;

    public BinaryOperator(String symbol, int precedence, boolean rightAssociative) {
        this.symbol = symbol;
        this.precedence = precedence;
        this.rightAssociative = rightAssociative;
    }

    public String getSymbol() {
        return symbol;
    }

    public int getPrecedence() {
        return precedence;
    }

    public boolean isRightAssociative() {
        return rightAssociative;
    }

}
