/*
 * Fills the converter database with its built-in categories and their units. Each category is
 * built from a localized string resource, given its display flags, and stored through
 * CategoryTable.insert; its id is read afterwards to tag that category's unit rows. For every
 * category except fractions, a bare Unit holding only the category id is stored first. The int
 * returned for that row is passed into every later unit of the category, and placeholderFor also
 * embeds it in their formula text as a "{{id}}" token. Category inserts must come before any getId
 * call, and each of these first rows must come before the units that point at it.
 */
package net.valratro.unitconverter.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import net.valratro.unitconverter.database.dbviacontentprovider.tables.CategoryTable;
import net.valratro.unitconverter.database.dbviacontentprovider.tables.UnitTable;
import net.valratro.unitconverter.database.model.Category;
import net.valratro.unitconverter.database.model.Unit;

/**
 * Has only static members, so it is used without an instance: populate does all of the writing,
 * and placeholderFor builds the formula token that populate embeds in each unit's formula.
 */
public class UnitDataSeeder {

    /**
     * Writes all category rows first and then all unit rows through the given database handle;
     * context is used only to resolve category names. Nothing here begins a transaction or catches
     * an exception. An exception from any insert therefore stops the seeding part way, and the
     * rows written before it stay unless a transaction held by the caller is rolled back.
     */
    public static void populate(Context context, SQLiteDatabase db) {
        // Category names come from context.getString, so they are stored in whatever locale the
        // resources resolve to at seeding time. Unit names and short names further down are plain
        // string literals, so they stay the same in every locale.
        Category
                categoryAngles = new Category(context.getString(R.string.category_name_angles)),
                categoryArea = new Category(context.getString(R.string.category_name_area)),
                categoryBases = new Category(context.getString(R.string.category_name_bases)),
                categoryCurrency = new Category(context.getString(R.string.category_name_currency)),
                categoryData = new Category(context.getString(R.string.category_name_data)),
                categoryDensity = new Category(context.getString(R.string.category_name_density)),
                categoryEnergy = new Category(context.getString(R.string.category_name_energy)),
                categoryFractions = new Category(context.getString(R.string.category_name_fractions)),
                categoryFuelConsumption = new Category(context.getString(R.string.category_name_fuel_consumption)),
                categoryLength = new Category(context.getString(R.string.category_name_length)),
                categoryMetricPrefixes = new Category(context.getString(R.string.category_name_metric_prefixes)),
                categoryPower = new Category(context.getString(R.string.category_name_power)),
                categoryPressure = new Category(context.getString(R.string.category_name_pressure)),
                categorySpeed = new Category(context.getString(R.string.category_name_speed)),
                categoryTemperature = new Category(context.getString(R.string.category_name_temperature)),
                categoryTime = new Category(context.getString(R.string.category_name_time)),
                categoryTorque = new Category(context.getString(R.string.category_name_torque)),
                categoryViscosityDynamic = new Category(context.getString(R.string.category_name_viscosity_dynamic)),
                categoryViscosityKinematic = new Category(context.getString(R.string.category_name_viscosity_kinematic)),
                categoryVolume = new Category(context.getString(R.string.category_name_volume)),
                categoryWeightMass = new Category(context.getString(R.string.category_name_weight_mass));

        // New, collapsed and visible flags are set on the objects before CategoryTable.insert
        // runs, so they are part of the inserted rows.
        categoryBases.setNew(true);
        // Categories not named in these calls keep whatever flag values the Category constructor
        // leaves. Density and fractions are the only categories given both a new and a collapsed
        // flag; currency and data are only collapsed.
        categoryCurrency.setCollapsed(true);
        categoryData.setCollapsed(true);
        categoryDensity.setCollapsed(true);
        categoryDensity.setNew(true);
        categoryEnergy.setNew(true);
        categoryFractions.setNew(true);
        categoryFractions.setCollapsed(true);
        categoryViscosityDynamic.setNew(true);
        categoryViscosityKinematic.setNew(true);


        // Both viscosity categories are stored hidden, but their units are still seeded further
        // down.
        categoryViscosityDynamic.setVisible(false);
        categoryViscosityKinematic.setVisible(false);


        // All 21 categories are stored before the first getId call below. Each unit row therefore
        // reads its category's id only after that category has gone through CategoryTable.insert,
        // including the two hidden viscosity categories.
        CategoryTable.insert(db, categoryAngles);
        CategoryTable.insert(db, categoryArea);
        CategoryTable.insert(db, categoryBases);
        CategoryTable.insert(db, categoryCurrency);
        CategoryTable.insert(db, categoryData);
        CategoryTable.insert(db, categoryDensity);
        CategoryTable.insert(db, categoryEnergy);
        // Fractions is stored like the rest, but no unit block follows for it in this method, so
        // seeding gives it no unit rows.
        CategoryTable.insert(db, categoryFractions);
        CategoryTable.insert(db, categoryFuelConsumption);
        CategoryTable.insert(db, categoryLength);
        CategoryTable.insert(db, categoryMetricPrefixes);
        CategoryTable.insert(db, categoryPower);
        CategoryTable.insert(db, categoryPressure);
        CategoryTable.insert(db, categorySpeed);
        CategoryTable.insert(db, categoryTemperature);
        CategoryTable.insert(db, categoryTime);
        CategoryTable.insert(db, categoryTorque);
        CategoryTable.insert(db, categoryViscosityDynamic);
        CategoryTable.insert(db, categoryViscosityKinematic);
        CategoryTable.insert(db, categoryVolume);
        CategoryTable.insert(db, categoryWeightMass);


        // Each block opens with a Unit built from the category id alone, and the int that
        // UnitTable.insert returns for it anchors the block. Every later unit in the block
        // receives that int three ways: as its second argument, inside its formula through
        // placeholderFor, and, on the row or rows whose formula is the bare placeholder, as an
        // extra final argument.
        int baseUnitAngles = UnitTable.insert(db, new Unit(categoryAngles.getId())); // angles
        // Formulas are text expressions built around the block's placeholder token. The factors
        // fit the token standing for an amount in the row whose formula is the bare placeholder.
        // Here one circle gives 1*6400 = 6400 mils, 1*360 = 360 degrees and 1*PI*2 ≈ 6.2832
        // radians. The third constructor argument steps down by ten per row in this block.
        UnitTable.insert(db, new Unit(categoryAngles.getId(), baseUnitAngles, 140, "Mils", "mil", placeholderFor(baseUnitAngles) + "*6400"));
        UnitTable.insert(db, new Unit(categoryAngles.getId(), baseUnitAngles, 130, "Degrees", "deg", placeholderFor(baseUnitAngles) + "*360"));
        UnitTable.insert(db, new Unit(categoryAngles.getId(), baseUnitAngles, 120, "Radians", "rad", placeholderFor(baseUnitAngles) + "*PI*2"));
        // Circles has the bare placeholder as its formula, so a circle amount comes back
        // unchanged. It is the only angle row built with the extra trailing anchor argument.
        UnitTable.insert(db, new Unit(categoryAngles.getId(), baseUnitAngles, 110, "Circles", "cl", placeholderFor(baseUnitAngles), baseUnitAngles));


        int baseUnitArea = UnitTable.insert(db, new Unit(categoryArea.getId())); // area
        // Miles² has the bare placeholder, and the metric factors all derive from 1 mi² =
        // 2589988.110336 m². Millimeters² multiplies that by 10^6 (2589988110336.0) and
        // Centimeters² by 10^4 (25899881103.36), so changing the square-meter figure means
        // changing these two together.
        UnitTable.insert(db, new Unit(categoryArea.getId(), baseUnitArea, 220, "Millimeters²", "mm²", placeholderFor(baseUnitArea) + "*2589988110336.0"));
        UnitTable.insert(db, new Unit(categoryArea.getId(), baseUnitArea, 210, "Centimeters²", "cm²", placeholderFor(baseUnitArea) + "*25899881103.36"));
        UnitTable.insert(db, new Unit(categoryArea.getId(), baseUnitArea, 200, "Inches²", "in²", placeholderFor(baseUnitArea) + "*4014489600.0"));
        // The imperial factors are exact multiples within one square mile: 27878400 ft² = 5280²,
        // 3097600 yd² = 1760², and 4014489600 in² = 27878400 * 144.
        UnitTable.insert(db, new Unit(categoryArea.getId(), baseUnitArea, 190, "Feet²", "ft²", placeholderFor(baseUnitArea) + "*27878400"));
        UnitTable.insert(db, new Unit(categoryArea.getId(), baseUnitArea, 180, "Yards²", "yd²", placeholderFor(baseUnitArea) + "*3097600"));
        UnitTable.insert(db, new Unit(categoryArea.getId(), baseUnitArea, 170, "Meters²", "m²", placeholderFor(baseUnitArea) + "*2589988.110336"));
        // Squares, perch and acres are whole counts per square mile: 278784 squares (27878400 /
        // 100), 102400 perch, and 640 acres.
        UnitTable.insert(db, new Unit(categoryArea.getId(), baseUnitArea, 160, "Squares", "sq", placeholderFor(baseUnitArea) + "*278784"));
        UnitTable.insert(db, new Unit(categoryArea.getId(), baseUnitArea, 150, "Perch", "perch", placeholderFor(baseUnitArea) + "*102400"));
        UnitTable.insert(db, new Unit(categoryArea.getId(), baseUnitArea, 140, "Acres", "ac", placeholderFor(baseUnitArea) + "*640"));
        // Hectares and km² reuse the square-meter figure scaled down: 2589988.110336 / 10^4 =
        // 258.9988110336 ha, and / 10^6 = 2.589988110336 km².
        UnitTable.insert(db, new Unit(categoryArea.getId(), baseUnitArea, 130, "Hectares", "hc", placeholderFor(baseUnitArea) + "*258.9988110336"));
        UnitTable.insert(db, new Unit(categoryArea.getId(), baseUnitArea, 120, "Kilometers²", "km²", placeholderFor(baseUnitArea) + "*2.589988110336"));
        UnitTable.insert(db, new Unit(categoryArea.getId(), baseUnitArea, 110, "Miles²", "mi²", placeholderFor(baseUnitArea), baseUnitArea));


        // The bases block follows a different pattern. Each formula is only the radix as text,
        // with no placeholder token, and the third argument equals that same radix: 2, 8, 10, 16,
        // 26 and 36.
        int baseUnitBases = UnitTable.insert(db, new Unit(categoryBases.getId())); // bases
        UnitTable.insert(db, new Unit(categoryBases.getId(), baseUnitBases, 2, "base-2", "2", "2"));
        UnitTable.insert(db, new Unit(categoryBases.getId(), baseUnitBases, 8, "base-8", "8", "8"));
        // base-10 is the row given the trailing anchor argument, so it takes the role the
        // bare-placeholder row has elsewhere, while its formula still holds the text "10".
        UnitTable.insert(db, new Unit(categoryBases.getId(), baseUnitBases, 10, "base-10", "10", "10", baseUnitBases));
        UnitTable.insert(db, new Unit(categoryBases.getId(), baseUnitBases, 16, "base-16", "16", "16"));
        UnitTable.insert(db, new Unit(categoryBases.getId(), baseUnitBases, 26, "base-26", "26", "26"));
        UnitTable.insert(db, new Unit(categoryBases.getId(), baseUnitBases, 36, "base-36", "36", "36"));


        // The currency factors are fixed numbers stored at seed time. The short name argument is
        // always empty here.
        int unitBaseCurrency = UnitTable.insert(db, new Unit(categoryCurrency.getId())); // currency
        // Each factor is the amount of that currency per one euro, the row whose formula is the
        // bare placeholder. For example, 10 EUR becomes 10*1.2679 = 12.679 USD and 10*15460.12 =
        // 154601.2 IDR. The third argument mostly steps down by ten, except MYR at 205, which sits
        // between PLN and LTL.
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 400, "IDR", "", placeholderFor(unitBaseCurrency) + "*15460.12"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 390, "KRW", "", placeholderFor(unitBaseCurrency) + "*1352.15"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 380, "HUF", "", placeholderFor(unitBaseCurrency) + "*305.51"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 370, "JPY", "", placeholderFor(unitBaseCurrency) + "*135.95"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 360, "INR", "", placeholderFor(unitBaseCurrency) + "*77.3356"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 350, "PHP", "", placeholderFor(unitBaseCurrency) + "*56.741"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 340, "RUB", "", placeholderFor(unitBaseCurrency) + "*51.3027"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 330, "THB", "", placeholderFor(unitBaseCurrency) + "*41.113"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 320, "CZK", "", placeholderFor(unitBaseCurrency) + "*27.545"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 310, "MXN", "", placeholderFor(unitBaseCurrency) + "*17.0317"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 300, "ZAR", "", placeholderFor(unitBaseCurrency) + "*14.0093"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 290, "HKD", "", placeholderFor(unitBaseCurrency) + "*9.8371"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 280, "SEK", "", placeholderFor(unitBaseCurrency) + "*9.1103"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 270, "NOK", "", placeholderFor(unitBaseCurrency) + "*8.2295"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 260, "CNY", "", placeholderFor(unitBaseCurrency) + "*7.7684"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 250, "HRK", "", placeholderFor(unitBaseCurrency) + "*7.6515"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 240, "DKK", "", placeholderFor(unitBaseCurrency) + "*7.4439"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 230, "ILS", "", placeholderFor(unitBaseCurrency) + "*4.7387"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 220, "RON", "", placeholderFor(unitBaseCurrency) + "*4.4008"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 210, "PLN", "", placeholderFor(unitBaseCurrency) + "*4.1916"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 205, "MYR", "", placeholderFor(unitBaseCurrency) + "*4.1356"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 200, "LTL", "", placeholderFor(unitBaseCurrency) + "*3.4528"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 190, "BRL", "", placeholderFor(unitBaseCurrency) + "*3.0303"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 180, "TRY", "", placeholderFor(unitBaseCurrency) + "*2.8822"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 170, "BGN", "", placeholderFor(unitBaseCurrency) + "*1.9558"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 160, "SGD", "", placeholderFor(unitBaseCurrency) + "*1.6115"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 150, "NZD", "", placeholderFor(unitBaseCurrency) + "*1.6107"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 140, "AUD", "", placeholderFor(unitBaseCurrency) + "*1.4480"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 130, "CAD", "", placeholderFor(unitBaseCurrency) + "*1.4216"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 120, "USD", "", placeholderFor(unitBaseCurrency) + "*1.2679"));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 110, "CHF", "", placeholderFor(unitBaseCurrency) + "*1.2077"));
        // EUR is the anchor row of this block. GBP, inserted after it with the lowest third
        // argument, is the only currency with a factor below one: 10 EUR gives 7.88 GBP.
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 100, "EUR", "", placeholderFor(unitBaseCurrency), unitBaseCurrency));
        UnitTable.insert(db, new Unit(categoryCurrency.getId(), unitBaseCurrency, 90, "GBP", "", placeholderFor(unitBaseCurrency) + "*0.78800"));


        // Exabyte has the bare placeholder, and every other factor is a power of two: Petabyte
        // 1024 = 2^10, Terabyte 2^20, Gigabyte 2^30, Megabyte 2^40, Kilobyte 2^50, Byte 2^60,
        // Nibble 2^61 and Bit 2^63. The Bit factor 9223372036854775808 is one more than
        // Long.MAX_VALUE. It appears only as text inside the formula string, never as a Java long
        // literal.
        int baseUnitData = UnitTable.insert(db, new Unit(categoryData.getId()));// data
        UnitTable.insert(db, new Unit(categoryData.getId(), baseUnitData, 190, "Bit", "", placeholderFor(baseUnitData) + "*9223372036854775808"));
        UnitTable.insert(db, new Unit(categoryData.getId(), baseUnitData, 180, "Nibble", "", placeholderFor(baseUnitData) + "*2305843009213693952"));
        UnitTable.insert(db, new Unit(categoryData.getId(), baseUnitData, 170, "Byte", "B", placeholderFor(baseUnitData) + "*1152921504606846976"));
        UnitTable.insert(db, new Unit(categoryData.getId(), baseUnitData, 160, "Kilobyte", "KB", placeholderFor(baseUnitData) + "*1125899906842624"));
        // The bit-based rows are eight times the matching byte row: 8796093022208 =
        // 8*1099511627776 for Megabit, and 8589934592 = 8*1073741824 for Gigabit.
        UnitTable.insert(db, new Unit(categoryData.getId(), baseUnitData, 150, "Megabit", "Mb", placeholderFor(baseUnitData) + "*8796093022208"));
        UnitTable.insert(db, new Unit(categoryData.getId(), baseUnitData, 140, "Megabyte", "MB", placeholderFor(baseUnitData) + "*1099511627776"));
        UnitTable.insert(db, new Unit(categoryData.getId(), baseUnitData, 135, "Gigabit", "Gb", placeholderFor(baseUnitData) + "*8589934592"));
        UnitTable.insert(db, new Unit(categoryData.getId(), baseUnitData, 130, "Gigabyte", "GB", placeholderFor(baseUnitData) + "*1073741824"));
        UnitTable.insert(db, new Unit(categoryData.getId(), baseUnitData, 120, "Terabyte", "TB", placeholderFor(baseUnitData) + "*1048576"));
        UnitTable.insert(db, new Unit(categoryData.getId(), baseUnitData, 110, "Petabyte", "PB", placeholderFor(baseUnitData) + "*1024"));
        UnitTable.insert(db, new Unit(categoryData.getId(), baseUnitData, 100, "Exabyte", "EB", placeholderFor(baseUnitData), baseUnitData));


        // The density factors are counted against one kilogram per cubic meter. Most rows multiply
        // by their factor.
        int baseUnitDensity = UnitTable.insert(db, new Unit(categoryDensity.getId())); // density
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 530, "Gram/meter³", "g/m³", placeholderFor(baseUnitDensity) + "*1000"));
        // Pound/meter³ divides instead of multiplying: 1 kg/m³ becomes 1/0.45359237 ≈ 2.2046
        // lb/m³, because one pound is 0.45359237 kg.
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 520, "Pound/meter³", "lb/m³", placeholderFor(baseUnitDensity) + "/0.45359237"));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 510, "Pound/yard³", "lb/yd³", placeholderFor(baseUnitDensity) + "*1.6855549355559"));
        // Gram/liter and Kilogram/m³ both have the bare placeholder and both carry the trailing
        // anchor argument, because one g/L equals one kg/m³. This is the only block where two rows
        // are built that way.
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 501, "Gram/liter", "g/L", placeholderFor(baseUnitDensity), baseUnitDensity));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 500, "Kilogram/m³", "kg/m³", placeholderFor(baseUnitDensity), baseUnitDensity));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 490, "Pound/foot³", "lb/ft³", placeholderFor(baseUnitDensity) + "*0.062427960576173"));
        // setVisible(false) is called on the Unit before it is passed to UnitTable.insert, so the
        // hidden flag goes into the stored row. The chain works because setVisible's return value
        // is accepted as the insert argument.
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 480, "Pound/gal(UK)", "lb/gal(UK)", placeholderFor(baseUnitDensity) + "*0.010022412854961").setVisible(false));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 470, "Pound/gal(US)", "lb/gal(US)", placeholderFor(baseUnitDensity) + "*0.0083454044520315"));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 465, "Tonne/m³", "t/m³", placeholderFor(baseUnitDensity) + "*0.001").setVisible(false));
        // g/mL, kg/L and g/cm³ share the factor 0.001 with the hidden t/m³, Mg/m³ and kg/dm³ rows.
        // They are one quantity under different names, and the rows differ only in name, third
        // argument and visibility.
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 464, "Gram/milliliter", "g/mL", placeholderFor(baseUnitDensity) + "*0.001"));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 463, "Kilogram/liter", "kg/L", placeholderFor(baseUnitDensity) + "*0.001"));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 462, "Megagram/m³", "Mg/m³", placeholderFor(baseUnitDensity) + "*0.001").setVisible(false));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 461, "Gram/cm³", "g/cm³", placeholderFor(baseUnitDensity) + "*0.001"));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 460, "Kilogram/dm³", "kg/dm³", placeholderFor(baseUnitDensity) + "*0.001").setVisible(false));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 459, "S.g. (H₂0 4°C)(1)", "SG(H₂0 4°C)(1)", placeholderFor(baseUnitDensity) + "*0.001"));
        // The two specific-gravity rows at 4°C use different factors: the "(1)" variant takes
        // exactly 0.001, while this one takes 0.00099984. The hidden 20°C row takes 0.00099821.
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 450, "S.g. (H₂0 4°C)", "SG(H₂0 4°C)", placeholderFor(baseUnitDensity) + "*0.00099984"));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 440, "S.g. (H₂0 20°C)", "SG(H₂0 20°C)", placeholderFor(baseUnitDensity) + "*0.00099821").setVisible(false));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 430, "Earth (mean)", "Earth", placeholderFor(baseUnitDensity) + "*0.00018122508155129").setVisible(false));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 420, "Pound/inch³", "lb/in³", placeholderFor(baseUnitDensity) + "*0.0000361272920001").setVisible(false));
        // Gram/mm³ and Kilogram/cm³ share the factor 0.000001, the smallest in the visible density
        // rows; 1000 kg/m³ gives 0.001 of either.
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 411, "Gram/mm³", "g/mm³", placeholderFor(baseUnitDensity) + "*0.000001"));
        UnitTable.insert(db, new Unit(categoryDensity.getId(), baseUnitDensity, 410, "Kilogram/cm³", "kg/cm³", placeholderFor(baseUnitDensity) + "*0.000001"));


        // Joule has the bare placeholder. The electronvolt factor 6241509340000000000 is written
        // as whole-number text inside the formula, so it is never a Java literal.
        int baseUnitEnergy = UnitTable.insert(db, new Unit(categoryEnergy.getId())); // energy
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 520, "Electronvolt", "eV", placeholderFor(baseUnitEnergy) + "*6241509340000000000"));
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 510, "Erg", "erg", placeholderFor(baseUnitEnergy) + "*10000000"));
        // Watt-second and Newton*meter keep an explicit "*1" instead of the bare placeholder.
        // Because of that, neither carries the trailing anchor argument that Joule has.
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 502, "Watt-second", "W*s", placeholderFor(baseUnitEnergy) + "*1").setVisible(false));
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 501, "Newton*meter", "N*m", placeholderFor(baseUnitEnergy) + "*1"));
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 500, "Joule", "J", placeholderFor(baseUnitEnergy), baseUnitEnergy));
        // The thermochemical calorie factor 0.23900573613766730401529636711281 is 1/4.184.
        // Kilocalorie(th) and Ton of TNT reuse the same digits scaled by 10^-3 and 10^-9.
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 490, "calorie(th)", "cal(th)", placeholderFor(baseUnitEnergy) + "*0.23900573613766730401529636711281"));
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 480, "calorie(IT)", "cal(IT)", placeholderFor(baseUnitEnergy) + "*0.2388458966275"));
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 470, "Btu(th)", "btu(th)", placeholderFor(baseUnitEnergy) + "*0.0009484516527").setVisible(false));
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 460, "Btu(IT)", "btu(IT)", placeholderFor(baseUnitEnergy) + "*0.00094781712031332"));
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 450, "Kilocalorie(th)", "kcal(th)", placeholderFor(baseUnitEnergy) + "*0.00023900573613766730401529636711281"));
        // Kilocalorie(IT) and Calorie(kcal) share the factor 0.0002388458966275, one thousandth of
        // calorie(IT), so both rows give the same result under different names.
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 441, "Kilocalorie(IT)", "kcal(IT)", placeholderFor(baseUnitEnergy) + "*0.0002388458966275"));
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 440, "Calorie(kcal)", "Cal", placeholderFor(baseUnitEnergy) + "*0.0002388458966275"));
        // Kilowatt-hour divides instead of multiplying: 7200000 J becomes 7200000/3600000 = 2 kWh.
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 430, "Kilowatt-hour", "kWh", placeholderFor(baseUnitEnergy) + "/3600000"));
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 420, "Million Btu(th)", "MMBtu(th)", placeholderFor(baseUnitEnergy) + "*0.0000000009484516527").setVisible(false));
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 410, "Million Btu(IT)", "MMBtu(IT)", placeholderFor(baseUnitEnergy) + "*0.00000000094781712031332"));
        UnitTable.insert(db, new Unit(categoryEnergy.getId(), baseUnitEnergy, 400, "Ton of TNT", "tTNT", placeholderFor(baseUnitEnergy) + "*0.00000000023900573613766730401529636711281"));


        // MPG(US) has the bare placeholder. In this block the third argument does not fall down
        // the rows as in most blocks: it runs 850, 900, 1000, 1100, then 90, 100, 110, 80.
        int baseUnitFuelConsumption = UnitTable.insert(db, new Unit(categoryFuelConsumption.getId())); // fuel consumption
        UnitTable.insert(db, new Unit(categoryFuelConsumption.getId(), baseUnitFuelConsumption, 850, "Mile/Litre", "", placeholderFor(baseUnitFuelConsumption) + "*0.2641720524"));
        UnitTable.insert(db, new Unit(categoryFuelConsumption.getId(), baseUnitFuelConsumption, 900, "Km/Litre", "", placeholderFor(baseUnitFuelConsumption) + "*0.425143707"));
        UnitTable.insert(db, new Unit(categoryFuelConsumption.getId(), baseUnitFuelConsumption, 1000, "MPG(US)", "", placeholderFor(baseUnitFuelConsumption), baseUnitFuelConsumption));
        // MPG(UK) scales the US figure by 1.200949925, the ratio of the gallons, so 30 MPG(US)
        // gives about 36.03 MPG(UK).
        UnitTable.insert(db, new Unit(categoryFuelConsumption.getId(), baseUnitFuelConsumption, 1100, "MPG(UK)", "", placeholderFor(baseUnitFuelConsumption) + "*1.200949925"));
        // The per-distance rows put the placeholder in the denominator, because fuel used per mile
        // is the reciprocal of miles per gallon. For example, 25 MPG(US) gives 1/25 = 0.04
        // Gallon(US)/Mile. A zero MPG amount leaves a zero denominator for whatever evaluates the
        // formula.
        UnitTable.insert(db, new Unit(categoryFuelConsumption.getId(), baseUnitFuelConsumption, 90, "Gallon(UK)/Mile", "", "0.83267418497902816389284507428567/" + placeholderFor(baseUnitFuelConsumption)));
        UnitTable.insert(db, new Unit(categoryFuelConsumption.getId(), baseUnitFuelConsumption, 100, "Gallon(US)/Mile", "", "1/" + placeholderFor(baseUnitFuelConsumption)));
        UnitTable.insert(db, new Unit(categoryFuelConsumption.getId(), baseUnitFuelConsumption, 110, "Litre/km", "", "2.3521458357138519281904836004076/" + placeholderFor(baseUnitFuelConsumption)));
        // Litre/100km uses a numerator 100 times the Litre/km one, so 30 MPG(US) gives
        // 235.2145…/30 ≈ 7.84 L/100km.
        UnitTable.insert(db, new Unit(categoryFuelConsumption.getId(), baseUnitFuelConsumption, 80, "Litre/100km", "", "235.21458357138519281904836004076/" + placeholderFor(baseUnitFuelConsumption)));


        // Nautical mile has the bare placeholder and equals 1852 m. The metric rows scale 1852 by
        // powers of ten. The imperial rows divide 185200, the centimeters in a nautical mile, by a
        // centimeter length: Inches use 185200/2.54 ≈ 72913.39, and Feet use 185200/30.48 ≈
        // 6076.12.
        int baseUnitLength = UnitTable.insert(db, new Unit(categoryLength.getId())); // length
        UnitTable.insert(db, new Unit(categoryLength.getId(), baseUnitLength, 200, "Millimeters", "mm", placeholderFor(baseUnitLength) + "*1852000"));
        UnitTable.insert(db, new Unit(categoryLength.getId(), baseUnitLength, 190, "Centimeters", "cm", placeholderFor(baseUnitLength) + "*185200"));
        UnitTable.insert(db, new Unit(categoryLength.getId(), baseUnitLength, 180, "Inches", "in", placeholderFor(baseUnitLength) + "*(185200/2.54)"));
        UnitTable.insert(db, new Unit(categoryLength.getId(), baseUnitLength, 170, "Decimeters", "dm", placeholderFor(baseUnitLength) + "*18520"));
        UnitTable.insert(db, new Unit(categoryLength.getId(), baseUnitLength, 160, "Feet", "ft", placeholderFor(baseUnitLength) + "*(185200/30.48)"));
        UnitTable.insert(db, new Unit(categoryLength.getId(), baseUnitLength, 150, "Yards", "yd", placeholderFor(baseUnitLength) + "*(185200/91.44)"));
        UnitTable.insert(db, new Unit(categoryLength.getId(), baseUnitLength, 140, "Meters", "m", placeholderFor(baseUnitLength) + "*1852"));
        UnitTable.insert(db, new Unit(categoryLength.getId(), baseUnitLength, 130, "Fathoms", "fa", placeholderFor(baseUnitLength) + "*(185200/182.88)"));
        UnitTable.insert(db, new Unit(categoryLength.getId(), baseUnitLength, 120, "Kilometers", "km", placeholderFor(baseUnitLength) + "*1.852"));
        // Miles divides the same 185200 cm by 160934.4 cm per statute mile, giving about 1.1508
        // miles per nautical mile.
        UnitTable.insert(db, new Unit(categoryLength.getId(), baseUnitLength, 110, "Miles", "mi", placeholderFor(baseUnitLength) + "*(185200/160934.4)"));
        UnitTable.insert(db, new Unit(categoryLength.getId(), baseUnitLength, 100, "Nautical mi", "naut mi", placeholderFor(baseUnitLength), baseUnitLength));


        // "unit" has the bare placeholder. Each factor is the count of the prefixed form in one
        // plain unit, so 1 unit gives 1000 milli and 0.001 kilo, and 5 unit gives 5*0.000001 =
        // 0.000005 mega.
        int baseUnitMetricPrexes = UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId())); // metric prefixes
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 160, "Pico(p)", "p", placeholderFor(baseUnitMetricPrexes) + "*1000000000000.0"));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 150, "Nano(n)", "n", placeholderFor(baseUnitMetricPrexes) + "*1000000000.0"));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 140, "Micro(u)", "u", placeholderFor(baseUnitMetricPrexes) + "*1000000.0"));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 130, "Milli(m)", "m", placeholderFor(baseUnitMetricPrexes) + "*1000"));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 120, "Centi(c)", "c", placeholderFor(baseUnitMetricPrexes) + "*100"));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 110, "Deci(d)", "d", placeholderFor(baseUnitMetricPrexes) + "*10"));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 100, "unit", "", placeholderFor(baseUnitMetricPrexes), baseUnitMetricPrexes));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 90, "Deka(da)", "da", placeholderFor(baseUnitMetricPrexes) + "*0.1"));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 80, "Hecto(h)", "h", placeholderFor(baseUnitMetricPrexes) + "*0.01"));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 70, "Kilo(K)", "K", placeholderFor(baseUnitMetricPrexes) + "*0.001"));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 60, "Mega(M)", "M", placeholderFor(baseUnitMetricPrexes) + "*0.000001"));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 50, "Giga(G)", "G", placeholderFor(baseUnitMetricPrexes) + "*0.000000001"));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 40, "Tera(T)", "T", placeholderFor(baseUnitMetricPrexes) + "*0.000000000001"));
        UnitTable.insert(db, new Unit(categoryMetricPrefixes.getId(), baseUnitMetricPrexes, 30, "Peta(P)", "P", placeholderFor(baseUnitMetricPrexes) + "*0.000000000000001"));


        // Kilowatt has the bare placeholder. Joule/sec, Newton*m/s, Volt*Ampere and Watt all share
        // the factor 1000, and Joule/hr uses 3600000 = 1000*3600.
        int baseUnitPower = UnitTable.insert(db, new Unit(categoryPower.getId())); // power
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 230, "Erg/hr", "erg/hr", placeholderFor(baseUnitPower) + "*36000000000000.0"));
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 220, "Joule/hr", "J/hr", placeholderFor(baseUnitPower) + "*3600000"));
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 210, "Ft*lb-force/hr", "ft*lbf/hr", placeholderFor(baseUnitPower) + "*2655223.737402"));
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 200, "Milliwatt", "mw", placeholderFor(baseUnitPower) + "*1000000"));
        // Calorie/hr is 1000 times the Kilocalorie/hr factor (859845.2278… against 859.8452…).
        // Erg/hr is Joule/hr times 10^7, giving 36000000000000.0.
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 190, "Calorie/hr", "c/hr", placeholderFor(baseUnitPower) + "*859845.227858985382631126397248"));
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 180, "Kilojoule/hr", "KJ/hr", placeholderFor(baseUnitPower) + "*3600"));
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 170, "BTU(IT)/hr", "BTU(IT)/hr", placeholderFor(baseUnitPower) + "*3412.141633127942"));
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 160, "Joule/sec", "J/sec", placeholderFor(baseUnitPower) + "*1000"));
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 150, "Newton*m/s", "Nm/s", placeholderFor(baseUnitPower) + "*1000"));
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 140, "Volt*Ampere", "V*amp", placeholderFor(baseUnitPower) + "*1000"));
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 130, "Watt", "w", placeholderFor(baseUnitPower) + "*1000"));
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 120, "Kilocalorie/hr", "C/hr", placeholderFor(baseUnitPower) + "*859.845227858985382631126397248"));
        // 2 kW gives 2*1.341022088844 ≈ 2.682 horsepower, and Megawatt divides the amount by a
        // thousand through the factor 0.001.
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 110, "Horsepower", "Hp", placeholderFor(baseUnitPower) + "*1.341022088844"));
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 100, "Kilowatt", "Kw", placeholderFor(baseUnitPower), baseUnitPower));
        UnitTable.insert(db, new Unit(categoryPower.getId(), baseUnitPower, 90, "Megawatt", "Mw", placeholderFor(baseUnitPower) + "*0.001"));


        // Atm has the bare placeholder. The pascal rows all derive from 101325: Hectopascals use
        // /100 (1013.25), Kilopascals /1000 (101.325) and Bar /100000 (1.01325).
        int baseUnitPressure = UnitTable.insert(db, new Unit(categoryPressure.getId())); // pressure
        UnitTable.insert(db, new Unit(categoryPressure.getId(), baseUnitPressure, 190, "Pascals", "P", placeholderFor(baseUnitPressure) + "*101325"));
        UnitTable.insert(db, new Unit(categoryPressure.getId(), baseUnitPressure, 180, "cmH₂O", "cmAq", placeholderFor(baseUnitPressure) + "*1033.227452799886"));
        UnitTable.insert(db, new Unit(categoryPressure.getId(), baseUnitPressure, 170, "Hectopascals", "hP", placeholderFor(baseUnitPressure) + "*1013.25"));
        // mmHg and Torr share both the third argument 160 and the factor 760, so the two rows are
        // identical apart from their names.
        UnitTable.insert(db, new Unit(categoryPressure.getId(), baseUnitPressure, 160, "mmHg", "mmHg", placeholderFor(baseUnitPressure) + "*760"));
        UnitTable.insert(db, new Unit(categoryPressure.getId(), baseUnitPressure, 160, "Torr", "torr", placeholderFor(baseUnitPressure) + "*760"));
        UnitTable.insert(db, new Unit(categoryPressure.getId(), baseUnitPressure, 150, "Kilopascals", "Kpa", placeholderFor(baseUnitPressure) + "*101.325"));
        UnitTable.insert(db, new Unit(categoryPressure.getId(), baseUnitPressure, 140, "ftH₂O", "ftAq", placeholderFor(baseUnitPressure) + "*33.899524252421"));
        UnitTable.insert(db, new Unit(categoryPressure.getId(), baseUnitPressure, 130, "inHg", "inHg", placeholderFor(baseUnitPressure) + "*29.921258300109447"));
        UnitTable.insert(db, new Unit(categoryPressure.getId(), baseUnitPressure, 120, "PSI", "PSI", placeholderFor(baseUnitPressure) + "*14.695948775492"));
        UnitTable.insert(db, new Unit(categoryPressure.getId(), baseUnitPressure, 110, "Bar", "bar", placeholderFor(baseUnitPressure) + "*1.01325"));
        UnitTable.insert(db, new Unit(categoryPressure.getId(), baseUnitPressure, 100, "Atm", "atm", placeholderFor(baseUnitPressure), baseUnitPressure));


        // Meters/Sec has the bare placeholder, and 10 m/s gives 36 km/h. Sound and Light are
        // expressed as fractions of their speeds: 0.002938669958 is about 1/340.29, and
        // 0.0000000033356409519815 is about 1/299792458.
        int baseUnitSpeed = UnitTable.insert(db, new Unit(categorySpeed.getId())); // speed
        UnitTable.insert(db, new Unit(categorySpeed.getId(), baseUnitSpeed, 140, "Km/Hour", "km/h", placeholderFor(baseUnitSpeed) + "*3.6"));
        UnitTable.insert(db, new Unit(categorySpeed.getId(), baseUnitSpeed, 130, "Feet/Sec", "ft/sec", placeholderFor(baseUnitSpeed) + "*3.2808398950131"));
        UnitTable.insert(db, new Unit(categorySpeed.getId(), baseUnitSpeed, 120, "Miles/Hour", "mph", placeholderFor(baseUnitSpeed) + "*2.2369362920544"));
        UnitTable.insert(db, new Unit(categorySpeed.getId(), baseUnitSpeed, 110, "Knot", "kt", placeholderFor(baseUnitSpeed) + "*1.943844492"));
        UnitTable.insert(db, new Unit(categorySpeed.getId(), baseUnitSpeed, 100, "Meters/Sec", "m/sec", placeholderFor(baseUnitSpeed), baseUnitSpeed));
        UnitTable.insert(db, new Unit(categorySpeed.getId(), baseUnitSpeed, 90, "Sound", "s", placeholderFor(baseUnitSpeed) + "*0.002938669958"));
        UnitTable.insert(db, new Unit(categorySpeed.getId(), baseUnitSpeed, 80, "Light", "c", placeholderFor(baseUnitSpeed) + "*0.0000000033356409519815"));


        // Celsius has the bare placeholder. Unlike the pure scaling in most blocks, Kelvin and
        // Fahrenheit add an offset. For example, 100 °C gives 100+273.15 = 373.15 K.
        int baseUnitTemperature = UnitTable.insert(db, new Unit(categoryTemperature.getId())); // temperature
        UnitTable.insert(db, new Unit(categoryTemperature.getId(), baseUnitTemperature, 120, "Kelvin", "K", placeholderFor(baseUnitTemperature) + "+273.15"));
        // The Fahrenheit formula takes the multiplication before the addition: 100 °C gives
        // 100*1.8 = 180, plus 32 = 212 °F.
        UnitTable.insert(db, new Unit(categoryTemperature.getId(), baseUnitTemperature, 110, "Fahrenheit", "F", placeholderFor(baseUnitTemperature) + "*1.8+32"));
        UnitTable.insert(db, new Unit(categoryTemperature.getId(), baseUnitTemperature, 100, "Celsius", "C", placeholderFor(baseUnitTemperature), baseUnitTemperature));
        // Reaumur is pure scaling with no offset: 100 °C gives 80 Re.
        UnitTable.insert(db, new Unit(categoryTemperature.getId(), baseUnitTemperature, 90, "Reaumur", "Re", placeholderFor(baseUnitTemperature) + "*0.8"));


        // Year has the bare placeholder and is taken as 365.2425 days. Second uses 31556952 =
        // 365.2425*86400, Minute 525949.2 = that/60, Hour 8765.82 = that/3600, and Week 52.1775 =
        // 365.2425/7. Month is a flat 12.
        int baseUnitTime = UnitTable.insert(db, new Unit(categoryTime.getId())); // time
        // The short name is a Unicode escape, which the Java compiler turns into the micro sign
        // before the string is stored.
        UnitTable.insert(db, new Unit(categoryTime.getId(), baseUnitTime, 180, "Microsecond", "\u00b5s", placeholderFor(baseUnitTime) + "*31556952000000"));
        UnitTable.insert(db, new Unit(categoryTime.getId(), baseUnitTime, 170, "Millisecond", "ms", placeholderFor(baseUnitTime) + "*31556952000"));
        UnitTable.insert(db, new Unit(categoryTime.getId(), baseUnitTime, 160, "Second", "sec", placeholderFor(baseUnitTime) + "*31556952"));
        UnitTable.insert(db, new Unit(categoryTime.getId(), baseUnitTime, 150, "Minute", "min", placeholderFor(baseUnitTime) + "*525949.2"));
        UnitTable.insert(db, new Unit(categoryTime.getId(), baseUnitTime, 140, "Hour", "hr", placeholderFor(baseUnitTime) + "*8765.82"));
        UnitTable.insert(db, new Unit(categoryTime.getId(), baseUnitTime, 130, "Day", "day", placeholderFor(baseUnitTime) + "*365.2425"));
        UnitTable.insert(db, new Unit(categoryTime.getId(), baseUnitTime, 120, "Week", "wk", placeholderFor(baseUnitTime) + "*52.1775"));
        UnitTable.insert(db, new Unit(categoryTime.getId(), baseUnitTime, 110, "Month", "mnth", placeholderFor(baseUnitTime) + "*12"));
        UnitTable.insert(db, new Unit(categoryTime.getId(), baseUnitTime, 100, "Year", "yr", placeholderFor(baseUnitTime), baseUnitTime));
        UnitTable.insert(db, new Unit(categoryTime.getId(), baseUnitTime, 90, "Decade", "d", placeholderFor(baseUnitTime) + "*0.1"));
        UnitTable.insert(db, new Unit(categoryTime.getId(), baseUnitTime, 80, "Century", "c", placeholderFor(baseUnitTime) + "*0.01"));


        // Newton*meter has the bare placeholder. Kilogram-force*m uses 0.10197162129779 ≈
        // 1/9.80665. Gram-force*meter is 1000 times that, and Gram-force*cm is another 100 times,
        // giving 10197.162129779.
        int baseUnitTorque = UnitTable.insert(db, new Unit(categoryTorque.getId())); // torque
        UnitTable.insert(db, new Unit(categoryTorque.getId(), baseUnitTorque, 160, "Dyne*meter", "dyn*m", placeholderFor(baseUnitTorque) + "*100000"));
        UnitTable.insert(db, new Unit(categoryTorque.getId(), baseUnitTorque, 150, "Gram-force*cm", "gf*cm", placeholderFor(baseUnitTorque) + "*10197.162129779"));
        UnitTable.insert(db, new Unit(categoryTorque.getId(), baseUnitTorque, 140, "Ounce-force*inch", "ozf*in", placeholderFor(baseUnitTorque) + "*141.61192893574"));
        UnitTable.insert(db, new Unit(categoryTorque.getId(), baseUnitTorque, 130, "Gram-force*meter", "gf*m", placeholderFor(baseUnitTorque) + "*101.97162129779"));
        UnitTable.insert(db, new Unit(categoryTorque.getId(), baseUnitTorque, 120, "Ounce-force*foot", "ozf*ft", placeholderFor(baseUnitTorque) + "*11.800994077978"));
        UnitTable.insert(db, new Unit(categoryTorque.getId(), baseUnitTorque, 110, "Pound-force*inch", "lbf*in", placeholderFor(baseUnitTorque) + "*8.8507454540359"));
        UnitTable.insert(db, new Unit(categoryTorque.getId(), baseUnitTorque, 100, "Newton*meter", "N*m", placeholderFor(baseUnitTorque), baseUnitTorque));
        UnitTable.insert(db, new Unit(categoryTorque.getId(), baseUnitTorque, 90, "Pound-force*foot", "lbf*ft", placeholderFor(baseUnitTorque) + "*0.73756212116966"));
        UnitTable.insert(db, new Unit(categoryTorque.getId(), baseUnitTorque, 80, "Kilogram-force*m", "kgf*m", placeholderFor(baseUnitTorque) + "*0.10197162129779"));


        int baseUnitViscosityDynamic = UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId())); // viscosity dynamic
        // Dynamic viscosity uses the pascal-second as its reference unit. These rows are seeded
        // even though the category was hidden above.
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 540, "Millipoise", "mP", placeholderFor(baseUnitViscosityDynamic) + "*10000"));
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 530, "Pound/(ft*h)", "lb/(ft*h)", placeholderFor(baseUnitViscosityDynamic) + "*2419.0883105022"));
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 521, "Centipoise", "cP", placeholderFor(baseUnitViscosityDynamic) + "*1000"));
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 520, "Millipascal*s", "mPa*s", placeholderFor(baseUnitViscosityDynamic) + "*1000").setVisible(false));
        // The poise-based rows are powers of ten of the reference: 1 Pa*s gives 10 poise, 1000
        // centipoise and 10000 millipoise. Dyne*second/cm² and Gram/(cm*s) repeat the poise factor
        // 10.
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 512, "Poise", "poise", placeholderFor(baseUnitViscosityDynamic) + "*10"));
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 511, "Dyne*second/cm²", "dyne*s/cm²", placeholderFor(baseUnitViscosityDynamic) + "*10"));
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 510, "Gram/(cm*s)", "g/(cm*s)", placeholderFor(baseUnitViscosityDynamic) + "*10"));
        // The hidden Kilogram/(m*s) row and the visible Newton*s/m² row keep an explicit "*1", so
        // neither carries the trailing anchor argument that Pascal*s has.
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 502, "Kilogram/(m*s)", "kg/(m*s)", placeholderFor(baseUnitViscosityDynamic) + "*1").setVisible(false));
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 501, "Newton*s/m²", "N*s/m²", placeholderFor(baseUnitViscosityDynamic) + "*1"));
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 500, "Pascal*s", "Pa*s", placeholderFor(baseUnitViscosityDynamic), baseUnitViscosityDynamic));
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 490, "Pound/(ft*s)", "lb/(ft*s)", placeholderFor(baseUnitViscosityDynamic) + "*0.67196897514"));
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 480, "Kilogram-f*s/m²", "kgf*s/m²", placeholderFor(baseUnitViscosityDynamic) + "*0.10197162129779"));
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 470, "Pound-f*s/ft²", "lbf*s/ft²", placeholderFor(baseUnitViscosityDynamic) + "*0.0208854342332"));
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 460, "Slug/(ft*s)", "slug/(ft*s)", placeholderFor(baseUnitViscosityDynamic) + "*0.0208854342332").setVisible(false));
        // Reyn and Pound-f*s/in² share the factor 0.00014503773773021. Slug/(ft*s) and
        // Pound-f*s/ft² likewise share 0.0208854342332; the two pairs are same quantities under
        // different names.
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 451, "Reyn", "reyn", placeholderFor(baseUnitViscosityDynamic) + "*0.00014503773773021"));
        UnitTable.insert(db, new Unit(categoryViscosityDynamic.getId(), baseUnitViscosityDynamic, 450, "Pound-f*s/in²", "lbf*s/in²", placeholderFor(baseUnitViscosityDynamic) + "*0.00014503773773021"));


        // Meter²/s has the bare placeholder. Stoke is 10000 and Centistoke 1000000 per m²/s. The
        // hidden Centimeter²/s and Millimeter²/s rows repeat those two factors under different
        // names.
        int baseUnitViscosityKinematic = UnitTable.insert(db, new Unit(categoryViscosityKinematic.getId())); // viscosity kinematic
        UnitTable.insert(db, new Unit(categoryViscosityKinematic.getId(), baseUnitViscosityKinematic, 561, "Millimeter²/s", "mm²/s", placeholderFor(baseUnitViscosityKinematic) + "*1000000").setVisible(false));
        UnitTable.insert(db, new Unit(categoryViscosityKinematic.getId(), baseUnitViscosityKinematic, 560, "Centistoke", "cSt", placeholderFor(baseUnitViscosityKinematic) + "*1000000"));
        UnitTable.insert(db, new Unit(categoryViscosityKinematic.getId(), baseUnitViscosityKinematic, 550, "Foot²/h", "ft²/h", placeholderFor(baseUnitViscosityKinematic) + "*38750.077500155"));
        UnitTable.insert(db, new Unit(categoryViscosityKinematic.getId(), baseUnitViscosityKinematic, 541, "Centimeter²/s", "cm²/s", placeholderFor(baseUnitViscosityKinematic) + "*10000").setVisible(false));
        UnitTable.insert(db, new Unit(categoryViscosityKinematic.getId(), baseUnitViscosityKinematic, 540, "Stoke", "St", placeholderFor(baseUnitViscosityKinematic) + "*10000"));
        // Meter²/h uses 3600, the seconds in an hour, and Foot²/h uses 38750.077500155 =
        // 10.763910417*3600, the Foot²/s factor per hour.
        UnitTable.insert(db, new Unit(categoryViscosityKinematic.getId(), baseUnitViscosityKinematic, 530, "Meter²/h", "m²/h", placeholderFor(baseUnitViscosityKinematic) + "*3600"));
        UnitTable.insert(db, new Unit(categoryViscosityKinematic.getId(), baseUnitViscosityKinematic, 520, "Inch²/s", "in²/s", placeholderFor(baseUnitViscosityKinematic) + "*1550.003100006"));
        UnitTable.insert(db, new Unit(categoryViscosityKinematic.getId(), baseUnitViscosityKinematic, 510, "Foot²/s", "ft²/s", placeholderFor(baseUnitViscosityKinematic) + "*10.763910417"));
        UnitTable.insert(db, new Unit(categoryViscosityKinematic.getId(), baseUnitViscosityKinematic, 500, "Meter²/s", "m²/s", placeholderFor(baseUnitViscosityKinematic), baseUnitViscosityKinematic));


        // Gallon (US) has the bare placeholder. US kitchen measures are whole multiples per
        // gallon: quart 4, pint 8, cup 16, fluid ounce 128, tablespoon 256 and teaspoon 768 =
        // 256*3. The drop factor 75708.23568 is 20 times the milliliter factor.
        int baseUnitVolume = UnitTable.insert(db, new Unit(categoryVolume.getId())); // volume
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 2500, "Drop", "dp", placeholderFor(baseUnitVolume) + "*75708.23568"));
        // Milliliter 3785.411784, Liter 3.785411784 and Cubic Meter 0.003785411784 are the same
        // digits shifted by powers of ten, so all three must change together.
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 2400, "Milliliter", "ml", placeholderFor(baseUnitVolume) + "*3785.411784"));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 2300, "Teaspoon (US)", "tsp(US)", placeholderFor(baseUnitVolume) + "*768"));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 2250, "Teaspoon (UK)", "tsp(UK)", placeholderFor(baseUnitVolume) + "*639.49377379506345012967187187231").setVisible(false));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 2200, "Tablespoon (US)", "tbs(US)", placeholderFor(baseUnitVolume) + "*256"));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 2160, "Cubic Inch", "in³", placeholderFor(baseUnitVolume) + "*231").setVisible(false));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 2130, "Tablespoon (UK)", "tbs(UK)", placeholderFor(baseUnitVolume) + "*213.16459126502115004322395729077").setVisible(false));
        // The UK rows scale the same gallon ratio: Pint (UK) 6.6613934770… = 8*0.8326741846…, and
        // Fluid Ounce (UK) 133.2278695… = 160*0.8326741846….
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 2100, "Fluid Ounce (UK)", "fl oz(UK)", placeholderFor(baseUnitVolume) + "*133.22786954063821877701497330673"));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 2000, "Fluid Ounce (US)", "fl oz(US)", placeholderFor(baseUnitVolume) + "*128"));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1900, "Cup (US)", "cp(US)", placeholderFor(baseUnitVolume) + "*16"));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1850, "Cup (metric)", "cp(m)", placeholderFor(baseUnitVolume) + "*15.141647136").setVisible(false));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1830, "Cup (UK)", "cp(UK)", placeholderFor(baseUnitVolume) + "*13.322786954063821877701497330673").setVisible(false));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1800, "Pint (US)", "pt(US)", placeholderFor(baseUnitVolume) + "*8"));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1700, "Pint (UK)", "pt(UK)", placeholderFor(baseUnitVolume) + "*6.6613934770319109388507486653366"));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1600, "Quart (US)", "qt(US)", placeholderFor(baseUnitVolume) + "*4"));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1500, "Liter", "l", placeholderFor(baseUnitVolume) + "*3.785411784"));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1450, "Quart (UK)", "qt(UK)", placeholderFor(baseUnitVolume) + "*3.3306967385159554694253743326683").setVisible(false));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1400, "Gallon (US)", "g(US)", placeholderFor(baseUnitVolume), baseUnitVolume));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1300, "Gallon (UK)", "g(UK)", placeholderFor(baseUnitVolume) + "*0.83267418462898886735634358316707"));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1200, "Cubic Foot", "ft³", placeholderFor(baseUnitVolume) + "*0.133680556"));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1170, "Barrel (US)", "bbl(US)", placeholderFor(baseUnitVolume) + "*0.03174603174603174603174603174603").setVisible(false));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1130, "Barrel (UK)", "bbl(UK)", placeholderFor(baseUnitVolume) + "*0.02312983846191635742656509953242").setVisible(false));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1110, "Cubic Yard", "yd³", placeholderFor(baseUnitVolume) + "*0.0049511317037037037037037037037").setVisible(false));
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1100, "Cubic Meter", "m³", placeholderFor(baseUnitVolume) + "*0.003785411784"));
        // The Olympic Pool factor 0.0000015141647136 is the cubic-meter factor divided by 2500, so
        // one pool is 2500 m³ in this table.
        UnitTable.insert(db, new Unit(categoryVolume.getId(), baseUnitVolume, 1000, "Olympic Pool", "pool", placeholderFor(baseUnitVolume) + "*0.0000015141647136"));


        // Long tons(UK) has the bare placeholder and equals 2240 pounds. Grains use 15680000 =
        // 2240*7000, Ounces 35840 = 2240*16, Stones 160 = 2240/14, and Short tons 1.12 =
        // 2240/2000.
        int baseUnitWeightMass = UnitTable.insert(db, new Unit(categoryWeightMass.getId())); // weight/mass
        UnitTable.insert(db, new Unit(categoryWeightMass.getId(), baseUnitWeightMass, 200, "Grains", "gr", placeholderFor(baseUnitWeightMass) + "*15680000"));
        UnitTable.insert(db, new Unit(categoryWeightMass.getId(), baseUnitWeightMass, 190, "Grams", "g", placeholderFor(baseUnitWeightMass) + "*1016046.9088"));
        UnitTable.insert(db, new Unit(categoryWeightMass.getId(), baseUnitWeightMass, 180, "Ounces", "oz", placeholderFor(baseUnitWeightMass) + "*35840"));
        // The troy rows derive from the grain count: 15680000/480 ≈ 32666.67 troy ounces and
        // 15680000/5760 ≈ 2722.22 troy pounds.
        UnitTable.insert(db, new Unit(categoryWeightMass.getId(), baseUnitWeightMass, 170, "Troy ounces", "oz t", placeholderFor(baseUnitWeightMass) + "*32666.666666666667"));
        UnitTable.insert(db, new Unit(categoryWeightMass.getId(), baseUnitWeightMass, 160, "Troy pounds", "lb t", placeholderFor(baseUnitWeightMass) + "*2722.2222222222222"));
        UnitTable.insert(db, new Unit(categoryWeightMass.getId(), baseUnitWeightMass, 150, "Pounds", "lb", placeholderFor(baseUnitWeightMass) + "*2240"));
        // Kilograms uses 1016.0469088 = 2240*0.45359237. Grams and Metric tonnes shift those
        // digits by powers of ten, so they must change together.
        UnitTable.insert(db, new Unit(categoryWeightMass.getId(), baseUnitWeightMass, 140, "Kilograms", "kg", placeholderFor(baseUnitWeightMass) + "*1016.0469088"));
        UnitTable.insert(db, new Unit(categoryWeightMass.getId(), baseUnitWeightMass, 130, "Stones", "st", placeholderFor(baseUnitWeightMass) + "*160"));
        UnitTable.insert(db, new Unit(categoryWeightMass.getId(), baseUnitWeightMass, 120, "Short tons(US)", "sh tn", placeholderFor(baseUnitWeightMass) + "*1.12"));
        UnitTable.insert(db, new Unit(categoryWeightMass.getId(), baseUnitWeightMass, 110, "Metric tonnes", "t", placeholderFor(baseUnitWeightMass) + "*1.0160469088"));
        UnitTable.insert(db, new Unit(categoryWeightMass.getId(), baseUnitWeightMass, 100, "Long tons(UK)", "ln tn", placeholderFor(baseUnitWeightMass), baseUnitWeightMass));
    }

    /**
     * Wraps an id in double braces, so 42 becomes "{{42}}". populate then appends an operator and
     * a factor to form text such as "{{42}}*360", or builds a reciprocal such as "1/{{42}}". Any
     * int, including zero or a negative one, is formatted the same way without checks.
     */
    public static String placeholderFor(int id) {
        return "{{" + id + "}}";
    }

}
