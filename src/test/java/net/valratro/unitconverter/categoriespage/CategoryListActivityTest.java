/*
 * Robolectric tests of the category list screen: the seeded visible categories in grid and list
 * layouts, hiding a category in edit mode, a Pro-only category, opening a category, the share and
 * rate menu items, and the one-time developer message. Each test starts from a new process in
 * setUp, and reads the screen through AppTestSupport's text helpers.
 */
package net.valratro.unitconverter.categoriespage;

import static net.valratro.unitconverter.AppTestSupport.idle;
import static net.valratro.unitconverter.AppTestSupport.start;
import static net.valratro.unitconverter.AppTestSupport.tap;
import static net.valratro.unitconverter.AppTestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.Menu;
import com.android.internal.view.menu.MenuBuilder;
import android.preference.PreferenceManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import appinventor.ai_danialgoodwin.ConvertUnits.R;
import java.util.Arrays;
import java.util.List;
import net.valratro.unitconverter.AppTestSupport;
import net.valratro.unitconverter.database.CategorySort;
import net.valratro.unitconverter.database.ConverterDatabase;
import net.valratro.unitconverter.database.model.Category;
import net.valratro.unitconverter.settingspage.AppPreferences;
import net.valratro.unitconverter.unitspage.ConversionActivity;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import net.valratro.util.DateUtils;

@RunWith(RobolectricTestRunner.class)
public class CategoryListActivityTest {

  /**
   * The nineteen names expected on a fresh start, in screen order; Viscosity (Dynamic) is not here
   * and shows up only in edit mode.
   */
  private static final List<String> VISIBLE = Arrays.asList("Angles", "Area", "Bases", "Currency",
      "Data", "Density", "Energy", "Fractions", "Fuel Consumption", "Length", "Metric Prefixes",
      "Power", "Pressure", "Speed", "Temperature", "Time", "Torque", "Volume", "Weight/Mass");

  @Before
  public void setUp() throws Exception {
    // Must come before any start, so no singleton held from an earlier test's application reaches
    // this one.
    AppTestSupport.newProcess();
  }

  private static List<String> shownCategories(CategoryListActivity activity) {
    // Reads only the category list, so the title and other windows add no entries; rows that are
    // not visible are skipped.
    return texts(activity.findViewById(R.id.category_list));
  }

  @Test
  public void startShowsTheSeededCategoriesExceptTheHiddenOnesAsAGrid() {
    CategoryListActivity activity = start(CategoryListActivity.class);

    assertEquals(VISIBLE, shownCategories(activity));
    RecyclerView list = activity.findViewById(R.id.category_list);
    assertTrue(list.getLayoutManager() instanceof GridLayoutManager);
    assertEquals("Unit Converter", activity.getTitle().toString());
  }

