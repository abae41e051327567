/*
 * Writes a database file at version 10 by seeding the current tables and data and deleting the
 * Cubic Yard unit, then opens it through ConverterDatabase. The test checks that opening adds
 * Cubic Yard back to the Volume category, defined from the US gallon with the given factor and
 * sort order.
 */
package net.valratro.unitconverter.database;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import java.util.ArrayList;
import net.valratro.unitconverter.AppTestSupport;
import net.valratro.unitconverter.database.dbviacontentprovider.tables.CategoryTable;
import net.valratro.unitconverter.database.dbviacontentprovider.tables.UnitTable;
import net.valratro.unitconverter.database.model.Unit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DatabaseUpgradeTest {

  @Test
  public void upgradeFromVersion10AddsCubicYardAgainstTheUsGallon() throws Exception {
    // Drops any held ConverterDatabase so getInstance below opens the file written here.
    AppTestSupport.newProcess();
    Context context = RuntimeEnvironment.getApplication();
    // A version 10 database: the seeded data before the cubic yard unit.
    SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("categoryandunits.db"), null);
    CategoryTable.create(old);
    UnitTable.create(old);
    UnitDataSeeder.populate(context, old);
    old.delete("Unit", "nameLong = ?", new String[] {"Cubic Yard"});
    // setVersion stores 10 in the file, so an open helper expecting a higher version treats it as
    // an older database to upgrade.
    old.setVersion(10);
    // Closing releases the file before ConverterDatabase opens it.
    old.close();

    ConverterDatabase database = ConverterDatabase.getInstance(context);
    int volumeId = database.getCategoryId("Volume");
    Unit gallon = null;
    Unit cubicYard = null;
    for (Unit unit : (ArrayList<Unit>) database.getUnits(volumeId, UnitSort.NAME_ASCENDING)) {
      if (unit.getName().equals("Gallon (US)")) {
        gallon = unit;
      } else if (unit.getName().equals("Cubic Yard")) {
        cubicYard = unit;
      }
    }
    // The reference and the formula both use the gallon's id: with gallon id 42 the expected
    // formula is {{42}}*0.0049511317037037037037037037037.
    assertEquals(gallon.getId(), cubicYard.getReferenceUnitId());
    assertEquals("{{" + gallon.getId() + "}}*0.0049511317037037037037037037037", cubicYard.getFormula());
    assertEquals(1110, cubicYard.getSortOrder());
  }
}
