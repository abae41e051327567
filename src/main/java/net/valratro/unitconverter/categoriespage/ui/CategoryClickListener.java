package net.valratro.unitconverter.categoriespage.ui;

import net.valratro.unitconverter.database.model.Category;

/**
 * Receives clicks on categories in the list.
 */
public interface CategoryClickListener {
  /**
   * Called when a category has been clicked.
   *
   * @param category The category that was clicked
   */
  void onCategoryClicked(Category category);
}
