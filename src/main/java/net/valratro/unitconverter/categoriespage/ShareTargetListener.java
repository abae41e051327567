/*
 * For each chosen share target, stores today's date as the last-shared date in the activity's
 * preferences, then tracks a share event labelled with the target's package name and this
 * activity's class name.
 */
package net.valratro.unitconverter.categoriespage;

import android.content.Intent;
import android.widget.ShareActionProvider;

import net.valratro.unitconverter.startup.AppStartup;
import net.valratro.util.DateUtils;

class ShareTargetListener implements ShareActionProvider.OnShareTargetSelectedListener {

  final CategoryListActivity activity;

  ShareTargetListener(CategoryListActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onShareTargetSelected(ShareActionProvider provider, Intent intent) {
    activity.preferences.setDateLastSharedApp(DateUtils.getTodayDate());

    // Assumes the intent names an explicit component.
    String pkgName = intent.getComponent().getPackageName();
    AppStartup.getInstance(activity).trackEvent(pkgName, "share", CategoryListActivity.class.getSimpleName());
    return false;
  }

}
