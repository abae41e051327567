/*
 * Debug logging is on exactly when AppEdition reports a debug build.
 */
package net.valratro.unitconverter.debug;

import net.valratro.unitconverter.AppEdition;

public class DebugFlags {
  public static boolean isEnabled() {
    return AppEdition.isDebugBuild();
  }
}
