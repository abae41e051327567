/*
 * Solves a text equation with exactly one unknown by moving one operator and its number at a time
 * across the equals sign. solve tokenizes the string, swaps named constants for their digits,
 * prunes stray operators and parentheses with cleanup, and folds numeric sub-expressions with
 * simplify. While several operators remain, solveMultipleOperators merges the unknown's operand
 * into one token, leaving a single outermost operator that solveOneOperator then moves across. All
 * helpers edit one raw ArrayList of String tokens in place, and solveZeroOperators reads the
 * answer once the list is "x=number".
 */
package net.valratro.unitconverter.unitspage.equation;

import android.util.Log;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

import net.valratro.unitconverter.debug.DebugFlags;
import net.valratro.unitconverter.unitspage.equation.operator.Operator;
import net.valratro.unitconverter.unitspage.equation.tokens.Token;

/**
 * Solve an equation by solving one operator at a time.
 */
public class MathEquation {

    /**
     * Writes a trace line only while DebugFlags reports debugging enabled.
     */
    private static void debugLog(String text) {
        if (DebugFlags.isEnabled()) {
            Log.d("DEBUG: MathEquation", text);
        }
    }

    /**
     * Returns the final answer for the given infixEquation. infixEquation should look like "x=expression" or
     * "expression=x".
     * Example: "x=13-1" will return 12.
     */
    public BigDecimal solve(String infixEquation) {
        debugLog("solveEquation(), infixEquation: " + infixEquation);

        ArrayList tokens = tokenize(infixEquation);
        // Constants are replaced before variables are counted, because a name such as "PI" is made
        // of letters and would otherwise count as a second unknown.
        replaceConstants(tokens);
        cleanup(tokens);
        simplify(tokens);  // will solve numeric operator 1*1 or 2^2, but not "2+x" and not before cleanup()
        // Any token that is not a registered operator, symbol or well-formed number counts, so
        // "5=a*b" has two variables and "5=3" has none, and both throw below.
        int variableCount = countVariables(tokens);

        if (variableCount != 1) {
            throw new IllegalArgumentException("Equation must have one variable: " + tokens.toString());
        }

        int operatorCount = countOperators(tokens);

        // Each pass leaves one operator fewer: "10=x*2+4" becomes "6=x*2" after the first pass and
        // "3=x" after the second.
        while (operatorCount > 0) {
            if (operatorCount == 1) {
                // The returned list is not needed here, because the edits are made in place and in
                // this branch the list holds no merged token that would need splitting.
                solveOneOperator(tokens);  // will shorten equation by one operator
            } else {
                solveMultipleOperators(tokens);  // will shorten equation by moving one operator
                // The returned list must replace the old one, or a merged token such as "x*2"
                // would stay whole and countOperators would not see its operator.
                tokens = solveOneOperator(tokens);  // equation will now have one less operator
            }

            // Folding again lets the newly moved number combine with its neighbours, and cleanup
            // then drops any operator left dangling at an end or beside "=".
            simplify(tokens);
            cleanup(tokens);
            operatorCount = countOperators(tokens);
        }

        return solveZeroOperators(tokens);
    }

    /**
     * Returns the final answer, once equation is down to zero operators: one variable, zero constants, and zero operators.
     * Example: 1.00=x or x=1.00
     */
    private BigDecimal solveZeroOperators(ArrayList equation) {
        if (equation == null) {
            throw new IllegalArgumentException("Not a valid equation: null");
        }

        // Only exactly three tokens with "=" in the middle are accepted, such as [3, =, x] or [x,
        // =, 3].
        if (equation.size() != 3) {
            throw new IllegalArgumentException("Not a valid equation: " + equation.toString());
        }

        if (!((String) equation.get(1)).equals("=")) {
            throw new IllegalArgumentException("Not a valid equation: " + equation.toString());
        }

        debugLog("solveEquationWithZeroOperators(), equation: " + equation.toString());

        String leftSide = (String) equation.get(0);
        String rightSide = (String) equation.get(2);

        BigDecimal result;

        // Exactly one side must parse as a number; if both or neither do, as in "3=3", the
        // equation is rejected.
        if (OperatorTable.isNumber(leftSide) && !OperatorTable.isNumber(rightSide)) {
            result = new BigDecimal(leftSide);
        } else if (!OperatorTable.isNumber(leftSide) && OperatorTable.isNumber(rightSide)) {
            result = new BigDecimal(rightSide);
        } else {
            throw new IllegalArgumentException("Not a valid equation: " + equation.toString());
        }

        return result;
    }

