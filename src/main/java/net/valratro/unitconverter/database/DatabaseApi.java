/*
 * Storage contract that ConverterDatabase delegates to: category lookups by id or title, sorted
 * unit and category lists, and category and unit writes that report success as a boolean.
 */
package net.valratro.unitconverter.database;

import java.util.ArrayList;

import net.valratro.unitconverter.database.model.Category;
import net.valratro.unitconverter.database.model.Unit;

public interface DatabaseApi {
  boolean updateCategory(Category category);

  boolean updateUnit(Unit unit);

  boolean deleteUnit(int categoryId, int unitId);

  int getCategoryId(String categoryTitle);

  Category getCategory(int categoryId);

  ArrayList getUnits(int categoryId, UnitSort unitSort);

  ArrayList getCategories(CategorySort categorySort);
}
