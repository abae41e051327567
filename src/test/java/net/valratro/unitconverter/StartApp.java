package net.valratro.unitconverter;

import static net.valratro.unitconverter.AppTestSupport.idle;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would (the application and the launcher activity from the manifest),
 * prints the texts on screen and saves a screenshot to target/screenshot.png. Run by the README's
 * start command only. Optional: -Dqualifiers=... sets the device (e.g. w1024dp-h768dp-land for a
 * tablet); -Dtap=NAME taps the view showing NAME; -Dtype=TEXT then types TEXT into the first field
 * of the screen that is open.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

  @Test
  public void start() throws Exception {
    String qualifiers = System.getProperty("qualifiers");
    // Set before anything is built, so the application and the activity get the requested device's
    // resources.
    if (qualifiers != null && !qualifiers.isEmpty()) {
      RuntimeEnvironment.setQualifiers(qualifiers);
    }
    Context context = RuntimeEnvironment.getApplication();
    // The launcher activity is taken from the manifest rather than named here. If none is
    // declared, this is null and the next line throws.
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Activity activity = Robolectric.buildActivity(
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
    idle();
    String tap = System.getProperty("tap");
    if (tap != null && !tap.isEmpty()) {
      AppTestSupport.tap(activity, tap);
      // Under Robolectric a tap that opens a screen only records the intent. That screen is built
      // here so the output shows it.
      Intent next = shadowOf(activity).getNextStartedActivity();
      if (next != null) {
        activity = Robolectric.buildActivity(
            Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        idle();
      }
    }
    String type = System.getProperty("type");
    if (type != null && !type.isEmpty()) {
      // findField returns null when no visible EditText exists, and then requestFocus throws.
      EditText field = findField(activity.getWindow().getDecorView());
      field.requestFocus();
      field.setText(type);
      idle();
    }
    View root = activity.getWindow().getDecorView();
    System.out.println("Screen: " + activity.getTitle());
    for (String line : AppTestSupport.texts(root)) {
      System.out.println("  " + line);
    }
    // The decor view is sized by setup's layout pass; a zero width or height makes createBitmap
    // throw.
    Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
    root.draw(new Canvas(bitmap));
    // The relative path resolves against the working directory, so the target folder must already
    // exist or the stream throws.
    File file = new File("target/screenshot.png");
    try (FileOutputStream out = new FileOutputStream(file)) {
      // PNG is lossless, so the quality value of 100 has no effect.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    System.out.println("Screenshot: " + file.getAbsolutePath());
  }




  private static EditText findField(View view) {
    // Only the field's own visibility is checked, so a visible field inside a hidden parent still
    // matches.
    if (view instanceof EditText && view.getVisibility() == View.VISIBLE) {
      return (EditText) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        EditText found = findField(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