    /**
     * Moves the number beside the only operator onto the number across "=", combining them with
     * the operator's inverse: [6, =, x, *, 2] becomes 6/2, giving [3, =, x]. The "=" must sit at
     * index 1 or 3, and the lone token across it must be a number.
     */
    private ArrayList solveOneOperator(ArrayList equationTokens) {
        debugLog("solveEquationWithOneOperator(), infixEquationTokens: " + equationTokens.toString());
        int operatorPosition = -1;
        int tokenToMoveFromPosition;
        int tokenToMoveToPosition;
        int equalsIndex = -1;

        // find operator and "=" positions
        Operator operator = null;
        // Only interior positions are scanned; if several operators were present the last one
        // found would win, which is why solve brings the list down to one operator first.
        for (int index = 1; index < equationTokens.size() - 1; index++) {
            if (OperatorTable.isOperator((String) equationTokens.get(index))) {
                operator = OperatorTable.getOperator((String) equationTokens.get(index));
                operatorPosition = index;
            } else if (((String) equationTokens.get(index)).equals("=")) {
                equalsIndex = index;
            }
        }

        // ensure operator found
        if (operatorPosition == -1) {
            throw new IllegalArgumentException("Not a valid equation (no valid operators): " + equationTokens.toString());
        }

        // The number right of the operator is preferred: for "x*2" it is 2, while for "10-x" the
        // 10 on the left is taken.
        if (OperatorTable.isNumber((String) equationTokens.get(operatorPosition + 1))) {
            tokenToMoveFromPosition = operatorPosition + 1;
        } else if (OperatorTable.isNumber((String) equationTokens.get(operatorPosition - 1))) {
            tokenToMoveFromPosition = operatorPosition - 1;
        } else {
            throw new IllegalArgumentException("Not a valid equation (no valid number move from): " + equationTokens.toString());
        }
        BigDecimal numberToMoveFrom = new BigDecimal((String) equationTokens.get(tokenToMoveFromPosition));

        // With "=" at index 1 the result goes to index 0, and with "=" at index 3 it goes to index
        // 4; [x, -, 2, =, 5] turns into [x, =, 7].
        if (equalsIndex == 1) {
            tokenToMoveToPosition = 0;
        } else if (equalsIndex == 3) {
            tokenToMoveToPosition = 4;
        } else {
            throw new IllegalArgumentException("Not a valid equation (no valid number move to): " + equationTokens.toString());
        }
        // The target must already be one number, so a far side that still holds an operator or the
        // unknown throws here.
        if (!OperatorTable.isNumber((String) equationTokens.get(tokenToMoveToPosition))) {
            throw new IllegalArgumentException("Not a valid equation (not valid move to number): " + equationTokens.toString());
        }
        BigDecimal numberToMoveTo = new BigDecimal((String) equationTokens.get(tokenToMoveToPosition));

        BigDecimal value;
        // When the number sits left of the operator, subtraction and division cannot be undone by
        // their inverse: "4=10-x" is computed as 0-(4-10)=6, and "4=10/x" as 1/(4/10)=2.5.
        // Addition and multiplication commute, so their plain inverse still works.
        boolean isNegativeOperator = tokenToMoveFromPosition < operatorPosition;
        if (isNegativeOperator && operator.getSymbol().equals("-")) {
            value = operator.apply(BigDecimal.ZERO, operator.apply(numberToMoveTo, numberToMoveFrom));
        } else if (isNegativeOperator && operator.getSymbol().equals("/")) {
            value = operator.apply(BigDecimal.ONE, operator.apply(numberToMoveTo, numberToMoveFrom));
        } else {
            value = operator.inverse(numberToMoveTo, numberToMoveFrom);
        }

        // perform operation
        equationTokens.set(tokenToMoveToPosition, value.toPlainString());

        // cleanup
        if (tokenToMoveFromPosition > operatorPosition) {
            // case: x = 2-1
            equationTokens.remove(tokenToMoveFromPosition);  // -1
            // The number is removed first because it has the higher index, so operatorPosition
            // still points at the operator.
            equationTokens.remove(operatorPosition);  // -
        } else {
            // case: x = 1-2
            equationTokens.remove(operatorPosition);  // -
            // Here the operator has the higher index and goes first, so tokenToMoveFromPosition
            // still names the number.
            equationTokens.remove(tokenToMoveFromPosition);  // 2
        }

        // Tokens are joined with no separator, so [6, =, x*2] gives "6=x*2" for tokenize to read
        // again.
        StringBuilder infix = new StringBuilder();
        for (Object o : equationTokens) {
            String token = (String) o;
            infix.append(token);
        }

        // The rebuilt token list is returned so that a sub-expression merged into one token by
        // solveMultipleOperators is split into its tokens again.
        return tokenize(infix.toString());
    }

