/*
 * Tests FormulaEvaluator with refUnit bound to a BigDecimal: operator precedence and grouping,
 * malformed formulas, division by zeros of any scale, and that a square root ends.
 */
package net.valratro.unitconverter.unitspage.equation.operations;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.math.BigDecimal;
import org.junit.Test;

public class FormulaEvaluatorTest {

  private static BigDecimal evaluate(String formula, String refUnit) {
    FormulaEvaluator evaluator = new FormulaEvaluator(formula);
    evaluator.setVariable("refUnit", new BigDecimal(refUnit));
    return evaluator.evaluate();
  }

  @Test
  public void multiplicationAndDivisionBindTighterThanAdditionAndParenthesesGroup() {
    // compareTo ignores scale, so 212 and 212.0 both pass; below, 32+(-100*1.8) = -148 and
    // (31-30)/2 = 0.5.
    assertEquals(0, new BigDecimal("212").compareTo(evaluate("refUnit*1.8+32", "100")));
    assertEquals(0, new BigDecimal("-148").compareTo(evaluate("32+refUnit*1.8", "-100")));
    assertEquals(0, new BigDecimal("0.5").compareTo(evaluate("(refUnit-30)/2", "31")));
    // PI yields the digits of the double constant, so 2π reads 6.283185307179586.
    assertEquals(0, new BigDecimal("6.283185307179586").compareTo(evaluate("refUnit*PI*2", "1")));
    assertEquals(0, new BigDecimal("6241509340000000000").compareTo(evaluate("refUnit*6241509340000000000", "1")));
  }

  @Test
  public void malformedFormulasThrowExpressionException() {
    for (String formula : new String[] {"refUnit*", "foo+1", "(refUnit", "refUnit)", "", "refUnit 2"}) {
      try {
        evaluate(formula, "1");
        fail("No error for " + formula);
      } catch (ExpressionException expected) {
        // The text watcher catches this type.
      }
    }
  }

  @Test
  public void zeroDivisorOfAnyScaleGivesZero() {
    // A zero with scale 1 and one with scale 16 both give zero instead of an ArithmeticException.
    assertEquals(0, BigDecimal.ZERO.compareTo(evaluate("1/refUnit", "0.0")));
    assertEquals(0, BigDecimal.ZERO.compareTo(evaluate("1/refUnit", "0E-16")));
  }

  /**
   * The timeout fails the test if the square root never settles on a value.
   */
  @Test(timeout = 10000)
  public void squareRootOfOneBelowASquareEnds() {
    // assertEquals on BigDecimal also checks scale, so the result must have exactly 16 decimal
    // places.
    assertEquals(new BigDecimal("0.9999999999999999"),
        evaluate("SQRT(refUnit)", "0.99999999999999999999999999999999"));
  }
}
