/*
 * Converts a BigDecimal to display text in a style picked by an int preset: automatic range-based
 * layout, a fixed count of decimals, rounding to significant digits, compact scientific or
 * engineering notation. format is the entry point; its helpers share static DecimalFormat patterns
 * built with English symbols, plus DecimalFormat and MathContext objects that are created on first
 * use and then cached in static fields. getInstance hands out one shared instance.
 */
package net.valratro.unitconverter.unitspage.equation;

import android.content.Context;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Formats to string
 */
public class UnitFormatter {

    /**
     * English symbols fix "." as the decimal separator and "E" as the exponent mark, whatever the
     * device locale.
     */
    private static final DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(Locale.ENGLISH);
    /**
     * One integer digit and one to eight fraction digits, so 1e6 gives "1.0E6" and 0.00005 gives
     * "5.0E-5".
     */
    private static final DecimalFormat scientificFormat = new DecimalFormat("0.0#######E0", symbols);
    private static final DecimalFormat plainFormat = new DecimalFormat("0.##########", symbols);
    /**
     * The integer-digit patterns pair n integer digits with 11 minus n fraction digits, keeping
     * eleven digit places like plainFormat's 1 plus 10; formatAuto picks each only for values that
     * already have n integer digits, so the zero padding does not show.
     */
    private static final DecimalFormat twoIntegerFormat = new DecimalFormat("00.#########", symbols);
    private static final DecimalFormat threeIntegerFormat = new DecimalFormat("000.########", symbols);
    private static final DecimalFormat fourIntegerFormat = new DecimalFormat("0000.#######", symbols);
    private static final DecimalFormat fiveIntegerFormat = new DecimalFormat("00000.######", symbols);
    private static final DecimalFormat sixIntegerFormat = new DecimalFormat("000000.#####", symbols);

    /**
     * Unlike scientificFormat no fraction digit is forced, so 1e6 gives "1E6".
     */
    private static final DecimalFormat compactScientificFormat = new DecimalFormat("0.########E0", symbols);
    /**
     * These stay null until decimalFormatFor first asks for that precision.
     */
    private static DecimalFormat integerFormat;
    private static DecimalFormat oneDecimalFormat;
    private static DecimalFormat twoDecimalFormat;
    private static DecimalFormat threeDecimalFormat;
    private static DecimalFormat fourDecimalFormat;
    private static DecimalFormat fiveDecimalFormat;
    private static DecimalFormat sixDecimalFormat;

    private static UnitFormatter instance = null;

    /**
     * Filled on first use by mathContextFor, one per precision.
     */
    private static MathContext precision0Context, precision1Context, precision2Context,
            precision3Context, precision4Context, precision5Context, precisionDefaultContext;

    private UnitFormatter(final Context context) {
    }

    /**
     * Only the first call's context is used and it must be non-null, since getApplicationContext
     * is called on it; later calls return the same instance whatever they pass.
     */
    public static UnitFormatter getInstance(Context context) {
        if (instance == null) {
            instance = new UnitFormatter(context.getApplicationContext());
        }

        return instance;
    }

    /**
     * Presets 17 to 21 round to 2 to 6 significant digits, 6 to 10 print 2 to 6 fixed decimals, 2
     * selects compact scientific and 3 engineering notation; any other value, negatives included,
     * falls back to formatAuto.
     */
    public String format(BigDecimal value, int preset) {
        switch (preset) {
            case 17:
                return formatRounded(value, 2);
            case 18:
                return formatRounded(value, 3);
            case 19:
                return formatRounded(value, 4);
            case 20:
                return formatRounded(value, 5);
            case 21:
                return formatRounded(value, 6);
            case 6:
                return formatWithDecimals(value, 2);
            case 7:
                return formatWithDecimals(value, 3);
            case 8:
                return formatWithDecimals(value, 4);
            case 9:
                return formatWithDecimals(value, 5);
            case 10:
                return formatWithDecimals(value, 6);
            case 2:
                return formatCompactScientific(value);
            case 3:
                return formatEngineering(value);
            default:
                return formatAuto(value);
        }
    }

