package net.valratro.unitconverter.categoriespage;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import java.util.ArrayList;

import net.valratro.unitconverter.categoriespage.ui.CategoryClickListener;
import net.valratro.unitconverter.categoriespage.ui.SelectionController;
import net.valratro.unitconverter.database.ConverterDatabase;
import net.valratro.unitconverter.database.model.Category;
import net.valratro.unitconverter.settingspage.AppPreferences;

/**
 * Lists the visible categories; in selection mode it lists every category with a checkbox, and
 * the checks become the categories' visible flags when the mode ends.
 */
public class CategoriesAdapter extends RecyclerView.Adapter<CategoryViewHolder> implements SelectionController {

  private final Activity activity;
  private final CategoryClickListener clickListener;
  private final boolean useGridView;
  /**
   * Each load replaces this list rather than clearing it, so listeners bound earlier keep their
   * own Category objects.
   */
  private ArrayList<Category> categories = new ArrayList<>();
  private boolean selectionEnabled = false;

  public CategoriesAdapter(Activity activity, CategoryClickListener clickListener, boolean useGridView) {
    this.activity = activity;
    this.clickListener = clickListener;
    this.useGridView = useGridView;
    // Loads at once, so the first layout pass already has the items.
    loadCategories();
  }

  /**
   * Reads the categories again: all of them in selection mode, else the visible ones.
   */
  private void loadCategories() {
    // The sort mode is read on every load, so a change in Settings applies at the next load.
    ArrayList<Category> all = ConverterDatabase.getInstance(activity)
        .getCategories(AppPreferences.getInstance(activity).getCategorySortMode());
    categories = new ArrayList<>();
    for (Category category : all) {
      // In selection mode hidden categories are listed too, so they can be checked back on.
      if (selectionEnabled || category.isVisible()) {
        categories.add(category);
      }
    }
    // runOnUiThread runs the refresh at once when already on the UI thread, and posts it
    // otherwise.
    activity.runOnUiThread(new RefreshRunnable(this));
  }

  @Override
  public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(activity).inflate(R.layout.category_item, parent, false);
    return new CategoryViewHolder(itemView);
  }

  @Override
  public void onBindViewHolder(CategoryViewHolder holder, int position) {
    Category category = categories.get(position);
    holder.textView.setText(category.getName());
    // Grid cells show the icon above the name, list rows beside it.
    if (useGridView) {
      holder.textView.setCompoundDrawablesWithIntrinsicBounds(0, category.getIconResId(), 0, 0);
    } else {
      holder.textView.setCompoundDrawablesWithIntrinsicBounds(category.getIconResId(), 0, 0, 0);
    }
    // Both checkbox states are set on every bind because holders are recycled between categories.
    holder.checkBox.setVisibility(selectionEnabled ? View.VISIBLE : View.GONE);
    holder.checkBox.setChecked(category.isVisible());
    // A new listener on each bind ties the tap to this holder's current category, not to a
    // category it showed before recycling.
    holder.rootView.setOnClickListener(new CategoryItemClickListener(this, holder, category));
  }

  @Override
  public int getItemCount() {
    return categories.size();
  }

  /**
   * A tap toggles the category's check in selection mode, and opens it otherwise.
   */
  void onItemClicked(CategoryViewHolder holder, Category category) {
    if (selectionEnabled) {
      holder.toggleChecked();
      // Only the in-memory flag changes here; the database is written when selection mode ends.
      category.setVisible(holder.isChecked());
    } else {
      clickListener.onCategoryClicked(category);
    }
  }

  @Override
  public void setSelectionEnabled(boolean enabled) {
    // Asking for the current mode again does nothing: no writes and no reload.
    if (enabled == selectionEnabled) {
      return;
    }
    if (!enabled) {
      // Every listed category's flag is stored, checked or not. This must run before
      // loadCategories replaces the list with fresh rows, or the checks would be lost.
      ConverterDatabase database = ConverterDatabase.getInstance(activity);
      for (Category category : categories) {
        database.updateCategory(category);
      }
    }
    selectionEnabled = enabled;
    loadCategories();
  }

  @Override
  public boolean hasSelection() {
    return selectionEnabled;
  }

  /**
   * Leaves selection mode without storing the checks.
   */
  @Override
  public void clearSelection() {
    // Reloading from the database drops the unsaved checks held in the old list.
    selectionEnabled = false;
    loadCategories();
  }
}