  @Test
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public void listModeSettingShowsAList() {
    // commit() writes synchronously, so the grid setting is already false when the activity starts
    // below.
    PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
        .putBoolean(RuntimeEnvironment.getApplication().getString(R.string.settings_is_use_grid_view_key), false)
        .commit();
    CategoryListActivity activity = start(CategoryListActivity.class);

    RecyclerView list = activity.findViewById(R.id.category_list);
    assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
    assertEquals(VISIBLE, shownCategories(activity));
    // The theme's divider fills the gap kept above each row after the first.
    Bitmap bitmap = Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888);
    // Drawing into an offscreen bitmap yields real pixels only because this test runs in NATIVE
    // graphics mode.
    list.draw(new Canvas(bitmap));
    View second = list.getChildAt(1);
    // With the second row's top at 120 and its top margin 2, gapBottom is 118 and the pixel
    // sampled is row 117 at the middle column, whose alpha must be above 0.
    int gapBottom = second.getTop() - ((ViewGroup.MarginLayoutParams) second.getLayoutParams()).topMargin;
    assertTrue(Color.alpha(bitmap.getPixel(list.getWidth() / 2, gapBottom - 1)) > 0);
  }

  @Test
  public void editModeHidesACategoryAndShowsItAgain() {
    CategoryListActivity activity = start(CategoryListActivity.class);

    // clickMenuItem calls the options item handler directly, without opening the overflow menu.
    shadowOf(activity).clickMenuItem(R.id.menu_edit);
    idle();
    // Edit mode lists every category, hidden ones included.
    List<String> all = shownCategories(activity);
    assertTrue(all.contains("Viscosity (Dynamic)"));
    // In this test tapping Angles unchecks it and Save applies the change, leaving 18 of the 19
    // names.
    tap(activity, "Angles");
    tap(activity, "Save");
    assertFalse(shownCategories(activity).contains("Angles"));
    assertEquals(18, shownCategories(activity).size());

    shadowOf(activity).clickMenuItem(R.id.menu_edit);
    idle();
    View angles = AppTestSupport.find(activity.findViewById(R.id.category_list), "Angles");
    // The checkbox sits in the same row as the label, so it is reached through the label's parent;
    // Angles stays unchecked after the save.
    assertFalse(((android.widget.CheckBox) ((View) angles.getParent()).findViewById(R.id.checkbox)).isChecked());
    // Checks Angles again; ending the mode below still applies it, and the list is back to all
    // nineteen.
    tap(activity, "Angles");
    // Leaving the mode without Save also keeps the checks.
    activity.finishActionMode();
    idle();
    assertEquals(VISIBLE, shownCategories(activity));
  }

  @Test
  public void proCategoryShowsTheProToastAndOpensNothing() {
    CategoryListActivity activity = start(CategoryListActivity.class);

    tap(activity, "Currency");

    // Currency is listed, but in the free edition the tap only toasts and starts no activity.
    assertEquals(activity.getString(R.string.phrase_pro_version_only), ShadowToast.getTextOfLatestToast());
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void tapOnACategoryCountsItStoresItAndOpensIt() {
    CategoryListActivity activity = start(CategoryListActivity.class);

    tap(activity, "Length");

    // Besides opening the conversion screen, the tap stores Length's id as the last selected
    // category and its use count reads 1 after this single tap.
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(ConversionActivity.class.getName(), started.getComponent().getClassName());
    ConverterDatabase database = ConverterDatabase.getInstance(activity);
    int lengthId = database.getCategoryId("Length");
    assertEquals(lengthId, AppPreferences.getInstance(activity).getLastSelectedCategoryId());
    assertEquals(1, database.getCategory(lengthId).getUseCount());
  }

  @Test
  public void shareAndRateItemsFollowTheStoredDates() {
    CategoryListActivity activity = start(CategoryListActivity.class);
    // On a fresh start both items show.
    Menu menu = optionsMenu(activity);
    assertTrue(menu.findItem(R.id.menu_share).isVisible());
    assertTrue(menu.findItem(R.id.menu_rate).isVisible());

    shadowOf(activity).clickMenuItem(R.id.menu_rate);
    idle();
    ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    idle();
    assertEquals("market://details?id=" + activity.getPackageName(),
        shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());

    // The share listener is driven directly with a made-up target and stores today as the last
    // shared date; the rated date is set by hand, so both dates are today.
    Intent picked = new Intent(Intent.ACTION_SEND).setComponent(new ComponentName("org.example.mail", "Mail"));
    new ShareTargetListener(activity).onShareTargetSelected(null, picked);
    activity.preferences.setDateLastRatedApp(DateUtils.getTodayDate());
    assertEquals(DateUtils.getTodayDate(), activity.preferences.getDateLastSharedApp());

    // With both dates today, a menu built again hides share and rate.
    menu = optionsMenu(activity);
    assertFalse(menu.findItem(R.id.menu_share).isVisible());
    assertFalse(menu.findItem(R.id.menu_rate).isVisible());
  }

  /** The options menu as the activity builds it. */
  private static Menu optionsMenu(CategoryListActivity activity) {
    // A bare MenuBuilder lets onCreateOptionsMenu inflate into a menu the test can query without
    // an action bar.
    Menu menu = new MenuBuilder(activity);
    activity.onCreateOptionsMenu(menu);
    return menu;
  }

  @Test
  public void developerMessageShowsOnceInTheFreeEdition() {
    // The first start shows the message; ShadowDialog.reset clears that record so the second
    // start, in the same process, can show that no dialog follows.
    start(CategoryListActivity.class);
    Dialog message = ShadowDialog.getLatestDialog();
    assertEquals("Developers' Message", shadowOf(message).getTitle().toString());
    ShadowDialog.reset();

    start(CategoryListActivity.class);
    assertNull(ShadowDialog.getLatestDialog());
  }
}
