/*
 * Keeps the adapter, the bound view holder and that row's category together, so a tap reaches
 * CategoriesAdapter.onItemClicked with the holder and category the row was bound to.
 */
package net.valratro.unitconverter.categoriespage;

import android.view.View;

import net.valratro.unitconverter.database.model.Category;

/**
 * Hands a tap on a category row to its adapter.
 */
class CategoryItemClickListener implements View.OnClickListener {

  final CategoriesAdapter adapter;
  final CategoryViewHolder holder;
  final Category category;

  CategoryItemClickListener(CategoriesAdapter adapter, CategoryViewHolder holder, Category category) {
    this.adapter = adapter;
    this.holder = holder;
    this.category = category;
  }

  @Override
  public void onClick(View v) {
    adapter.onItemClicked(holder, category);
  }
}
