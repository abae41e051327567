/*
 * Single process-wide entry point for category and unit data. Every public method forwards its
 * arguments unchanged to a DatabaseApi built by ContentProviderRepository.create and returns its
 * result.
 */
package net.valratro.unitconverter.database;

import android.content.Context;

import java.util.ArrayList;

import net.valratro.unitconverter.database.model.Category;
import net.valratro.unitconverter.database.model.Unit;
import net.valratro.unitconverter.database.dbviacontentprovider.ContentProviderRepository;

/**
 * Central location for all unit/category manipulation. The application context is used to keep
 * a single instance.
 */
public class ConverterDatabase {

  private static ConverterDatabase instance = null;
  private DatabaseApi delegate;

  private ConverterDatabase(Context context) {
    delegate = ContentProviderRepository.create(context);
  }

  public static ConverterDatabase getInstance(Context context) {
    if (instance == null) {
      // Only the application context is kept, so no activity passed in is held. Once the instance
      // exists, the context given to later calls is ignored.
      instance = new ConverterDatabase(context.getApplicationContext());
    }

    return instance;
  }

  /* PUBLIC INSTANCE METHODS */


  /**
   * @return List of every {@link net.valratro.unitconverter.database.model.Category} in
   * table
   */
  public ArrayList getCategories(CategorySort categorySort) {
    return delegate.getCategories(categorySort);
  }

  public Category getCategory(int categoryId) {
    return delegate.getCategory(categoryId);
  }

  public int getCategoryId(String title) {
    return delegate.getCategoryId(title);
  }

  /**
   * Returns a raw ArrayList, so callers cast each element themselves, as CurrencyManager casts to
   * Unit.
   */
  public ArrayList getUnits(int categoryId, UnitSort unitSort) {
    return delegate.getUnits(categoryId, unitSort);
  }

  public boolean updateCategory(Category category) {
    return delegate.updateCategory(category);
  }

  public boolean updateUnit(Unit unit) {
    return delegate.updateUnit(unit);
  }

  public boolean deleteUnit(int categoryId, int unitId) {
    return delegate.deleteUnit(categoryId, unitId);
  }

}
