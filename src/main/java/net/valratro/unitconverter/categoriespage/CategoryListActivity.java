/*
 * Hosts the category list fragment and, on a two-pane screen, a ConversionContent beside it that
 * first shows the last selected category. A tap on a category arrives in onCategoryClicked, which
 * counts it, stores its id as last selected and either shows it in the side content or starts
 * ConversionActivity, which reads that stored id. The content field is null in one-pane mode, and
 * onResume, onPause and the menu all check it before use. The free edition also shows a developer
 * message on the first start that finds it not yet shown.
 */
package net.valratro.unitconverter.categoriespage;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.ShareActionProvider;

import appinventor.ai_danialgoodwin.ConvertUnits.R;

import net.valratro.unitconverter.AppDialogs;
import net.valratro.unitconverter.AppEdition;
import net.valratro.unitconverter.RateUpdateChecker;
import net.valratro.unitconverter.TwoPaneChecker;
import net.valratro.unitconverter.categoriespage.ui.CategoryClickListener;
import net.valratro.unitconverter.database.ConverterDatabase;
import net.valratro.unitconverter.database.model.Category;
import net.valratro.unitconverter.keyboard.BaseConverterActivity;
import net.valratro.unitconverter.keyboard.ToastUtils;
import net.valratro.unitconverter.settingspage.AppPreferences;
import net.valratro.unitconverter.settingspage.SettingsActivity;
import net.valratro.unitconverter.unitspage.ConversionActivity;
import net.valratro.unitconverter.unitspage.ConversionContent;

/**
 * The start screen: the list of categories, with edit mode to choose which of them show. On a
 * two-pane screen the selected category's conversion content shows beside the list.
 */
public class CategoryListActivity extends BaseConverterActivity implements CategoryClickListener {

  AppPreferences preferences;
  CategoryListFragment fragment;
  /** The conversion content beside the list; null in one-pane mode. */
  private ConversionContent content;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_category_list);
    preferences = AppPreferences.getInstance(this);
    setupActionBar();
    setTitle(R.string.app_name);

    // After a recreation the fragment manager has already restored the fragment, so a new one is
    // added only when none is found; adding it every time would stack a second list in the
    // container.
    fragment = (CategoryListFragment) getSupportFragmentManager().findFragmentById(R.id.category_list_container);
    if (fragment == null) {
      fragment = new CategoryListFragment();
      getSupportFragmentManager().beginTransaction().add(R.id.category_list_container, fragment).commit();
    }

    if (TwoPaneChecker.isTwoPaneMode(this)) {
      content = new ConversionContent(this, (ViewGroup) findViewById(R.id.conversion_container));
      content.show(ConverterDatabase.getInstance(this).getCategory(preferences.getLastSelectedCategoryId()));
    }

    // The flag is stored before the dialog opens, so the message shows on one start only, even if
    // the dialog is left without an answer.
    if (AppEdition.isFreeVersion() && !preferences.isDeveloperMessageShown()) {
      preferences.setDeveloperMessageShown(true);
      AppDialogs.showDeveloperMessage(this);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The share and rate items follow dates that Settings may have stored meanwhile.
    invalidateOptionsMenu();
    if (content != null) {
      content.reloadIfRatesUpdated();
    }
  }

  @Override
  protected void onPause() {
    // Values typed into the side table are written to the database before the activity leaves the
    // foreground, and the next show or start reads them back.
    if (content != null) {
      content.saveValues();
    }
    super.onPause();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.category_list, menu);
    RateUpdateChecker checker = RateUpdateChecker.getInstance(this);

    MenuItem shareItem = menu.findItem(R.id.menu_share);
    shareItem.setVisible(checker.isShareDue());
    ShareActionProvider shareProvider = (ShareActionProvider) shareItem.getActionProvider();
    shareProvider.setShareIntent(AppDialogs.createShareIntent(this));
    shareProvider.setOnShareTargetSelectedListener(new ShareTargetListener(this));

    menu.findItem(R.id.menu_rate).setVisible(checker.hasNotRated());
    // Edit units shows only when side content exists and has a table; Fractions has none, and
    // one-pane mode has no content at all.
    menu.findItem(R.id.menu_edit_units).setVisible(content != null && content.canEdit());
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      case R.id.menu_edit:
        // The fragment's adapter switches to showing every category with a checkbox before the
        // done action mode starts.
        fragment.selectionController.setSelectionEnabled(true);
        setDoneListener(new FragmentToggleListener(fragment));
        beginDoneActionMode();
        return true;
      case R.id.menu_edit_units:
        // Content is not null here, because onCreateOptionsMenu shows this item only when content
        // exists and canEdit is true.
        content.beginEdit();
        return true;
      case R.id.menu_rate:
        AppDialogs.showRatePrompt(this);
        return true;
      case R.id.menu_settings:
        startActivity(new Intent(this, SettingsActivity.class));
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  /**
   * Counts and stores the tapped category, then opens it, beside the list on a two-pane screen;
   * the free edition opens no Pro category.
   */
  @Override
  public void onCategoryClicked(Category category) {
    // In the free edition a category whose isCollapsed is true only shows the Pro toast: it is
    // neither counted, stored nor opened.
    if (AppEdition.isFreeVersion() && category.isCollapsed()) {
      ToastUtils.showProVersionToast(this);
      return;
    }
    category.incrementUseCount();
    ConverterDatabase.getInstance(this).updateCategory(category);
    // ConversionActivity takes its category only from this stored id, so it must be written before
    // the activity starts.
    preferences.setLastSelectedCategoryId(category.getId());
    if (content != null) {
      content.show(category);
      // The menu is rebuilt so the edit units item follows the new content's canEdit, for example
      // hidden after switching to Fractions.
      invalidateOptionsMenu();
    } else {
      startActivity(new Intent(this, ConversionActivity.class));
    }
  }
}