    /**
     * Picks the right side of "=" when "=" lies in the first half of the list, otherwise the left
     * side. It then merges the tokens on the unknown's side of that side's outermost operator into
     * one token. Traced: [10, =, x, *, 2, +, 4] picks '+', merges x, * and 2, and leaves [10, =,
     * x*2, +, 4] for solveOneOperator.
     */
    private ArrayList solveMultipleOperators(ArrayList infixTokens) {
        debugLog("solveEquationWithMultipleOperators(), infixEquationTokens: " + infixTokens.toString());
        int indexToClear;
        int indexToMoveToIndex;
        int indexToCopy;
        int equalsIndex = infixTokens.indexOf("=");
        String result;

        // Find infix expression to convert to using Shunting Yard
        ArrayList infixExpression = new ArrayList(infixTokens.size() - 1);
        // For seven tokens with "=" at index 1, 7/2=3 > 1, so the right side is taken; for
        // "2*x+4=10", with "=" at index 5, the left side is taken.
        boolean clearFromLeft = infixTokens.size() / 2 > equalsIndex;
        if (clearFromLeft) {
            // case: x=1+2
            for (int index = equalsIndex + 1; index < infixTokens.size(); index++) {
                infixExpression.add(infixTokens.get(index));
            }
        } else {
            // case: 1+2=x
            for (int index = 0; index < equalsIndex; index++) {
                infixExpression.add(infixTokens.get(index));
            }
        }

        debugLog("solveEquationWithMultipleOperators(), infixExpression: " + infixExpression.toString());

        // Token positions from ShuntingYard index into this copy, so they line up with infixTokens
        // only while this call leaves the copy unchanged.
        simplify(infixExpression);

        debugLog("solveEquationWithMultipleOperators(), simplifyInfix(infixExpression): " + infixExpression.toString());

        // Convert expression to postfix notation
        ArrayList postfixTokens = ShuntingYard.toRpn(infixExpression);

        debugLog("solveEquationWithMultipleOperators(), postfixExpression: " + postfixTokens.toString());

        // The last postfix token is the operator applied last, whose two operands together make up
        // the whole side.
        int rightMostOperatorIndex = postfixTokens.size() - 1;

        // For a trailing right-associative operator, such as '^', the search walks back over
        // the run of such operators so the outermost one of that run is chosen.
        if (!OperatorTable.getOperator(((Token) postfixTokens.get(rightMostOperatorIndex)).text).isLeftAssociative()) {
            // Find the left-most operator of the trailing run of operators that are right associative.
            for (int tokenIndex = rightMostOperatorIndex - 1; OperatorTable.isOperator(((Token) postfixTokens.get(tokenIndex)).text) && !OperatorTable.getOperator(((Token) postfixTokens.get(tokenIndex)).text).isLeftAssociative(); tokenIndex--) {
                rightMostOperatorIndex = tokenIndex;
            }
        }

        // Token.position is the operator's position within infixExpression, which ShuntingYard is
        // relied on to preserve; the right side starts after "=" in infixTokens.
        indexToClear = ((Token) postfixTokens.get(rightMostOperatorIndex)).position + (clearFromLeft ? equalsIndex + 1 : 0);

        // indexToClear starts at the chosen operator's index in infixTokens, 5 for the '+' in the
        // trace. If the unknown lies to its left, the span from the side's first token to just
        // before the operator is merged; otherwise the span from just after the operator to the
        // side's last token is merged.
        if (indexOfVariable(infixTokens) < indexToClear) {
            // Variable is left of resultIndex
            indexToClear--;
            indexToCopy = indexToClear;
            if (clearFromLeft) {
                indexToMoveToIndex = equalsIndex + 1;
            } else {
                indexToMoveToIndex = 0;
            }
        } else {
            // Variable is right of resultIndex
            indexToClear++;
            indexToMoveToIndex = indexToClear;
            if (clearFromLeft) {
                indexToCopy = infixTokens.size() - 1;
            } else {
                indexToCopy = equalsIndex - 1;
            }
        }

        // Move tokens
        String calculated = "";
        String origValue;

        // The loop walks from the span's end back toward its start, prepending each token and
        // removing it, so only higher indices disappear; the span's first token stays and receives
        // the joined text, as with "2" and then "*" giving "*2".
        while (indexToCopy > indexToMoveToIndex) {
            origValue = (String) infixTokens.get(indexToCopy);

            calculated = origValue + calculated;
            infixTokens.remove(indexToCopy);

            indexToCopy--;
        }

        // "x" plus "*2" gives "x*2", which countOperators no longer counts.
        result = infixTokens.get(indexToMoveToIndex) + calculated;

        infixTokens.set(indexToMoveToIndex, result);

        // This is the same list that was passed in, already edited in place, so callers may ignore
        // the return value.
        return infixTokens;
    }

