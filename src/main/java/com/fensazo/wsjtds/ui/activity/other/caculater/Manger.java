package com.fensazo.wsjtds.ui.activity.other.caculater;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.regex.Pattern;

/**
 * The calculator's arithmetic. The expression is a list of tokens: numbers ("12", "0.5", a result
 * such as "-3"), "π", the operators + - × ÷ and brackets. × and ÷ bind before + and -, both left
 * to right; a - or + may open a bracket or the expression as a sign.
 */
public class Manger {
    /**
     * This matches "12", "0.5", "3." and "-3". A lone "." or "π" does not match.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d*)?");
    /**
     * Ten decimals apply to every division and to the final result, e.g. 1 ÷ 3 gives 0.3333333333.
     */
    private static final int SCALE = 10;
    private static final String ERROR = "Error";

    private List<String> tokens;
    private int pos;

    /**
     * The value of the expression, without trailing zeros (at most ten decimals), or "Error" when it
     * is incomplete, has unbalanced brackets or divides by zero.
     */
    public String caculate(List<String> expression) {
        tokens = expression;
        pos = 0;
        try {
            BigDecimal value = expr();
            // Tokens left over, such as a stray ")", make the whole expression an error.
            if (pos != tokens.size()) {
                return ERROR;
            }
            // Trailing zeros are stripped and the value is printed without an exponent:
            // 2.5000000000 gives "2.5" and 100 gives "100".
            return value.setScale(SCALE, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
        } catch (ArithmeticException | IllegalArgumentException e) {
            return ERROR;
        }
    }

    private BigDecimal expr() {
        BigDecimal value = term();
        while (pos < tokens.size() && ("+".equals(tokens.get(pos)) || "-".equals(tokens.get(pos)))) {
            String op = tokens.get(pos++);
            BigDecimal right = term();
            value = "+".equals(op) ? value.add(right) : value.subtract(right);
        }
        return value;
    }

    private BigDecimal term() {
        BigDecimal value = factor();
        while (pos < tokens.size() && ("×".equals(tokens.get(pos)) || "÷".equals(tokens.get(pos)))) {
            String op = tokens.get(pos++);
            BigDecimal right = factor();
            // Each division rounds at once, so 1 ÷ 3 × 3 gives 0.9999999999, not 1.
            value = "×".equals(op) ? value.multiply(right) : value.divide(right, SCALE, RoundingMode.HALF_UP);
        }
        return value;
    }

    private BigDecimal factor() {
        if (pos >= tokens.size()) {
            throw new IllegalArgumentException("missing operand");
        }
        String token = tokens.get(pos++);
        if ("-".equals(token)) {
            // A sign applies to one factor only, so -2×3 is (-2)×3 and "-", "-", "2" is 2.
            return factor().negate();
        }
        if ("+".equals(token)) {
            return factor();
        }
        if ("(".equals(token)) {
            BigDecimal value = expr();
            if (pos >= tokens.size() || !")".equals(tokens.get(pos++))) {
                throw new IllegalArgumentException("unclosed bracket");
            }
            return value;
        }
        if ("π".equals(token)) {
            // π carries only double precision.
            return BigDecimal.valueOf(Math.PI);
        }
        if (isNum(token)) {
            return new BigDecimal(token);
        }
        throw new IllegalArgumentException("unexpected " + token);
    }

    /**
     * How the key clicked goes on after the last token current: 1 appends it as a new token, 2
     * extends the number, 3 replaces the last token (a lone 0, or an operator by another), 4
     * refuses it.
     */
    public int checkInput(String current, String clicked) {
        // current must not be null, because the pattern match would throw on it.
        boolean afterNumber = isNum(current);
        boolean afterOperand = afterNumber || "π".equals(current) || ")".equals(current);
        boolean afterOpening = isOperator(current) || "(".equals(current);
        if (isNum(clicked)) {
            if (afterNumber) {
                // A digit after a lone "0" replaces it, so "0" then "5" gives "5", not "05".
                return "0".equals(current) ? 3 : 2;
            }
            return afterOpening ? 1 : 4;
        }
        if (".".equals(clicked)) {
            return afterNumber && !current.contains(".") ? 2 : 4;
        }
        if (isOperator(clicked)) {
            if (afterOperand) {
                return 1;
            }
            if (isOperator(current)) {
                return 3;
            }
            // Only a minus may follow "(" or another non-operand, as a sign. Other operators are
            // refused there.
            return "-".equals(clicked) ? 1 : 4;
        }
        if (")".equals(clicked)) {
            return afterOperand ? 1 : 4;
        }
        if (checkIs_ORDER_1(clicked)) {
            if (afterOpening) {
                return 1;
            }
            // π or "(" replaces a lone "0". After any other operand it is refused, since no × is
            // implied.
            return "0".equals(current) ? 3 : 4;
        }
        return 4;
    }

    /**
     * Tokens that bind first and may stand where a number stands: the constant π and an opening
     * bracket.
     */
    public boolean checkIs_ORDER_1(String token) {
        return "π".equals(token) || "(".equals(token);
    }

    public boolean isNum(String token) {
        return NUMBER.matcher(token).matches();
    }

    /**
     * An opening bracket needs its closing one behind it.
     */
    public boolean mustHasBracketBehind(String token) {
        return "(".equals(token);
    }

    private boolean isOperator(String token) {
        return "+".equals(token) || "-".equals(token) || "×".equals(token) || "÷".equals(token);
    }
}
