/*
 * Defines the SQLite Category table and maps between its rows and Category objects. create and
 * drop run the table DDL, insert writes a Category through toContentValues and stores the
 * generated row id back into it, and fromCursor rebuilds a Category from a row by column position.
 * checkProjection vets requested column names against columnNames, so both must track the columns
 * declared in create.
 */
package net.valratro.unitconverter.database.dbviacontentprovider.tables;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;
import java.util.HashSet;

import net.valratro.unitconverter.database.model.Category;

public class CategoryTable {

	/**
	 * Column names accepted by checkProjection; the same eleven columns that create declares.
	 */
	private static final HashSet columnNames = new HashSet(Arrays.asList(
		"_id",
		"orderNumber",
		"name",
		"isCustom",
		"isShow",
		"isMainPage",
		"isSecondaryPage",
		"isNew",
		"isPro",
		"isSaveValues",
		"numberOfClicks"
		)
	);


	public static void create(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Category("
				+ "_id integer primary key autoincrement, "
				+ "orderNumber integer DEFAULT 100, "
				+ "name text not null, "
				+ "isCustom integer DEFAULT 0, "
				+ "isShow integer DEFAULT 1, "
				+ "isMainPage integer DEFAULT 1, "
				+ "isSecondaryPage integer DEFAULT 0, "
				+ "isNew integer DEFAULT 1, "
				+ "isPro integer DEFAULT 0, "
				+ "isSaveValues integer DEFAULT 1, "
				+ "numberOfClicks integer DEFAULT 0 "
				+ ");");
	}

	/**
	 * SQLiteDatabase.insert returns -1 on failure, so a failed insert returns -1 and also leaves
	 * the category with id -1.
	 */
	public static int insert(SQLiteDatabase database, Category category) {
		int newId = (int) database.insert(
				"Category",
				null,
				toContentValues( category )
		);
		category.setId(newId);
		return newId;
	}

	public static void drop(SQLiteDatabase db) {
		db.execSQL("DROP TABLE IF EXISTS Category");
	}


	/**
	 * Reads indexes 0 to 10 in the order create declares them, so the cursor must carry every
	 * column in that order; any non-zero flag reads as true, and the isPro column feeds
	 * setCollapsed.
	 */
	public static Category fromCursor(Cursor cursor) {
		Category category = new Category();
		category.setId( cursor.getInt( 0 ) );
		category.setSortOrder( cursor.getInt( 1 ) );
		category.setName( cursor.getString( 2 ) );
		category.setCustom( cursor.getInt( 3 ) != 0 );
		category.setVisible( cursor.getInt( 4 ) != 0 );
		category.setMainPage( cursor.getInt( 5 ) != 0 );
		category.setSecondaryPage( cursor.getInt( 6 ) != 0 );
		category.setNew( cursor.getInt( 7 ) != 0 );
		category.setCollapsed( cursor.getInt( 8 ) != 0 );
		category.setSaveValues( cursor.getInt( 9 ) != 0 );
		category.setUseCount( cursor.getInt( 10 ) );
		return category;
	}


	/**
	 * _id is left out so SQLite assigns it; booleans are stored as 1 or 0, which fromCursor reads
	 * back with != 0.
	 */
	public static ContentValues toContentValues(Category category) {
		ContentValues values = new ContentValues();
		values.put( "orderNumber", category.getSortOrder() );
		values.put( "name", category.getName() );
		values.put( "isCustom", 		category.isCustom() );
		values.put( "isShow", 			category.isVisible() );
		values.put( "isMainPage", 			category.isMainPage() );
		values.put( "isSecondaryPage", 	category.isSecondaryPage() );
		values.put( "isNew", 					category.isNew() );
		values.put( "isPro", 			category.isCollapsed() );
		values.put( "isSaveValues", 	category.isSaveValues() );
		values.put( "numberOfClicks", 			category.getUseCount() );
		return values;
	}

	/**
	 * A null or empty projection passes; otherwise the first unknown name throws, e.g. {"name",
	 * "color"} fails on "color".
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