    /**
     * Splits given infix equation String into operator and non-operator infixTokens. Bonus: detect operators as negative sign operators rather than subtract operators.
     * Example: x-1
     */
    private ArrayList tokenize(String infixEquation) {
        int position;
        char currentChar;
        String token;
        boolean negativeSignPreviousIndex = false;

        debugLog("tokenize(): input: " + infixEquation);
        ArrayList infixTokens = new ArrayList<>();
        // Null or empty input yields an empty list.
        if (infixEquation == null || infixEquation.isEmpty()) {
            return infixTokens;
        }

        int equationSize = infixEquation.length();

        // Each pass consumes one token or one unrecognised character, such as a space, because
        // position always advances at least one place. "10=x*2+4" splits into 10, =, x, *, 2, +,
        // 4.
        for (position = 0; position < equationSize; ) {
            currentChar = infixEquation.charAt(position);
            int charAfterCurrentIndex = position + 1;

            // A '-' starts a number at the very start, right after "=", or right after a '-'
            // operator when a digit or ".digit" follows. So "5=-2" yields -2 and "x--3" yields x,
            // -, -3, while in "x-1" the '-' stays an operator.
            if (Character.isDigit(currentChar)
                    || currentChar == '.'
                    || (currentChar == '-' && (position == 0 || infixEquation.charAt(position - 1) == '='))
                    || (negativeSignPreviousIndex && currentChar == '-' && position + 1 < equationSize && Character.isDigit(infixEquation.charAt(position + 1)))
                    || (negativeSignPreviousIndex && currentChar == '-' && position + 2 < equationSize && infixEquation.charAt(position + 1) == '.' && Character.isDigit(infixEquation.charAt(position + 2)))) {
                // case: number
                while (charAfterCurrentIndex < equationSize && (Character.isDigit(infixEquation.charAt(charAfterCurrentIndex)) || infixEquation.charAt(charAfterCurrentIndex) == '.')) {
                    // Only digits and dots extend a number, so a letter ends it: "2E3" splits into
                    // 2, E and 3.
                    charAfterCurrentIndex++;
                }
                token = infixEquation.substring(position, charAfterCurrentIndex);
                infixTokens.add(token);
                negativeSignPreviousIndex = false;
            } else if (Character.isLetter(currentChar)) {
                // case: variable (aka letters)
                while (charAfterCurrentIndex < equationSize && Character.isLetter(infixEquation.charAt(charAfterCurrentIndex))) {
                    // Only letters extend a name, so "x2" yields x and then 2, while "refUnit"
                    // stays whole.
                    charAfterCurrentIndex++;
                }
                token = infixEquation.substring(position, charAfterCurrentIndex);
                infixTokens.add(token);
                negativeSignPreviousIndex = false;
            } else if (OperatorTable.isOperator(String.valueOf(currentChar)) || OperatorTable.isSingleCharSymbol(String.valueOf(currentChar))) {
                // case: operator
                token = String.valueOf(currentChar);
                infixTokens.add(token);
                // Remembering a '-' operator lets a following '-' before a digit be read as a
                // sign.
                negativeSignPreviousIndex = currentChar == '-';
            }

            position = charAfterCurrentIndex;
        }

        // Remove stray operators and empty parentheses
        cleanup(infixTokens);
        ShuntingYard.markUnaryMinus(infixTokens);
        debugLog("tokenize(): output: " + infixEquation);

        return infixTokens;
    }

