package net.valratro.unitconverter.categoriespage;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import net.valratro.unitconverter.TwoPaneChecker;
import net.valratro.unitconverter.categoriespage.ui.CategoriesRecyclerView;
import net.valratro.unitconverter.categoriespage.ui.CategoryClickListener;
import net.valratro.unitconverter.categoriespage.ui.ItemSpacingDecoration;
import net.valratro.unitconverter.categoriespage.ui.ListDividerDecoration;
import net.valratro.unitconverter.categoriespage.ui.SelectionController;
import net.valratro.unitconverter.settingspage.AppPreferences;
import net.valratro.util.LayoutUtils;

/**
 * The category list: a grid, or a list when the grid view setting is off. Its host activity
 * receives the taps on categories.
 */
public class CategoryListFragment extends Fragment {

  /** Smallest width of a grid column. */
  private static final int MIN_COLUMN_WIDTH_DP = 110;

  /**
   * Set in onCreateView. The activity's edit item uses it, so it is null until the view exists.
   */
  SelectionController selectionController;
  private boolean useGridView;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    CategoriesRecyclerView recyclerView =
        (CategoriesRecyclerView) inflater.inflate(R.layout.fragment_category_list, container, false);
    // Remembered so that onResume can tell whether the setting has changed since this view was
    // built.
    useGridView = AppPreferences.getInstance(getActivity()).isUseGridView();
    if (useGridView) {
      // Beside the conversion content the list has a third of the width.
      double widthShare = TwoPaneChecker.isTwoPaneMode(getActivity()) ? 1.0 / 3 : 1.0;
      int columns = LayoutUtils.computeColumnCount(getActivity(), MIN_COLUMN_WIDTH_DP,
          (short) LinearLayout.VERTICAL, 2, widthShare);
      recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), columns));
      recyclerView.addItemDecoration(new ItemSpacingDecoration(getActivity()));
    } else {
      recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
      recyclerView.addItemDecoration(new ListDividerDecoration(getActivity(), null));
    }
    CategoriesAdapter adapter =
        new CategoriesAdapter(getActivity(), (CategoryClickListener) getActivity(), useGridView);
    recyclerView.setAdapter(adapter);
    selectionController = adapter;
    return recyclerView;
  }

  @Override
  public void onResume() {
    super.onResume();
    // The grid view setting may have changed in Settings; the list is built anew to follow it.
    if (useGridView != AppPreferences.getInstance(getActivity()).isUseGridView()) {
      // Recreating the activity builds the fragment again with the other layout manager and
      // decoration.
      getActivity().recreate();
    }
  }
}