    /**
     * Works on the double value, so digits beyond double precision are lost before formatting.
     */
    private static String formatAuto(BigDecimal value) {
        double size = value.doubleValue();
        if (size == 0) {
            return "0";
        }

        // Large or tiny magnitudes go scientific: 2500000 gives "2.5E6". The small bound is
        // inclusive, so 0.0001 gives "1.0E-4", while -0.0001 misses this test and later prints as
        // "-0.0001".
        if (size >= 1e6 || (size <= 0.0001 && size > -0.0001)) {
            return scientificFormat.format(size);
        }

        // Positive bands widen the integer part as the fraction shrinks: 12345.678901234 takes
        // fiveIntegerFormat and prints "12345.678901".
        if (size >= 100000) {
            return sixIntegerFormat.format(size);
        }

        if (size >= 10000) {
            return fiveIntegerFormat.format(size);
        }

        if (size >= 1000) {
            return fourIntegerFormat.format(size);
        }

        if (size >= 100) {
            return threeIntegerFormat.format(size);
        }

        if (size >= 10) {
            return twoIntegerFormat.format(size);
        }

        // Only values below 10 get this far, so this covers (-10, 10) outside the scientific band:
        // 3.14159 prints "3.14159" and 2.5 prints "2.5".
        if (size < 10 && size > -10) {
            return plainFormat.format(size);
        }

        // From here values are at most -10 and mirror the positive bands by magnitude: -250
        // reaches threeIntegerFormat and prints "-250".
        if (size > -100) {
            return twoIntegerFormat.format(size);
        }

        if (size > -1000) {
            return threeIntegerFormat.format(size);
        }

        if (size > -10000) {
            return fourIntegerFormat.format(size);
        }

        if (size > -100000) {
            return fiveIntegerFormat.format(size);
        }

        if (size > -1e6) {
            return sixIntegerFormat.format(size);
        }

        // Only values at or below -1e6 get here.
        return scientificFormat.format(size);
    }

    private static String formatCompactScientific(BigDecimal value) {
        double size = value.doubleValue();
        // 0.5 gives "5E-1"; the double conversion applies here too.
        return compactScientificFormat.format(size);
    }

    private static String formatEngineering(BigDecimal value) {
        // Uses the BigDecimal directly, with exponents in multiples of three: a value with
        // unscaled 15 and scale -3 prints "15E+3".
        return value.toEngineeringString();
    }

    /**
     * Pads to exactly the requested decimals, so 2 at precision 2 gives "2.00".
     */
    private static String formatWithDecimals(BigDecimal value, int precision) {
        double size = value.doubleValue();
        return decimalFormatFor(precision).format(size);
    }

    /**
     * Rounds to precision significant digits with HALF_UP, and toPlainString keeps the exponent
     * out: 123456 at 2 becomes "120000", and 0.0012345 at 3 becomes "0.00123".
     */
    private static String formatRounded(BigDecimal value, int precision) {
        return value.round(mathContextFor(precision)).toPlainString();
    }

    /**
     * Any precision outside 0 to 5 gets six decimals; format passes only 2 to 6.
     */
    private static DecimalFormat decimalFormatFor(int precision) {
        switch (precision) {
            case 0:
                if (integerFormat == null) {
                    integerFormat = new DecimalFormat("0", symbols);
                }
                return integerFormat;
            case 1:
                if (oneDecimalFormat == null) {
                    oneDecimalFormat = new DecimalFormat("0.0", symbols);
                }
                return oneDecimalFormat;
            case 2:
                if (twoDecimalFormat == null) {
                    twoDecimalFormat = new DecimalFormat("0.00", symbols);
                }
                return twoDecimalFormat;
            case 3:
                if (threeDecimalFormat == null) {
                    threeDecimalFormat = new DecimalFormat("0.000", symbols);
                }
                return threeDecimalFormat;
            case 4:
                if (fourDecimalFormat == null) {
                    fourDecimalFormat = new DecimalFormat("0.0000", symbols);
                }
                return fourDecimalFormat;
            case 5:
                if (fiveDecimalFormat == null) {
                    fiveDecimalFormat = new DecimalFormat("0.00000", symbols);
                }
                return fiveDecimalFormat;
            default:
                if (sixDecimalFormat == null) {
                    sixDecimalFormat = new DecimalFormat("0.000000", symbols);
                }
                return sixDecimalFormat;
        }
    }

    /**
     * Precision 0 builds an unlimited MathContext, under which round leaves the value unchanged.
     * The default branch keeps the context made for the first precision it receives; from format
     * only 6 reaches it.
     */
    private static MathContext mathContextFor(int precision) {
        switch (precision) {
            case 0:
                if (precision0Context == null) {
                    precision0Context = new MathContext(precision, RoundingMode.HALF_UP);
                }
                return precision0Context;
            case 1:
                if (precision1Context == null) {
                    precision1Context = new MathContext(precision, RoundingMode.HALF_UP);
                }
                return precision1Context;
            case 2:
                if (precision2Context == null) {
                    precision2Context = new MathContext(precision, RoundingMode.HALF_UP);
                }
                return precision2Context;
            case 3:
                if (precision3Context == null) {
                    precision3Context = new MathContext(precision, RoundingMode.HALF_UP);
                }
                return precision3Context;
            case 4:
                if (precision4Context == null) {
                    precision4Context = new MathContext(precision, RoundingMode.HALF_UP);
                }
                return precision4Context;
            case 5:
                if (precision5Context == null) {
                    precision5Context = new MathContext(precision, RoundingMode.HALF_UP);
                }
                return precision5Context;
            default:
                if (precisionDefaultContext == null) {
                    precisionDefaultContext = new MathContext(precision, RoundingMode.HALF_UP);
                }
                return precisionDefaultContext;
        }
    }

}