    /**
     * Removes tokens that cannot stand where they are, editing the list in place; '-' is never
     * removed, because it may be a sign.
     */
    private ArrayList cleanup(ArrayList infixTokens) {
        if (infixTokens == null || infixTokens.isEmpty()) {
            return infixTokens;
        }

        ArrayList illegitimateOperators = new ArrayList(Arrays.asList(new String[]{"*", "+", "/", "^", "="}));
        String token;

        // Make sure equation doesn't start or end with an operator other than "-"
        while (illegitimateOperators.contains(infixTokens.get(0))) {
            infixTokens.remove(0);
        }
        while (illegitimateOperators.contains(infixTokens.get(infixTokens.size() - 1))) {
            infixTokens.remove(infixTokens.size() - 1);
        }

        int equalsIndex = infixTokens.indexOf("=");
        boolean elementRemoved = true;

        // Remove illegitimate operator on both sides of equals sign
        while (equalsIndex != -1 && elementRemoved) {
            elementRemoved = false;
            if (illegitimateOperators.contains(infixTokens.get(equalsIndex + 1))) {
                infixTokens.remove(equalsIndex + 1);
                elementRemoved = true;
            }
            if (illegitimateOperators.contains(infixTokens.get(equalsIndex - 1))) {
                infixTokens.remove(equalsIndex - 1);
                elementRemoved = true;
            }
            equalsIndex = infixTokens.indexOf("=");
        }

        // Drops "()" and unwraps a single token in parentheses, then steps back so newly adjacent
        // pairs are seen: [x, =, (, (, 3, ), )] becomes [x, =, (, 3, )] and then [x, =, 3].
        for (int index = 0; index < infixTokens.size() - 1; index++) {
            // Remove empty parentheses
            token = (String) infixTokens.get(index);
            if (token.equals("(")) {
                if (((String) infixTokens.get(index + 1)).equals(")")) {
                    infixTokens.remove(index + 1);
                    infixTokens.remove(index);
                    // index-3 plus the loop's increment resumes two places back; -1 restarts the
                    // scan at 0.
                    index = index <= 1 ? -1 : index - 3;
                } else if (index < infixTokens.size() - 2 && ((String) infixTokens.get(index + 2)).equals(")")) {
                    infixTokens.remove(index + 2);
                    infixTokens.remove(index);
                    index = index <= 1 ? -1 : index - 3;
                }
            }
        }

        return infixTokens;
    }

