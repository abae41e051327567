package net.valratro.unitconverter.unitspage.equation;

import java.math.MathContext;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import net.valratro.unitconverter.unitspage.equation.operator.Operator;

/**
 * Contains and configures operators. Contains util methods to evaluate tokens.
 */
public class OperatorTable {

    /**
     * Description of precision wanted
     */
    static MathContext mathContext = new MathContext(16, RoundingMode.HALF_UP);

    /**
     * Raw maps keyed by symbol or upper-cased name; they are filled only by the static block, so
     * lookups never see a partial table.
     */
    private static final Map operators = new HashMap();
    private static final Set singleCharSymbols = new HashSet();
    private static final Map constants = new HashMap();

    static {
        // Constants
        registerConstant("PI", "3.14159265358979323846264338327950");

        // Symbols
        registerSymbol('=');
        registerSymbol('(');
        registerSymbol(')');

        // Operators
        registerOperator(new AddOperator("+", 20, true));
        registerOperator(new SubtractOperator("-", 20, true));
        registerOperator(new MultiplyOperator("*", 30, true));
        registerOperator(new DivideOperator("/", 30, true));
        // Power is the only right-associative operator, registered with leftAssociative false;
        // the solver's operator-selection loop depends on that flag.
        registerOperator(new PowerOperator("^", 40, false));
    }

    /**
     * Returns the operator for the given symbol.
     */
    public static Operator getOperator(String symbol) {
        if (symbol == null || symbol.isEmpty()) {
            return null;
        }
        return (Operator) operators.get(symbol);
    }

    /**
     * Returns true if the given token is an operator.
     */
    public static boolean isOperator(String token) {
        if (token == null || token.isEmpty()) {
            return false;
        }

        return operators.containsKey(token);
    }

    /**
     * Returns true if single character symbol. Used by tokenizer.
     */
    public static boolean isSingleCharSymbol(String token) {
        if (token == null || token.isEmpty()) {
            return false;
        }
        return singleCharSymbols.contains(token);
    }

    /**
     * Returns the constant value from the given constant name.
     */
    public static String getConstant(String name) {
        if (name == null || name.isEmpty()) {
            return null;
        }

        // Names are upper-cased with Locale.ENGLISH on both store and lookup, so "pi" and "Pi"
        // both match and a device locale cannot change the mapping.
        return (String) constants.get(name.toUpperCase(Locale.ENGLISH));
    }

    /**
     * Returns true if given name is a valid constant.
     */
    public static boolean isConstant(String name) {
        if (name == null || name.isEmpty()) {
            return false;
        }

        return constants.containsKey(name.toUpperCase(Locale.ENGLISH));
    }

    /**
     * Returns true if not an operator or number. Might be a variable; can't be certain.
     */
    public static boolean isVariable(String token) {
        // Anything that is not empty, an operator, a registered symbol or a number counts as a
        // variable, so an unknown token such as "?" is reported as one too.
        if (token == null || token.isEmpty() || isOperator(token) || isSingleCharSymbol(token) || isNumber(token)) {
            return false;
        }
        return true;
    }

    /**
     * Accepts digits with at most one '-' and one '.', with no position checks beyond the lone
     * "-", "." and "-." cases. A '-' after the '.' is rejected because the dot also sets
     * foundNegative, so "1.-2" fails while "1-2" passes.
     */
    public static boolean isNumber(String token) {
        boolean foundDot = false;
        boolean foundNegative = false;

        if (token == null || token.isEmpty()) {
            return false;
        }
        if (token.length() == 1) {
            if (token.charAt(0) == '-' || token.charAt(0) == '.') {
                return false;
            }
        } else if (token.length() == 2) {
            if (token.equals("-.")) {
                return false;
            }
        }

        for (int index = 0; index < token.length(); index++) {
            char currentChar = token.charAt(index);

            if (currentChar == '-') {
                if (foundNegative) {
                    return false;
                } else {
                    foundNegative = true;
                }
            } else if (currentChar == '.') {
                if (foundDot) {
                    return false;
                }

                foundDot = true;
                foundNegative = true;
            } else if (!Character.isDigit(currentChar)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Returns true if given input only contains numbers, basic operators and spaces in a valid order. Used to detect
     * invalid input.
     */
    public static boolean isValidInput(String equation) {
        // Upper-casing has no effect here since only digits, '.', operators and spaces are
        // allowed.
        equation = equation.toUpperCase();
        boolean hasSign = false;
        boolean previousOperatorIsNegativeSign = false;
        boolean hasDot = false;
        boolean hasOperator = false;

        for (int index = 0; index < equation.length(); index++) {
            // '^', '(' and ')' are absent from the allowed set, so input with powers or grouping
            // is rejected even though the solver handles them.
            if (!"0123456789.-+*/ ".contains("" + equation.charAt(index))) {
                return false;
            }
            if (equation.charAt(index) == '.') {
                if (hasDot) { // can't have multiple '.' in same number
                    return false;
                } else {
                    hasDot = true;
                }
            } else if (isOperator("" + equation.charAt(index))) {
                if (equation.charAt(index) == '-') {
                    // One run of two minus signs is tolerated, as in "5--3"; a third minus after a
                    // sign returns false.
                    if (hasSign) {
                        return false;
                    } else if (previousOperatorIsNegativeSign) {
                        hasSign = true;
                    }

                    previousOperatorIsNegativeSign = true;
                } else {
                    if (hasOperator) {
                        // can't have two operations back to back when not negative sign
                        return false;
                    }

                    hasSign = false;
                    previousOperatorIsNegativeSign = false;
                }
                hasOperator = true;
                // A dot is counted per number, so an operator resets it: "1.5+2.5" is valid,
                // "1.5.2" is not.
                hasDot = false;
            } else if (Character.isDigit(equation.charAt(index))) {
                hasSign = false;
                previousOperatorIsNegativeSign = false;
                hasOperator = false;
            }
        }

        return true;
    }

    private static void registerOperator(Operator operator) {
        operators.put(operator.getSymbol(), operator);
    }

    private static void registerSymbol(char symbol) {
        singleCharSymbols.add(String.valueOf(symbol));
    }

    private static void registerConstant(String name, String value) {
        constants.put(name.toUpperCase(Locale.ENGLISH), value);
    }
}
