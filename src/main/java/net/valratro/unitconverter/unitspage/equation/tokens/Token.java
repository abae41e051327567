/*
 * Pairs a token's text with its index in the source list; toString shows "+" at index 3 as "+
 * (3)".
 */
package net.valratro.unitconverter.unitspage.equation.tokens;

public class Token {

    public Token(String text, int position) {
        this.text = text;
        this.position = position;
    }

    public String text;
    public int position;

    @Override
    public String toString() {
        return text + " (" + position + ")";
    }

}
