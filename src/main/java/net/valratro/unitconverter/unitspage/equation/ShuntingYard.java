/*
 * Turns a list of String tokens in infix order into postfix order with the shunting-yard method.
 * Operators wait on a stack and leave it by precedence, parentheses group and are then dropped,
 * and every other token goes straight to the output as a Token that keeps its index in the input
 * list. insertImplicitMultiplication and markUnaryMinus edit a String list in place and still
 * return Strings, so their result can be handed to toRpn.
 */
package net.valratro.unitconverter.unitspage.equation;

import java.util.ArrayList;
import java.util.Stack;

import net.valratro.unitconverter.unitspage.equation.operator.Operator;
import net.valratro.unitconverter.unitspage.equation.tokens.Token;

public class ShuntingYard {

    public static ArrayList toRpn(ArrayList expression) {
        return shuntingYard(expression);
    }

    private static ArrayList shuntingYard(ArrayList tokens) {
        // Null or empty input gives null rather than an empty list.
        if (tokens == null || tokens.isEmpty()) {
            return null;
        }

        ArrayList queue = new ArrayList();
        Stack stack = new Stack();

        for (int index = 0; index < tokens.size(); index++) {
            // Each element is cast to String, so the input must hold strings; the output holds
            // Token objects tagged with this index instead.
            String token = (String) tokens.get(index);

            if (OperatorTable.isOperator(token)) {
                if (!stack.isEmpty()) {
                    Operator t1 = OperatorTable.getOperator(token);

                    while (!stack.isEmpty()) {
                        Operator t2 = OperatorTable.getOperator(((Token) stack.peek()).text);

                        // Operators already stacked are moved to output before the new one is
                        // pushed. Which ones move depends on precedence and the isLeftAssociative
                        // flag.
                        if (t2.getPrecedence() > t1.getPrecedence() ||
                                (t2.getPrecedence() == t1.getPrecedence() && t1.isLeftAssociative())) {
                            queue.add(stack.pop());
                        } else {
                            break;
                        }
                    }

                    stack.push(new Token(token, index));
                } else {
                    stack.push(new Token(token, index));
                }
            } else if (token.equals("(")) {
                stack.push(new Token(token, index));
            } else if (token.equals(")")) {
                // Pops operators out until the matching "("; with no "(" left on the stack, peek
                // throws EmptyStackException.
                while (!((Token) stack.peek()).text.equals("(")) {
                    queue.add(stack.pop());
                }
                // Discards the "(" itself, so parentheses never reach the output.
                stack.pop();
            } else {
                queue.add(new Token(token, index));
            }
        }

        // Remaining entries are appended top first; an unmatched "(" is appended along with them.
        while (!stack.isEmpty()) {
            queue.add(stack.pop());
        }

        return queue;
    }

    /**
     * Inserts "*" between an operand or ")" and a following operand or "(", so "2","x" becomes
     * "2","*","x" and ")","(" becomes ")","*","(". The list is changed in place and also returned.
     */
    public static ArrayList insertImplicitMultiplication(ArrayList tokens) {
        if (tokens != null && tokens.size() > 1) {
            // size() is reread on each pass, so after an insertion the loop walks over the new "*"
            // as an ordinary element.
            for (int index = 0; index < tokens.size() - 1; index++) {
                boolean opLeft = isOperand((String) tokens.get(index));
                boolean opRight = isOperand((String) tokens.get(index + 1));

                boolean parLeft = ((String)tokens.get(index)).equals(")");
                boolean parRight = ((String)tokens.get(index + 1)).equals("(");

                if (opLeft) {
                    if (opRight || parRight) {
                        tokens.add(index + 1, "*");
                    }
                } else if (parLeft) {
                    if (opRight || parRight) {
                        tokens.add(index + 1, "*");
                    }
                }
            }
        }

        return tokens;
    }

    /**
     * Changes the list in place and returns the same list. A "-" with no operand before it (at the
     * start, or after "=", "(" or an operator) and a number after it becomes one negative number,
     * so ["3","*","-","2"] becomes ["3","*","-2"].
     */
    public static ArrayList markUnaryMinus(ArrayList tokens) {
        // Walking from the end keeps unvisited indices stable: a merge at index removes only
        // index+1, which the walk has already passed.
        for (int index = tokens.size() - 2; index >= 0; index--) {
            String next = (String) tokens.get(index + 1);
            // Index 0 has no predecessor, so it is treated like "=" and a leading "-" can merge.
            String previous = index == 0 ? "=" : (String) tokens.get(index - 1);
            boolean noOperandBefore = previous.equals("=") || previous.equals("(") || OperatorTable.isOperator(previous);
            // The startsWith check leaves an already negative number alone, so "-","-2" is not
            // turned into "--2".
            if (tokens.get(index).equals("-") && noOperandBefore && OperatorTable.isNumber(next) && !next.startsWith("-")) {
                tokens.set(index, "-" + next);
                tokens.remove(index + 1);
            }
        }
        return tokens;
    }

    private static boolean isOperand(String token) {
        return OperatorTable.isNumber(token) || OperatorTable.isVariable(token);
    }

}
