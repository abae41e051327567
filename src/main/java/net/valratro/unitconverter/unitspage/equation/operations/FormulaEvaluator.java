/*
 * Holds static tables of operators, functions and constants filled once in the static initializer
 * and shared by every instance; each instance keeps one expression and its own variables, so
 * setVariable must come before evaluate. evaluate first calls toRpn, which tokenizes the
 * expression, checks that operands and operators alternate, checks parentheses and function
 * argument counts, and orders the tokens as RPN. It then runs the RPN list on a stack of
 * BigDecimal values: numbers are pushed, NEGATE, operators and functions pop their operands and
 * push the result. Syntax errors, missing operands and arithmetic failures all surface as
 * ExpressionException.
 */
package net.valratro.unitconverter.unitspage.equation.operations;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Evaluates a unit formula such as "refUnit*1.8+32" with BigDecimal arithmetic.
 *
 * <p>The expression is converted to reverse Polish notation with the shunting-yard algorithm and
 * the result is then evaluated. Besides the registered operators and functions it accepts
 * parentheses, unary minus, the constant PI and variables set by {@link #setVariable}. Every error
 * throws {@link ExpressionException}.</p>
 */
public class FormulaEvaluator {

    /**
     * Description of precision wanted, the same as OperatorTable.mathContext.
     */
    public static MathContext mathContext = new MathContext(16, RoundingMode.HALF_UP);

    /**
     * Operators are keyed by their exact symbol; functions and constants by upper case names,
     * which is how toRpn looks them up.
     */
    private static final Map<String, BinaryOperator> operators = new HashMap<>();
    private static final Map<String, Function> functions = new HashMap<>();
    private static final Map<String, BigDecimal> constants = new HashMap<>();

    /**
     * Unary minus binds tighter than * and / but looser than ^, so -2^2 gives -4 and 2^-1 gives 0.5.
     */
    private static final int NEGATE_PRECEDENCE = 35;

    // Markers used on the operator stack and in the RPN output next to operators and functions.
    private static final Object LEFT_PAREN = new Object();
    /**
     * Plain objects compared by identity with ==, so no number or name can be mistaken for them.
     */
    private static final Object NEGATE = new Object();

    static {
        // PI carries more digits than the 16 of mathContext.
        constants.put("PI", new BigDecimal("3.14159265358979323846264338327950"));

        // Only ^ is right associative.
        registerOperator(new OrOperator("||", 2, false));
        // Precedence rises from || at 2 to ^ at 40; for example "2+3*4" gives 14, because * at 30
        // stays on the stack above + at 20.
        registerOperator(new AndOperator("&&", 4, false));
        registerOperator(new GreaterThanOperator(">", 10, false));
        registerOperator(new AddOperator("+", 20, false));
        registerOperator(new SubtractOperator("-", 20, false));
        registerOperator(new MultiplyOperator("*", 30, false));
        registerOperator(new DivideOperator("/", 30, false));
        registerOperator(new ModuloOperator("%", 30, false));
        registerOperator(new PowerOperator("^", 40, true));

        // The second argument is the parameter count.
        registerFunction(new SqrtFunction("SQRT", 1));
        registerFunction(new RoundFunction("ROUND", 2));
        registerFunction(new FloorFunction("FLOOR", 1));
        registerFunction(new CeilFunction("CEIL", 1));
    }

    /**
     * A second registration with the same symbol replaces the first.
     */
    private static void registerOperator(BinaryOperator operator) {
        operators.put(operator.getSymbol(), operator);
    }

    private static void registerFunction(Function function) {
        functions.put(function.getSymbol(), function);
    }

    private final String expression;
    private final Map<String, BigDecimal> variables = new HashMap<>();

    public FormulaEvaluator(String expression) {
        this.expression = expression;
    }

    /**
     * Variable names are case-sensitive, e.g. "refUnit".
     */
    public void setVariable(String name, BigDecimal value) {
        // Setting a name again overwrites its value; lookup is by exact name, while function and
        // constant names are matched upper-cased.
        variables.put(name, value);
    }

    public BigDecimal evaluate() {
        // A null or blank expression fails here, before any tokenizing.
        if (expression == null || expression.trim().isEmpty()) {
            throw new ExpressionException("Empty expression");
        }
        // All syntax errors are thrown by toRpn before any arithmetic runs.
        List<Object> rpn = toRpn();
        Deque<BigDecimal> stack = new ArrayDeque<>();
        try {
            for (Object token : rpn) {
                if (token instanceof BigDecimal) {
                    stack.push((BigDecimal) token);
                } else if (token == NEGATE) {
                    // NEGATE takes one operand: "-2*3" becomes 2 NEGATE 3 *, so -2 is formed first
                    // and the result is -6.
                    stack.push(pop(stack).negate());
                } else if (token instanceof BinaryOperator) {
                    // The right operand was pushed last, so it is popped first: "10-4" is 10 4 -,
                    // which pops 4 then 10 and computes 10-4 = 6.
                    BigDecimal v2 = pop(stack);
                    BigDecimal v1 = pop(stack);
                    stack.push(((BinaryOperator) token).evaluate(v1, v2));
                } else {
                    Function function = (Function) token;
                    List<BigDecimal> parameters = new ArrayList<>();
                    for (int i = 0; i < function.getParameterCount(); i++) {
                        parameters.add(pop(stack));
                    }
                    // Arguments come off the stack last first; ROUND(2.345, 2) pops 2 then 2.345,
                    // and reversing gives the list [2.345, 2] in written order.
                    Collections.reverse(parameters);
                    stack.push(function.evaluate(parameters));
                }
            }
        } catch (ArithmeticException e) {
            // An ArithmeticException from any operator or function is reported as an
            // ExpressionException, so callers handle a single exception type.
            throw new ExpressionException("Arithmetic error: " + e.getMessage());
        }
        // More than one value left means operands were not joined by an operator.
        if (stack.size() != 1) {
            throw new ExpressionException("Missing operator");
        }
        return stack.pop();
    }

    private static BigDecimal pop(Deque<BigDecimal> stack) {
        if (stack.isEmpty()) {
            throw new ExpressionException("Missing operand");
        }
        return stack.pop();
    }

    /**
     * Tokenizes the expression and orders it as RPN. Operands and operators must alternate, which
     * catches missing operands and operators here already.
     */
    private List<Object> toRpn() {
        List<Object> output = new ArrayList<>();
        Deque<Object> stack = new ArrayDeque<>();
        // Comma count per open parenthesis, to check function argument counts.
        Deque<Integer> commas = new ArrayDeque<>();
        // True at the start and after an operator, unary sign, '(' or ','; false after a number,
        // variable, constant or ')'.
        boolean expectOperand = true;
        int pos = 0;
        int length = expression.length();

        while (pos < length) {
            char c = expression.charAt(pos);
            if (Character.isWhitespace(c)) {
                pos++;
            } else if (Character.isDigit(c) || c == '.') {
                int start = pos;
                while (pos < length && (Character.isDigit(expression.charAt(pos)) || expression.charAt(pos) == '.')) {
                    pos++;
                }
                // The token is consumed before the check, so "2 3" fails here with Missing
                // operator.
                requireOperand(expectOperand);
                output.add(parseNumber(expression.substring(start, pos)));
                expectOperand = false;
            } else if (Character.isLetter(c) || c == '_') {
                int start = pos;
                while (pos < length && (Character.isLetterOrDigit(expression.charAt(pos)) || expression.charAt(pos) == '_')) {
                    pos++;
                }
                requireOperand(expectOperand);
                String name = expression.substring(start, pos);
                // Locale.ENGLISH makes "sqrt" map to SQRT whatever the device locale's case rules.
                String upperName = name.toUpperCase(Locale.ENGLISH);
                if (functions.containsKey(upperName)) {
                    // A function name must be followed by its argument list.
                    while (pos < length && Character.isWhitespace(expression.charAt(pos))) {
                        pos++;
                    }
                    if (pos >= length || expression.charAt(pos) != '(') {
                        throw new ExpressionException("Missing '(' after " + upperName);
                    }
                    // expectOperand stays true, so the '(' that follows passes requireOperand; the
                    // function waits on the stack under that '(' until its ')' arrives.
                    stack.push(functions.get(upperName));
                } else if (variables.containsKey(name)) {
                    output.add(variables.get(name));
                    expectOperand = false;
                } else if (constants.containsKey(upperName)) {
                    output.add(constants.get(upperName));
                    expectOperand = false;
                } else {
                    throw new ExpressionException("Unknown variable: " + name);
                }
            } else if (c == '(') {
                requireOperand(expectOperand);
                stack.push(LEFT_PAREN);
                // Each '(' gets its own comma counter, so nested calls like ROUND(SQRT(2), 3)
                // count their arguments separately.
                commas.push(0);
                pos++;
            } else if (c == ')' || c == ',') {
                // ')' or ',' must follow an operand, so "()" and "SQRT()" fail with Missing
                // operand.
                requireOperator(expectOperand);
                // Every operator pushed after the matching '(' belongs inside it and goes to the
                // output first.
                while (!stack.isEmpty() && stack.peek() != LEFT_PAREN) {
                    output.add(stack.pop());
                }
                if (stack.isEmpty()) {
                    throw new ExpressionException("Mismatched parentheses");
                }
                if (c == ',') {
                    // The '(' stays on the stack because the argument list goes on, and the next
                    // token must start a new argument.
                    commas.push(commas.pop() + 1);
                    expectOperand = true;
                } else {
                    stack.pop();
                    // One more argument than commas: ROUND(2.345, 2) has one comma, so 2
                    // arguments.
                    int arguments = commas.pop() + 1;
                    if (!stack.isEmpty() && stack.peek() instanceof Function) {
                        Function function = (Function) stack.pop();
                        if (arguments != function.getParameterCount()) {
                            throw new ExpressionException(function.getSymbol() + " expects "
                                    + function.getParameterCount() + " argument(s), got " + arguments);
                        }
                        output.add(function);
                    } else if (arguments != 1) {
                        throw new ExpressionException("Unexpected ','");
                    }
                }
                pos++;
            } else if (expectOperand && (c == '-' || c == '+')) {
                // Unary sign: minus is pushed without popping, plus is ignored.
                if (c == '-') {
                    // A prefix NEGATE has nothing on its left to pop; "--2" pushes two and gives
                    // 2, and a unary plus adds nothing.
                    stack.push(NEGATE);
                }
                pos++;
            } else {
                // The operator is matched before the order check, so an unknown character reports
                // Unknown token rather than a missing operand.
                BinaryOperator operator = matchOperator(pos);
                if (operator == null) {
                    throw new ExpressionException("Unknown token: " + c);
                }
                requireOperator(expectOperand);
                while (!stack.isEmpty() && stack.peek() != LEFT_PAREN) {
                    int topPrecedence = precedenceOf(stack.peek());
                    // Equal precedence pops only for left associative operators: "8-3-2" becomes 8
                    // 3 - 2 - and gives 3, while "2^3^2" keeps both ^ on the stack and computes
                    // 2^9 = 512.
                    if (topPrecedence > operator.getPrecedence()
                            || (topPrecedence == operator.getPrecedence() && !operator.isRightAssociative())) {
                        output.add(stack.pop());
                    } else {
                        break;
                    }
                }
                stack.push(operator);
                // Advancing by the symbol's length makes "&&" and "||" consume both characters.
                pos += operator.getSymbol().length();
                expectOperand = true;
            }
        }

        // The expression must end on an operand, so "1+" fails with Missing operand.
        requireOperator(expectOperand);
        while (!stack.isEmpty()) {
            Object top = stack.pop();
            // A '(' still on the stack at the end was never closed, as in "(1+2".
            if (top == LEFT_PAREN) {
                throw new ExpressionException("Mismatched parentheses");
            }
            output.add(top);
        }
        return output;
    }

    /**
     * Returns the longest registered operator symbol starting at pos, or null.
     */
    private BinaryOperator matchOperator(int pos) {
        // Among the symbols starting at pos, the longest wins, so a two-character symbol beats a
        // one-character one that shares its first character.
        BinaryOperator match = null;
        for (BinaryOperator operator : operators.values()) {
            if (expression.startsWith(operator.getSymbol(), pos)
                    && (match == null || operator.getSymbol().length() > match.getSymbol().length())) {
                match = operator;
            }
        }
        return match;
    }

    private static int precedenceOf(Object stackEntry) {
        // Only NEGATE and binary operators sit below an operator; a function is always covered by
        // its '('.
        return stackEntry == NEGATE ? NEGATE_PRECEDENCE : ((BinaryOperator) stackEntry).getPrecedence();
    }

    /**
     * The text holds only digits and dots, so "." or "1.2.3" throws NumberFormatException here and
     * is reported as Invalid number.
     */
    private static BigDecimal parseNumber(String text) {
        try {
            // new BigDecimal keeps numbers past the long range and long decimals exact.
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            throw new ExpressionException("Invalid number: " + text);
        }
    }

    /**
     * Called when a number, name or '(' arrives; failing means two operands stand side by side.
     */
    private static void requireOperand(boolean expectOperand) {
        if (!expectOperand) {
            throw new ExpressionException("Missing operator");
        }
    }

    /**
     * Called for a binary operator, ')', ',' and the end of input; failing means an operand is
     * missing before it.
     */
    private static void requireOperator(boolean expectOperand) {
        if (expectOperand) {
            throw new ExpressionException("Missing operand");
        }
    }

}
