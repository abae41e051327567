package net.valratro.unitconverter.unitspage.equation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;
import android.util.Log;

import java.math.BigDecimal;

import net.valratro.unitconverter.database.UnitDataSeeder;
import net.valratro.unitconverter.database.model.Unit;
import net.valratro.unitconverter.debug.DebugFlags;
import net.valratro.unitconverter.unitspage.equation.operations.FormulaEvaluator;

/**
 * Converts units to units. The formula of the source unit is solved for the reference unit, and the formula of the
 * target unit is then evaluated with that reference unit value. See {@link
 * net.valratro.unitconverter.database.UnitDataSeeder UnitDataSeeder class}.
 */
public class ConversionManager {

    @SuppressLint("LongLogTag")
    private static void debugLog(String text) {
        if (DebugFlags.isEnabled()) {
            Log.d("DEBUG: ConversionManager", text);
        }
    }

    private final StyleSpan boldSpan = new StyleSpan(Typeface.BOLD);

    private UnitFormatter formatter;
    private int categoryId;

    private ConversionManager(Context context, int categoryId) {
        formatter = UnitFormatter.getInstance(context);
        this.categoryId = categoryId;
    }

    public static ConversionManager create(Context context, int categoryId) {
        return new ConversionManager(context, categoryId);
    }

    /**
     * Throws IllegalArgumentException from MathEquation when the source formula does not reduce to
     * exactly one variable.
     */
    public CharSequence convert(Unit fromUnit, CharSequence inputValue, Unit toUnit, int decimalPlacesPreferenceSig) {

        // The input becomes the left side and the source unit's formula, with its variable renamed
        // to "refUnit", the right side, so solving yields the reference unit value. For example
        // "5=refUnit*1000" gives 0.005.
        String conversionToReferenceUnitEquation = inputValue.toString() + "=" + fromUnit.getFormula().replace(UnitDataSeeder.placeholderFor(fromUnit.getReferenceUnitId()), "refUnit");
        debugLog("conversionToReferenceUnitEquation: " + conversionToReferenceUnitEquation);

        BigDecimal referenceUnitValue = new MathEquation().solve(conversionToReferenceUnitEquation);

        // The target formula is evaluated forward with refUnit bound, not solved, so it must be an
        // expression in the variable alone.
        String unitToConversion = toUnit.getFormula().replace(UnitDataSeeder.placeholderFor(toUnit.getReferenceUnitId()), "refUnit");
        debugLog("unitToConversion: " + unitToConversion);

        FormulaEvaluator formulaEvaluator = new FormulaEvaluator(unitToConversion);
        formulaEvaluator.setVariable("refUnit", referenceUnitValue);

        BigDecimal converted = formulaEvaluator.evaluate();

        String formattedOutput = formatter.format(converted, decimalPlacesPreferenceSig);
        // A space is put before the exponent marker so scientific output reads as "1.5 E10" rather
        // than "1.5E10".
        if (formattedOutput.contains("E")) {
            formattedOutput = formattedOutput.replace("E", " E");
        }

        return formattedOutput;
    }
}