    /**
     * Checks given infixTokens for two numbers and an operator, and solves for them. Does not check for "x".
     */
    private ArrayList simplify(ArrayList infixTokens) {
        if (infixTokens == null || infixTokens.isEmpty()) {
            return infixTokens;
        }

        Operator currentOperator;
        Operator leftOperator;
        Operator rightOperator;
        BigDecimal leftValue;
        BigDecimal rightValue;

        // A "number op number" triple is folded only when op binds at least as tightly as both
        // neighbouring operators, judged by precedence and associativity. A neighbour that is not
        // a registered operator, such as "=", a parenthesis or a number, counts as no operator.
        for (int index = 1; index < infixTokens.size() - 1; index++) {
            if (!OperatorTable.isOperator((String) infixTokens.get(index))) {
                continue;
            }

            if (!OperatorTable.isNumber((String) infixTokens.get(index - 1)) || !OperatorTable.isNumber((String) infixTokens.get(index + 1))) {
                continue;
            }

            currentOperator = OperatorTable.getOperator((String) infixTokens.get(index));
            leftOperator = (index - 2) < 0 ? null : OperatorTable.getOperator((String) infixTokens.get(index - 2));
            rightOperator = (index + 2) > (infixTokens.size() - 1) ? null : OperatorTable.getOperator((String) infixTokens.get(index + 2));
            boolean solve;
              /*=============Determines if should solve============*/
            if (leftOperator == null) {
                if (rightOperator == null) {
                    solve = true;
                } else // rightOperator != null
                if (currentOperator.isLeftAssociative()) {
                    solve = currentOperator.getPrecedence() >= rightOperator.getPrecedence();
                } else {
                    solve = currentOperator.getPrecedence() > rightOperator.getPrecedence();
                }
            } else if (rightOperator == null) {
                if (currentOperator.isLeftAssociative()) {
                    solve = currentOperator.getPrecedence() > leftOperator.getPrecedence();
                } else {
                    solve = currentOperator.getPrecedence() >= leftOperator.getPrecedence();
                }
            } else {  // leftOperator != null && rightOperator != null
                if (currentOperator.isLeftAssociative()) {
                    // leftOperator < currentOperator >= rightOperator
                    solve = currentOperator.getPrecedence() > leftOperator.getPrecedence() && currentOperator.getPrecedence() >= rightOperator.getPrecedence();
                } else {
                    // leftOperator <= currentOperator > rightOperator
                    solve = currentOperator.getPrecedence() > rightOperator.getPrecedence() && currentOperator.getPrecedence() >= leftOperator.getPrecedence();
                }
            }

               /*=============Solve============*/
            if (solve && OperatorTable.isNumber((String) infixTokens.get(index - 1)) && OperatorTable.isNumber((String) infixTokens.get(index + 1))) {
                leftValue = new BigDecimal((String) infixTokens.get(index - 1));
                rightValue = new BigDecimal((String) infixTokens.get(index + 1));

                // The result replaces the left number, and removing index+1 before index keeps
                // both positions valid.
                infixTokens.set(index - 1, currentOperator.apply(leftValue, rightValue).toPlainString());
                infixTokens.remove(index + 1);
                infixTokens.remove(index);
                // cleanup can remove more tokens here, for example unwrapping "(5)" after "(2+3)"
                // folds.
                cleanup(infixTokens);  // Clean up after removing tokens
                // The next check starts two places to the left, re-examining the operator before
                // the folded one; 0 becomes 1 after the increment, the first index checked.
                index = index <= 2 ? 0 : index - 3;
            }
        }

        return infixTokens;
    }

    /**
     * Replaces all constants with their equivalence. Example: PI will turn into 3.14159265358979323846264338327950
     */
    private static ArrayList replaceConstants(ArrayList tokens) {
        // Names match regardless of case, because OperatorTable uppercases them, so "pi" is
        // replaced as well.
        for (int index = 0; index < tokens.size(); index++) {
            if (OperatorTable.isConstant((String) tokens.get(index))) {
                tokens.set(index, OperatorTable.getConstant((String) tokens.get(index)));
            }
        }

        return tokens;
    }

    /**
     * Returns the index of variable. An equation should only contain one variable! Example: x-1
     */
    private static int indexOfVariable(ArrayList tokens) {
        // Returns the first match, or -1 for a null list or when none is found;
        // solveMultipleOperators compares this with the chosen operator's index.
        if (tokens != null) {
            for (int tokenIndex = 0; tokenIndex < tokens.size(); tokenIndex++) {
                if (OperatorTable.isVariable((String) tokens.get(tokenIndex))) {
                    return tokenIndex;
                }
            }
        }

        return -1;
    }

    private int countOperators(ArrayList postfixTokens) {
        int count = 0;
        // Only registered operator tokens count, so a signed number such as "-3" or a merged token
        // such as "x*2" does not.
        for (Object token : postfixTokens) {
            if (OperatorTable.isOperator((String) token)) {
                count++;
            }
        }

        return count;
    }

    /**
     * Returns the number of variable tokens.
     */
    private int countVariables(ArrayList tokens) {
        // Counting is by exclusion and per occurrence, so "5=x+x" counts two variables and is
        // rejected.
        int count = 0;

        for (Object token : tokens) {
            if (OperatorTable.isVariable((String) token)) {
                count++;
            }
        }

        return count;
    }

}
