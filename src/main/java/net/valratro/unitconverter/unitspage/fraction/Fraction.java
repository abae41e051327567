package net.valratro.unitconverter.unitspage.fraction;

import java.math.BigDecimal;

/**
 * An immutable data model for a fraction.
 */
public class Fraction {

	private int numerator;
	private int denominator;
	private double value;

	/**
	 * Private constructor.
	 */
	private Fraction(double decimal) {
		// The digit count comes from the plain text form, so 0.75 has two digits and becomes 75/100,
		// which reduce() turns into 3/4, and 1.0E-5 has six. Digits stop before the numerator or
		// the power of ten would leave int range.
		String decimalString = BigDecimal.valueOf(decimal).toPlainString();
		int digitsAfterDecimal = decimalString.length() - 1
				- decimalString.indexOf('.');
		double numeratorTemp = decimal;
		int pow10 = 1;
		for (int i = 0; i < digitsAfterDecimal && pow10 <= Integer.MAX_VALUE / 10
				&& Math.abs(numeratorTemp) <= Integer.MAX_VALUE / 10; i++) {
			numeratorTemp *= 10;
			pow10 *= 10;
		}
		// Rounding absorbs binary error from the repeated multiplication by ten, such as 74.99999
		// instead of 75.
		this.numerator = (int) Math.round(numeratorTemp);
		this.denominator = pow10;
		this.value = decimal;
		// Reduction changes only numerator and denominator; value keeps the exact input.
		reduce();
	}

	/**
	 * Private constructor.
	 */
	private Fraction(int numerator, int denominator) {
		this.numerator = numerator;
		this.denominator = denominator;
		// A zero denominator is allowed here and gives a value of 0.
		this.value = divide(numerator, denominator);
	}

	public static Fraction fromDouble(double decimal) {
		return new Fraction(decimal);
	}

	public static Fraction fromRatio(int numerator, int denominator) {
		return new Fraction(numerator, denominator);
	}

	public int getNumerator() {
		return numerator;
	}

	public int getDenominator() {
		return denominator;
	}

	public double getValue() {
		return value;
	}

	/**
	 * Divide two integers to make a double in a safe fashion.
	 */
	private static double divide(int numerator, int denominator) {
		if (denominator == 0) {
			return 0;
		}
		return (double) numerator / denominator;
	}

	/**
	 * Reduce this fraction to lowest terms.
	 */
	private void reduce() {
		// Base cases
		if (this.numerator == 1 || this.denominator == 1) {
			return;
		}

		int num = numerator;
		int denom = denominator;

		// The trial divisors run from the smaller magnitude of the two terms down to 2, so the
		// first common divisor found is the greatest.
		int max = num < 0 ? -num : num;
		if (max > denom) {
			max = denom;
		}

		int gcd = 0;
		for (int i = max; i >= 2; i--) {
			if (num % i == 0 && denom % i == 0) {
				gcd = i;
				break;
			}
		}

		// When no common divisor of 2 or more exists, gcd stays 0 and the fraction is kept as it
		// is.
		if (gcd != 0) {
			this.numerator = num / gcd;
			this.denominator = denom / gcd;
		}
	}

}
