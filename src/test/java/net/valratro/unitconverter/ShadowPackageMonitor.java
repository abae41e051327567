package net.valratro.unitconverter;

import android.content.Context;
import android.os.Handler;
import android.os.UserHandle;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Robolectric's package manager can't register package monitors, which ShareActionProvider's
 * chooser model registers; on the test host there are no package changes to watch.
 */
@Implements(className = "com.android.internal.content.PackageMonitor", isInAndroidSdk = false)
public class ShadowPackageMonitor {

  /**
   * Left empty so registering does nothing, since Robolectric cannot register the monitor that
   * ShareActionProvider's chooser model asks for.
   */
  @Implementation
  protected void register(Context context, UserHandle user, Handler handler) {
  }
}
