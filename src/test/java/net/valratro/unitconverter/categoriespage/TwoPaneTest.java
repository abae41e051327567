/*
 * Checks the tablet layout chosen by the w1024dp-h768dp-land qualifiers, where the category list
 * and a conversion pane share one screen. Tapping a category swaps the pane's units in place
 * instead of starting an activity, and a value typed into one unit's field is converted into the
 * others.
 */
package net.valratro.unitconverter.categoriespage;

import static net.valratro.unitconverter.AppTestSupport.find;
import static net.valratro.unitconverter.AppTestSupport.idle;
import static net.valratro.unitconverter.AppTestSupport.start;
import static net.valratro.unitconverter.AppTestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;
import appinventor.ai_danialgoodwin.ConvertUnits.R;
import net.valratro.unitconverter.AppTestSupport;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1024dp-h768dp-land")
public class TwoPaneTest {

  @Test
  public void tabletShowsTheTappedCategoryBesideTheList() throws Exception {
    AppTestSupport.newProcess();
    CategoryListActivity activity = start(CategoryListActivity.class);
    View units = activity.findViewById(R.id.conversion_container);
    assertNotNull(find(activity.findViewById(R.id.category_list), "Length"));
    // Degrees is in the pane before any tap, so its absence afterwards shows the pane was
    // replaced.
    assertNotNull(find(units, "Degrees"));

    tap(activity, "Length");
    assertNull(shadowOf(activity).getNextStartedActivity());
    assertNull(find(units, "Degrees"));
    // Each unit row holds its label and an inputView; 1 typed for Meters must read 0.001 in the
    // Kilometers row once idle has run.
    EditText meters = ((View) find(units, "Meters").getParent()).findViewById(R.id.inputView);
    meters.requestFocus();
    meters.setText("1");
    idle();
    EditText kilometers = ((View) find(units, "Kilometers").getParent()).findViewById(R.id.inputView);
    assertEquals("0.001", kilometers.getText().toString());
  }
}
