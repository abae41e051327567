/*
 * Defines the SQLite Unit table, whose categoryId refers to a Category row, and maps between its
 * rows and Unit objects. create and drop run the DDL, and insert either adds a row or updates one,
 * depending on the unit's id. fromCursor rebuilds a Unit by column position and checkProjection
 * rejects unknown column names. toContentValues, fromCursor and columnNames must stay in step with
 * the columns declared in create.
 */
package net.valratro.unitconverter.database.dbviacontentprovider.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.HashSet;

import net.valratro.unitconverter.database.model.Unit;

public class UnitTable {


	/**
	 * Column names accepted by checkProjection, matching the twelve columns in create.
	 */
	private static final HashSet columnNames = new HashSet(Arrays.asList(
		"_id",
		"categoryId",
		"nameLong",
		"nameShort",
		"referenceUnitId",
		"conversionToReferenceUnit",
		"isCustom",
		"isShow",
		"isNew",
		"isPro",
		"savedValue",
		"referenceSize"
		)
	);


	/**
	 * categoryId and referenceUnitId default to -1; the name, short name, formula and saved value
	 * columns are NOT NULL, so a Unit with any of these null cannot be stored.
	 */
	public static void create(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Unit("
					 + "_id integer primary key autoincrement, "
					 + "categoryId integer DEFAULT -1, "
					 + "nameLong text not null, "
					 + "nameShort text not null, "
					 + "referenceUnitId integer DEFAULT -1, "
					 + "conversionToReferenceUnit text not null, "
					 + "isCustom integer DEFAULT 0, "
					 + "isShow integer DEFAULT 1, "
					 + "isNew integer DEFAULT 0, "
					 + "isPro integer DEFAULT 0, "
					 + "savedValue text not null, "
					 + "referenceSize integer DEFAULT 100, "
					 + "FOREIGN KEY (categoryId) REFERENCES Category (_id)"
					 + ");");
	}

	/**
	 * An id of -1 marks a new row to insert; any other id is treated as an existing _id and
	 * updated in place.
	 */
	public static int insert(SQLiteDatabase database, Unit unit) {
		int rowId;
		if (unit.getId() == -1) {
			// SQLiteDatabase.insert returns -1 on failure. The new id is only returned and is not
			// set on the unit.
			rowId = (int) database.insert("Unit", null, toContentValues(unit));
		} else {
			// If no row has that _id the update changes nothing, yet the id is still returned.
			database.update("Unit", toContentValues(unit), "_id="+unit.getId(), null);
			rowId = unit.getId();
		}
		return rowId;
	}

	public static void drop(SQLiteDatabase db) {
		db.execSQL( "DROP TABLE IF EXISTS Unit" );
	}

	/**
	 * Reads by index, so the cursor needs all twelve columns in declared order; isPro is read as
	 * the favorite flag and referenceSize as the sort order.
	 */
	public static Unit fromCursor(Cursor cursor) {
		Unit unit = new Unit();
		unit.setId( cursor.getInt( 0 ) );
		unit.setCategoryId( cursor.getInt( 1 ) );
		unit.setName( cursor.getString( 2 ) );
		unit.setShortName( cursor.getString( 3 ) );
		unit.setReferenceUnitId( cursor.getInt( 4 ) );
		unit.setFormula( cursor.getString( 5 ) );
		unit.setCustom( cursor.getInt( 6 ) != 0 );
		unit.setVisible( cursor.getInt( 7 ) != 0 );
		unit.setNew(cursor.getInt(8) != 0);
		unit.setFavorite(cursor.getInt(9) != 0);
		unit.setSavedValue( cursor.getString( 10 ) );
		unit.setSortOrder( cursor.getInt( 11 ) );
		return unit;
	}

	/**
	 * _id is omitted, so inserts get a generated key and updates leave the existing key unchanged.
	 */
	public static ContentValues toContentValues(Unit unit) {
		ContentValues values = new ContentValues();
		values.put("categoryId", unit.getCategoryId());
		values.put("nameLong", unit.getName());
		values.put("nameShort", unit.getShortName());
		values.put("referenceUnitId", unit.getReferenceUnitId());
		values.put("conversionToReferenceUnit", unit.getFormula());
		values.put("isCustom", unit.isCustom());
		values.put("isShow", unit.isVisible());
		values.put("isNew", unit.isNew());
		values.put("isPro", unit.isFavorite());
		values.put("savedValue", unit.getSavedValue());
		values.put("referenceSize", unit.getSortOrder());
		return values;
	}

	/**
	 * A null or empty projection passes; any name outside columnNames throws
	 * IllegalArgumentException.
	 */
	public static void checkProjection(String[] projection) {
		if (projection != null) {
			for (String col : projection) {
				if (!columnNames.contains( col )) {
					throw new IllegalArgumentException("Unknown column(s) in projection: " + col);
				}
			}
		}
	}
}
