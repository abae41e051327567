/*
 * Opens the categories-and-units database through one cached helper. On first creation it builds
 * the Category and Unit tables and seeds them through UnitDataSeeder. On upgrade from version 10
 * it only adds one unit, while any other old version drops both tables and rebuilds them from the
 * seed data, discarding stored rows.
 */
package net.valratro.unitconverter.database.dbviacontentprovider.tables;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import net.valratro.unitconverter.lookup.NameIdLookup;
import net.valratro.unitconverter.database.UnitDataSeeder;
import net.valratro.unitconverter.database.model.Unit;

public class CategoryUnitDbHelper extends SQLiteOpenHelper {

	private static final String DB_NAME = "categoryandunits.db";
	private static final int DB_VERSION = 11;

	private static CategoryUnitDbHelper instance;

	/**
	 * Keeps the application context, so the cached helper does not hold the calling activity.
	 */
	public static CategoryUnitDbHelper getInstance(Context context) {
		if (instance == null) {
			instance = new CategoryUnitDbHelper(context.getApplicationContext());
		}
		return instance;
	}

	private Context appContext;
	private CategoryUnitDbHelper(Context context) {
		super(context, DB_NAME, null, DB_VERSION);
		this.appContext = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		CategoryTable.create( db );
		UnitTable.create( db );
		UnitDataSeeder.populate(appContext, db);
	}

	/**
	 * Example: going from 10 to 11 inserts only the cubic yard unit; from 9, or any version not
	 * listed, both tables are dropped and recreated.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		switch (oldVersion) {
			case 6:
				dropTables( db );
				onCreate( db );
				break;
			case 7:
			case 8:
			case 9:
				dropTables( db );
				onCreate( db );
				break;
			case 10:
				addCubicYardUnit(db);
				break;
			default:
				dropTables( db );
				onCreate( db );
				break;
		}
	}

	// Adds the cubic yard unit, expressed relative to the US gallon.
	private void addCubicYardUnit(SQLiteDatabase db) {
		// The volume category is found by its localized name and the gallon by its stored name, so
		// both must already exist in the version 10 data.
		int categoryId = NameIdLookup.getCategoryId(db, appContext.getString(R.string.category_name_volume));
		int baseUnitReferenceId = NameIdLookup.getUnitId(db, "Gallon (US)");
		Unit newUnit = new Unit(
			categoryId,
			baseUnitReferenceId,
			1110,
			"Cubic Yard",
			"yd³",
			formatBase(baseUnitReferenceId)+"*0.0049511317037037037037037037037"
		);
		UnitTable.insert(db, newUnit);
	}
	private String formatBase(int baseUnitReferenceId) {
		return UnitDataSeeder.placeholderFor(baseUnitReferenceId);
	}

	/**
	 * Unit, whose categoryId references Category, is dropped first.
	 */
	private void dropTables(SQLiteDatabase db) {
		UnitTable.drop(db);
		CategoryTable.drop(db);
	}
}
