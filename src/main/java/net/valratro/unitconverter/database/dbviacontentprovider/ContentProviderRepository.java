/*
 * Implements DatabaseApi by reading and writing categories and units through the content resolver
 * at CategoryAndUnitsContentProvider's two URIs, converting rows with CategoryTable and UnitTable.
 * Reads walk the returned cursor and close it before returning; a null cursor gives an empty list,
 * null or -1. Writes choose insert or update from whether the model's id is -1, build _id
 * selections from integer ids, and after an insert copy the new id back into the model.
 */
package net.valratro.unitconverter.database.dbviacontentprovider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;

import net.valratro.unitconverter.database.CategorySort;
import net.valratro.unitconverter.database.DatabaseApi;
import net.valratro.unitconverter.database.UnitSort;
import net.valratro.unitconverter.database.dbviacontentprovider.tables.CategoryTable;
import net.valratro.unitconverter.database.dbviacontentprovider.tables.UnitTable;
import net.valratro.unitconverter.database.model.Category;
import net.valratro.unitconverter.database.model.Unit;

/**
 * Access to category and unit information from {@link android.content.ContentProvider}.
 */
public class ContentProviderRepository implements DatabaseApi {

    /**
     * Holds the application context set by create, so the repository does not keep an activity
     * alive.
     */
    private Context context;

    private ContentProviderRepository(Context context) {
        this.context = context;
    }

    public static ContentProviderRepository create(Context context) {
        return new ContentProviderRepository(context.getApplicationContext());
    }

    @Override
    public ArrayList<Category> getCategories(CategorySort sort) {
        ArrayList<Category> returnList = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(
                CategoryAndUnitsContentProvider.CATEGORY_URI,
                null,
                null,
                null,
                sort.getSqlClause());
        // ContentResolver.query can return null; that case is treated as no categories.
        if (cursor == null) {
            return returnList;
        }

        while (cursor.moveToNext()) {
            Category category = CategoryTable.fromCursor(cursor);
            returnList.add(category);
        }
        cursor.close();

        return returnList;
    }

    @Override
    public Category getCategory(int id) {
        ContentResolver resolver = context.getContentResolver();
        // The selection is built by concatenating an int, for example _id=7, so no selection
        // arguments are needed.
        Cursor cursor = resolver.query(
                CategoryAndUnitsContentProvider.CATEGORY_URI,
                null,
                "_id=" + id,
                null,
                null);
        if (cursor == null) {
            return null;
        }

        // Only the first row is read; at most one row is expected for a single _id.
        if (cursor.moveToNext()) {
            Category category = CategoryTable.fromCursor(cursor);
            cursor.close();
            return category;
        }
        cursor.close();
        return null;
  }

    @Override
    public int getCategoryId(String categoryName) {
        Cursor cursor = null;
        ContentResolver resolver = context.getContentResolver();
        // All categories are fetched and compared in Java rather than filtered in SQL; with
        // name-ascending order the first case-insensitive match wins, so Length and length resolve
        // to the same id.
        cursor = resolver.query(
            CategoryAndUnitsContentProvider.CATEGORY_URI,
                null,
                null,
                null,
                CategorySort.NAME_ASCENDING.getSqlClause());
        if (cursor == null) {
            return -1;
        }

        // Column 2 holds the name, column 0 the id
        while (cursor.moveToNext()) {
            String name = cursor.getString(2);
            if (name.equalsIgnoreCase(categoryName)) {
                int catId = cursor.getInt(0);
                cursor.close();
                return catId;
            }
        }

        cursor.close();
        // -1 signals that no category name matched, the same value that marks categories not yet
        // stored.
        return -1;
    }

    @Override
    public ArrayList<Unit> getUnits(int categoryId, UnitSort sort) {
        ArrayList<Unit> returnList = new ArrayList<>();

        ContentResolver resolver = context.getContentResolver();
        // Only units whose categoryId column equals the argument are returned, ordered by the
        // UnitSort's clause.
        Cursor cursor = resolver.query(
                CategoryAndUnitsContentProvider.UNIT_URI,
                null,
                "categoryId=" + categoryId,
                null,
                sort.getSqlClause());
        if (cursor == null) {
            return returnList;
        }

        while (cursor.moveToNext()) {
            Unit unit = UnitTable.fromCursor(cursor);
            returnList.add(unit);
        }
        cursor.close();

        return returnList;
    }

    @Override
    public boolean updateCategory(Category category) {
        ContentValues values = CategoryTable.toContentValues(category);

        // An id of -1 means the category has not been stored yet, so it is inserted; any other id
        // updates the row with that _id.
        if (category.getId() == -1) {
            Uri uri = context.getContentResolver().insert(CategoryAndUnitsContentProvider.CATEGORY_URI, values);
            if (uri == null) return false;

            // Parses the id from the last segment of the relative URI returned by the provider's
            // insert. A failed insert yields -1, which keeps the category marked as new and is
            // reported as failure.
            int id = Integer.parseInt(uri.getLastPathSegment());
            category.setId(id);
            if (id == -1) return false;

        } else {
            String selection = "_id=" + category.getId();
            int rowsUpdated = context.getContentResolver().update(
                CategoryAndUnitsContentProvider.CATEGORY_URI,
                values, selection, null);
            // Zero rows updated means no row has that _id, which is reported as failure rather
            // than falling back to an insert.
            if (rowsUpdated <= 0) return false;
        }
        return true;
    }

    @Override
    public boolean updateUnit(Unit unit) {
        ContentValues values = UnitTable.toContentValues(unit);

        // An id of -1 means the unit has not been stored yet.
        if (unit.getId() == -1) {
            Uri uri = context.getContentResolver().insert(CategoryAndUnitsContentProvider.UNIT_URI, values);
            if (uri == null) return false;

            // Parses the id from the relative URI, for example unit/8 gives 8, and stores it on
            // the unit so later calls update instead of insert.
            int id = Integer.parseInt(uri.getLastPathSegment());
            unit.setId(id);

        } else {
            String selection = "_id=" + unit.getId();
            int rowsUpdated = context.getContentResolver().update(
                CategoryAndUnitsContentProvider.UNIT_URI,
                values, selection, null);
            if (rowsUpdated <= 0) return false;
        }
        return true;
    }

    @Override
    public boolean deleteUnit(int categoryId, int unitId) {
        // Only the unit's _id goes into the selection; the result is true when at least one row
        // was removed.
        String selection = "_id=" + unitId;
        int rowsDeleted = context.getContentResolver().delete(CategoryAndUnitsContentProvider.UNIT_URI, selection, null);
        return rowsDeleted > 0;
    }
}
