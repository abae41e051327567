/*
 * Serves the Category and Unit SQLite tables to other components through content URIs under an
 * authority built from the app's package name. Each of query, insert, update and delete matches
 * the URI against two table paths, runs the matching SQLiteDatabase call on the database from
 * CategoryUnitDbHelper, and then notifies observers of that URI so cursors returned by query
 * reload. Unknown URIs are logged and rejected with IllegalArgumentException. No per-row URI path
 * is registered, so rows are picked only through the caller's selection.
 */
package net.valratro.unitconverter.database.dbviacontentprovider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.util.Log;

import net.valratro.unitconverter.database.dbviacontentprovider.tables.CategoryTable;
import net.valratro.unitconverter.database.dbviacontentprovider.tables.CategoryUnitDbHelper;
import net.valratro.unitconverter.database.dbviacontentprovider.tables.UnitTable;
import net.valratro.unitconverter.AppEdition;

/**
 * Category and unit information from {@link android.content.ContentProvider}.
 */
public class CategoryAndUnitsContentProvider extends ContentProvider {

    /**
     * Built from AppEdition's package name, so each edition gets its own authority; the matcher
     * and both public URIs share this value, so a change here must reach all three.
     */
    private static final String AUTHORITY =
        AppEdition.getPackageName() + ".contentprovider.categoryandunits";

    public static final Uri CATEGORY_URI =
            Uri.parse("content://" + AUTHORITY + "/category");

    public static final Uri UNIT_URI =
        Uri.parse("content://" + AUTHORITY + "/unit");

    private static final int DB_CATEGORIES = 100;

    private static final int DB_UNITS = 200;

    /**
     * Only the exact paths category and unit are registered, so a URI such as category/5 returns
     * NO_MATCH and is rejected by every operation.
     */
    private static final UriMatcher uriMatcher;
    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(AUTHORITY, "category", DB_CATEGORIES);
        uriMatcher.addURI(AUTHORITY, "unit", DB_UNITS);
    }

    private CategoryUnitDbHelper databaseHelper;

    public CategoryAndUnitsContentProvider() {
    }

    @Override
    public boolean onCreate() {
        // Keeps the helper from CategoryUnitDbHelper.getInstance; every later operation opens its
        // database through getWritableDatabase on this field.
        databaseHelper = CategoryUnitDbHelper.getInstance(getContext());
        return false;
    }

    @Override
    public Cursor query(
          Uri uri,
          String[] projection, String selection, String[] selectionArgs,
          String sortOrder) {
        SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
        switch (uriMatcher.match(uri)) {
            case DB_CATEGORIES:
                // Each table's own checkProjection sees the caller's projection before the query
                // is built.
                CategoryTable.checkProjection(projection);
                queryBuilder.setTables("Category");
                break;
            case DB_UNITS:
                UnitTable.checkProjection(projection);
                queryBuilder.setTables("Unit");
                break;
            default:
                Log.d(
                    "DEBUG: CategoryAndUnitsContentProvider",
                    "query(" + uri + ")");
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // No grouping or having clause is used; the caller's selection, arguments and sort order
        // pass straight through, and a null selection returns all rows.
        Cursor cursor = queryBuilder.query(
            databaseHelper.getWritableDatabase(), projection, selection, selectionArgs,
            null, null, sortOrder);
        // Listen to changes
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        // The cursor is registered on the requested URI, so the notifyChange calls in insert,
        // update and delete on that same URI tell it to refresh.
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        // Returns no MIME type for either path.
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Uri returnUri;
        switch (uriType) {
            case DB_CATEGORIES:
                // SQLiteDatabase.insert returns the new row id, or -1 on failure, so a failed
                // insert yields category/-1 rather than an exception.
                long id = db.insert("Category", null, values);
                // The returned URI is relative, for example category/12, with no scheme or
                // authority; ContentProviderRepository reads only its last segment.
                returnUri = Uri.parse("category/" + id);
                break;

            case DB_UNITS:
                id = db.insert("Unit", null, values);
                returnUri = Uri.parse("unit/" + id);
                break;

            default:
                Log.d(
                    "DEBUG: CategoryAndUnitsContentProvider",
                    "insert(" + uri + ")");
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        // Observers are notified whenever a known URI was dispatched, including when the insert
        // returned -1.
        getContext().getContentResolver().notifyChange(uri, null);
        return returnUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int rowsDeleted;
        switch (uriType) {
            case DB_CATEGORIES:
                // A null selection deletes every row in the table; the return value is the number
                // of rows removed.
                rowsDeleted = db.delete(
                    "Category",
                    selection, selectionArgs);
                break;
            case DB_UNITS:
                rowsDeleted = db.delete(
                    "Unit",
                    selection, selectionArgs);
                break;
            default:
                Log.d(
                    "DEBUG: CategoryAndUnitsContentProvider",
                    "delete(" + uri + ")");
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);

        return rowsDeleted;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int uriType = uriMatcher.match(uri);
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int rowsUpdated;
        switch (uriType) {
            case DB_CATEGORIES:
                // Rows are chosen only by selection; a null selection updates every row of the
                // table with the given values.
                rowsUpdated = db.update(
                    "Category",
                    values,
                    selection,
                    selectionArgs);
                break;
            case DB_UNITS:
                rowsUpdated = db.update(
                    "Unit",
                    values,
                    selection,
                    selectionArgs);
                break;
            default:
                Log.d(
                    "DEBUG: CategoryAndUnitsContentProvider",
                    "update(" + uri + ")");
                throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return rowsUpdated;
    }
}
