/*
 * Test helpers that drop the app's static singletons, start activities under Robolectric with the
 * main looper drained, and find or tap views by the text they show. newProcess should run before a
 * test's first start; start, tap and idle each drain the main looper so work posted by the screen
 * has run before any assertion. find and texts walk the view tree depth first, children in index
 * order.
 */
package net.valratro.unitconverter;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import net.valratro.unitconverter.database.ConverterDatabase;
import net.valratro.unitconverter.database.dbviacontentprovider.tables.CategoryUnitDbHelper;
import net.valratro.unitconverter.keyboard.ToastUtils;
import net.valratro.unitconverter.settingspage.AppPreferences;
import net.valratro.unitconverter.startup.AppStartup;
import net.valratro.util.ConnectionMonitor;
import org.robolectric.Robolectric;

/** Starts screens as the app does and finds what they show. */
public final class AppTestSupport {

  /**
   * The app's singletons keep the context of the process; each test is a new process, so they
   * are dropped before it starts.
   */
  public static void newProcess() throws Exception {
    for (Class<?> type : new Class<?>[] {ConnectionMonitor.class, AppStartup.class,
        CategoryUnitDbHelper.class, ConverterDatabase.class, AppPreferences.class,
        RateUpdateChecker.class}) {
      // Each listed class must declare a static field named exactly "instance", or
      // getDeclaredField throws and the test fails before it starts.
      setStatic(type, "instance", null);
    }
    setStatic(ToastUtils.class, "lastActivity", null);
  }

  /**
   * setAccessible opens private fields; a field declared only on a superclass is not found by
   * getDeclaredField.
   */
  private static void setStatic(Class<?> type, String name, Object value) throws Exception {
    Field field = type.getDeclaredField(name);
    field.setAccessible(true);
    field.set(null, value);
  }

  public static <T extends Activity> T start(Class<T> type) {
    // setup() runs create, start, post-create, resume and visible, so the activity is on screen
    // before idle() runs what it posted.
    T activity = Robolectric.buildActivity(type).setup().get();
    idle();
    return activity;
  }

  public static void idle() {
    // Runs the tasks queued on the main looper that are due at the current clock.
    shadowOf(Looper.getMainLooper()).idle();
  }

  /** Taps the clickable view that holds the given text, as a user's finger would. */
  public static void tap(Activity activity, String text) {
    // The search starts at this activity's decor view, so views in other windows such as dialogs
    // are not reached.
    View view = find(activity.getWindow().getDecorView(), text);
    if (view == null) {
      throw new AssertionError("Not on screen: " + text);
    }
    // The matched text is often a plain label inside a clickable row, so this climbs to the
    // nearest ancestor with a click listener; if none has one, the loop stops at the root, where
    // performClick runs no listener.
    while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
      view = (View) view.getParent();
    }
    view.performClick();
    idle();
  }

  public static View find(View view, String text) {
    // The whole text must be equal, not a part of it; visibility is not checked, and the first
    // match in depth-first order wins, so a repeated label returns the earliest.
    if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
      return view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        View found = find(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  /** The texts of the visible views of a tree, in drawing order. */
  public static List<String> texts(View view) {
    List<String> out = new ArrayList<>();
    collect(view, out);
    return out;
  }

  private static void collect(View view, List<String> out) {
    // A hidden or gone view cuts off its whole subtree, so children are skipped even when they are
    // marked visible themselves.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Empty TextViews add nothing; a label "A" in one row before "B" in the next gives [A, B].
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      out.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        collect(((ViewGroup) view).getChildAt(i), out);
      }
    }
  }
}
