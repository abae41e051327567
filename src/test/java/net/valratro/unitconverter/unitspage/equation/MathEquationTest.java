/*
 * Checks that MathEquation.solve undoes the operators around x one at a time on either side of
 * "=": 212=x*1.8+32 gives (212-32)/1.8 = 100.
 */
package net.valratro.unitconverter.unitspage.equation;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathEquationTest {

  private static String solve(String equation) {
    // Trailing zeros are stripped and plain notation used, so the result reads "100", not "1E+2".
    return new MathEquation().solve(equation).stripTrailingZeros().toPlainString();
  }

  @Test
  public void severalOperatorsAroundTheVariableAreUndoneOneByOne() {
    assertEquals("100", solve("212=x*1.8+32"));
    assertEquals("1", solve("5=2*x+3"));
    assertEquals("1", solve("5=3+x*2"));
    assertEquals("-15", solve("x*1.8+32=5"));
  }
}
