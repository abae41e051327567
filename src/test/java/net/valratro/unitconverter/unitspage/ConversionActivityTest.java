/*
 * Exercises the conversion screen through Robolectric by opening a category and typing into unit
 * rows. Most categories are opened by tapping their name in CategoryListActivity and starting
 * ConversionActivity from the Intent that tap produced. Pro categories, which the list gates, are
 * opened by storing the category as last selected and starting the screen directly. Rows are found
 * by their unit label, and the input beside it is focused before text is set; the other rows are
 * then read back as text. Keyboard tests press keys on the on-screen KeyboardView by touch, and
 * any preference the screen reads is written before it opens.
 */
package net.valratro.unitconverter.unitspage;

import static net.valratro.unitconverter.AppTestSupport.find;
import static net.valratro.unitconverter.AppTestSupport.idle;
import static net.valratro.unitconverter.AppTestSupport.start;
import static net.valratro.unitconverter.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import appinventor.ai_danialgoodwin.ConvertUnits.R;
import net.valratro.unitconverter.AppTestSupport;
import net.valratro.unitconverter.categoriespage.CategoryListActivity;
import java.util.ArrayList;
import net.valratro.unitconverter.database.ConverterDatabase;
import net.valratro.unitconverter.database.UnitSort;
import net.valratro.unitconverter.database.model.Unit;
import net.valratro.unitconverter.settingspage.AppPreferences;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ConversionActivityTest {

  @Before
  public void setUp() throws Exception {
    AppTestSupport.newProcess();
  }

  /** Opens a category from the list, as a user does. */
  private static ActivityController<ConversionActivity> tapCategory(String name) {
    CategoryListActivity list = start(CategoryListActivity.class);
    tap(list, name);
    // The Intent the list started carries the chosen category, so building the activity from it
    // checks the real hand-off rather than a hand-made Intent.
    Intent intent = shadowOf(list).getNextStartedActivity();
    ActivityController<ConversionActivity> controller =
        Robolectric.buildActivity(ConversionActivity.class, intent).setup();
    idle();
    return controller;
  }

  /** Opens a Pro category's screen, behind the free edition's gate in the list. */
  private static ConversionActivity openBehindGate(String name) {
    // Stores the category's database id as last selected, so the screen opens it without passing
    // through the list where the free edition gates it.
    AppPreferences.getInstance(RuntimeEnvironment.getApplication()).setLastSelectedCategoryId(
        ConverterDatabase.getInstance(RuntimeEnvironment.getApplication()).getCategoryId(name));
    return start(ConversionActivity.class);
  }

  private static EditText row(ConversionActivity activity, String unit) {
    View label = find(activity.findViewById(R.id.conversion_container), unit);
    // The label and its input share a parent view, so the input is looked up beside the label
    // found by its text.
    return ((View) label.getParent()).findViewById(R.id.inputView);
  }

  private static String type(ConversionActivity activity, String unit, String text) {
    EditText input = row(activity, unit);
    input.requestFocus();
    input.setText(text);
    idle();
    // Returns the row after watchers and filters ran, which can differ from text: a refused digit
    // leaves the row unchanged or empty.
    return input.getText().toString();
  }

  private static String value(ConversionActivity activity, String unit) {
    return row(activity, unit).getText().toString();
  }

  private static void setPreference(int keyResId, boolean value) {
    // commit() writes synchronously, so the value is in place before the activity reads it.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean(RuntimeEnvironment.getApplication().getString(keyResId), value).commit();
  }

  @Test
  public void typingInOneRowConvertsIntoTheOthers() {
    ConversionActivity length = tapCategory("Length").get();
    assertEquals("Length", length.getTitle().toString());
    type(length, "Meters", "1");
    // One meter is 3.28084 feet; only the leading digits are checked, so the shown precision does
    // not matter.
    assertTrue(value(length, "Feet").startsWith("3.2808"));
    assertEquals("0.001", value(length, "Kilometers"));
    // The row accepts arithmetic: 2+3 is 5 meters, or 500 centimeters; 3*-2 below is -6 meters, or
    // -600 centimeters.
    type(length, "Meters", "2+3");
    assertEquals("500", value(length, "Centimeters"));
    type(length, "Meters", "3*-2");
    assertEquals("-600", value(length, "Centimeters"));
    // Not a valid sum: the other rows stay as they were.
    type(length, "Meters", "3**2");
    assertEquals("-600", value(length, "Centimeters"));
    type(length, "Meters", "");
    // Clearing the source row clears the other rows instead of showing zero.
    assertEquals("", value(length, "Centimeters"));

    ConversionActivity temperature = tapCategory("Temperature").get();
    type(temperature, "Celsius", "100");
    // 100 °C gives 100*1.8+32 = 212 °F and 100+273.15 = 373.15 K.
    assertEquals("212", value(temperature, "Fahrenheit"));
    assertEquals("373.15", value(temperature, "Kelvin"));

    ConversionActivity angles = tapCategory("Angles").get();
    type(angles, "Circles", "1");
    assertEquals("360", value(angles, "Degrees"));

    ConversionActivity fuel = tapCategory("Fuel Consumption").get();
    type(fuel, "MPG(US)", "25");
    // 25 US miles per gallon is about 235.215/25 = 9.40858 litres per 100 km.
    assertTrue(value(fuel, "Litre/100km").startsWith("9.40858"));
  }

  @Test
  public void zeroOfAnyScaleInAReciprocalUnitShowsValues() {
    ConversionActivity fuel = tapCategory("Fuel Consumption").get();

    // Zero in a reciprocal unit gives 0 in the other rows rather than an error, whether it is
    // typed as "0" or as "0.0" with a scale.
    type(fuel, "Gallon(UK)/Mile", "0");
    assertEquals("0", value(fuel, "MPG(US)"));
    type(fuel, "MPG(US)", "0.0");
    assertEquals("0", value(fuel, "Litre/100km"));
    assertEquals("0", value(fuel, "Km/Litre"));
  }

  @Test
  public void aFormulaErrorChangesNothingInThatRow() {
    ConverterDatabase database = ConverterDatabase.getInstance(RuntimeEnvironment.getApplication());
    // The stored Kelvin formula gets a trailing operator, a form the evaluator refuses as
    // "refUnit*" shows in FormulaEvaluatorTest, and is saved before the screen loads its units.
    for (Unit unit : (ArrayList<Unit>) database.getUnits(database.getCategoryId("Temperature"), UnitSort.SIZE_DESCENDING)) {
      if (unit.getName().equals("Kelvin")) {
        unit.setFormula(unit.getFormula() + "*");
        database.updateUnit(unit);
      }
    }
    ConversionActivity temperature = tapCategory("Temperature").get();

    type(temperature, "Celsius", "100");

    // The row whose formula fails stays empty and the screen does not close.
    assertEquals("", value(temperature, "Kelvin"));
    assertFalse(temperature.isFinishing());
  }

  @Test
  public void basesConvertDigitsAndRefuseOthers() {
    ConversionActivity bases = tapCategory("Bases").get();

    type(bases, "base-16", "FF");
    // FF is 15*16+15 = 255, which is 11111111 in base 2.
    assertEquals("255", value(bases, "base-10"));
    assertEquals("11111111", value(bases, "base-2"));
    // A digit outside the base is refused as it is typed.
    row(bases, "base-16").append("G");
    assertEquals("FF", value(bases, "base-16"));
    // 2 is not a base-2 digit, so the typed text is refused and the row ends empty.
    assertEquals("", type(bases, "base-2", "2"));

    // The base keyboard of the focused row types into it.
    EditText base8 = row(bases, "base-8");
    base8.requestFocus();
    base8.setText("");
    idle();
    pressKey(bases, '7');
    pressKey(bases, '1');
    assertEquals("71", base8.getText().toString());
    // Octal 71 is 7*8+1 = 57.
    assertEquals("57", value(bases, "base-10"));

    EditText base16 = row(bases, "base-16");
    // Seventeen hex F digits make a 68-bit value, which the row marks with the too-large error
    // instead of converting.
    type(bases, "base-16", "FFFFFFFFFFFFFFFFF");
    assertEquals(bases.getString(R.string.error_input_value_too_large), base16.getError().toString());
  }

  @Test
  public void fractionsConvertBothWays() {
    ConversionActivity fractions = openBehindGate("Fractions");
    EditText decimal = fractions.findViewById(R.id.decimalInput);
    EditText numerator = fractions.findViewById(R.id.numeratorInput);
    EditText denominator = fractions.findViewById(R.id.denominatorInput);

    decimal.requestFocus();
    decimal.setText("0.75");
    assertEquals("3", numerator.getText().toString());
    // 0.75 reduces to 3/4.
    assertEquals("4", denominator.getText().toString());
    // Digits past what an int holds are dropped.
    decimal.setText("0.0625000000001");
    assertEquals("1", numerator.getText().toString());
    // 0.0625 is 1/16, so the trailing 1 far past the point has no effect.
    assertEquals("16", denominator.getText().toString());
    decimal.setText("0.00001");
    assertEquals("1", numerator.getText().toString());
    assertEquals("100000", denominator.getText().toString());

    denominator.requestFocus();
    // The decimal follows whichever fraction field is focused; with 1 over 8 it becomes 0.125.
    denominator.setText("8");
    numerator.requestFocus();
    numerator.setText("1");
    assertEquals("0.125", decimal.getText().toString());
  }

  @Test
  public void fullKeyboardSettingLetsTheSystemKeyboardTypeOperators() {
    setPreference(R.string.settings_is_use_full_keyboard_key, true);
    ConversionActivity length = tapCategory("Length").get();
    EditText meters = row(length, "Meters");
    meters.requestFocus();
    // Each key is sent to the focused row as a down event then an up event; KEYCODE_STAR types
    // '*'.
    for (int code : new int[] {KeyEvent.KEYCODE_2, KeyEvent.KEYCODE_STAR, KeyEvent.KEYCODE_3}) {
      meters.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
      meters.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }
    idle();

    assertEquals("2*3", meters.getText().toString());
    // 2*3 is 6 meters, or 600 centimeters.
    assertEquals("600", value(length, "Centimeters"));
  }

  @Test
  public void mathKeyboardTypesIntoTheFocusedRowAndBackHidesItFirst() {
    setPreference(R.string.settings_is_use_math_keyboard_key, true);
    ConversionActivity length = tapCategory("Length").get();
    KeyboardView keyboard = length.findViewById(R.id.keyboardview);
    // The math keyboard stays hidden until a row takes focus.
    assertEquals(View.GONE, keyboard.getVisibility());

    EditText meters = row(length, "Meters");
    meters.requestFocus();
    idle();
    assertEquals(View.VISIBLE, keyboard.getVisibility());
    pressKey(length, '2');
    pressKey(length, '+');
    pressKey(length, '3');
    assertEquals("2+3", meters.getText().toString());
    assertEquals("500", value(length, "Centimeters"));
    // The delete key removes the last character, leaving "2+".
    pressKey(length, Keyboard.KEYCODE_DELETE);
    assertEquals("2+", meters.getText().toString());

    // The first back press only hides the keyboard; the second one finishes the screen.
    length.onBackPressed();
    assertEquals(View.GONE, keyboard.getVisibility());
    assertFalse(length.isFinishing());
    length.onBackPressed();
    assertTrue(length.isFinishing());
  }

  /** Touches the key with the given code on the shown keyboard. */
  private static void pressKey(ConversionActivity activity, int code) {
    KeyboardView view = activity.findViewById(R.id.keyboardview);
    idle();
    for (Keyboard.Key key : view.getKeyboard().getKeys()) {
      // Matches on a key's first code; characters are passed as their char values, so '7' arrives
      // as 55.
      if (key.codes[0] == code) {
        float x = key.x + key.width / 2f;
        float y = key.y + key.height / 2f;
        long now = SystemClock.uptimeMillis();
        // The touch lands on the key's centre, and the up event follows 10 ms after the down.
        view.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.onTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
        return;
      }
    }
    throw new AssertionError("No key " + code);
  }

  @Test
  public void editUnitsSaveKeepsTheChecksAndLeavingWithoutSaveDropsThem() {
    ConversionActivity length = tapCategory("Length").get();
    shadowOf(length).clickMenuItem(R.id.menu_edit_units);
    idle();
    // In edit mode tapping a unit flips its check; Fathoms is hidden once Save is tapped.
    tap(length, "Fathoms");
    tap(length, "Save");
    assertFalse(AppTestSupport.texts(length.findViewById(R.id.conversion_container)).contains("Fathoms"));

    shadowOf(length).clickMenuItem(R.id.menu_edit_units);
    idle();
    tap(length, "Miles");
    // Leaving the action mode without Save drops the Miles change, so Miles stays shown.
    length.finishActionMode();
    idle();
    assertTrue(AppTestSupport.texts(length.findViewById(R.id.conversion_container)).contains("Miles"));

    // Reopening the category shows the saved edit kept and the dropped one not applied.
    ConversionActivity again = tapCategory("Length").get();
    assertFalse(AppTestSupport.texts(again.findViewById(R.id.conversion_container)).contains("Fathoms"));
    assertTrue(AppTestSupport.texts(again.findViewById(R.id.conversion_container)).contains("Miles"));
  }

  @Test
  public void currencyRowsShowFullNamesWhileEditing() {
    ConversionActivity currency = openBehindGate("Currency");
    assertNotNull(find(currency.findViewById(R.id.conversion_container), "Symbol References"));

    shadowOf(currency).clickMenuItem(R.id.menu_edit_units);
    idle();
    // While editing, currency rows show the code with its full name; after Save a row labelled USD
    // is found again.
    assertNotNull(find(currency.findViewById(R.id.conversion_container), "USD: United States Dollar"));
    tap(currency, "Save");
    assertNotNull(find(currency.findViewById(R.id.conversion_container), "USD"));
  }

  @Test
  public void valuesStayAfterPause() {
    ActivityController<ConversionActivity> controller = tapCategory("Length");
    type(controller.get(), "Meters", "1");
    // The activity is fully torn down; the typed meters value and its conversion come back when
    // the category is opened again.
    controller.pause().stop().destroy();

    ConversionActivity again = tapCategory("Length").get();
    assertEquals("1", value(again, "Meters"));
    assertEquals("0.001", value(again, "Kilometers"));
  }
}
