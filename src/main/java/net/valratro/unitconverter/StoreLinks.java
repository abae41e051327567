/*
 * Maps the build's store, as reported by AppEdition, to a store name, a store id, a web URL and an
 * intent that opens a package's page in that store. Amazon is tested before BlackBerry wherever
 * both are checked, and any other build is treated as Google Play.
 */
package net.valratro.unitconverter;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import appinventor.ai_danialgoodwin.ConvertUnits.R;
import net.valratro.unitconverter.keyboard.ToastUtils;

public class StoreLinks {

    public static String getStoreName() {
        return AppEdition.isAmazonBuild() ? "Amazon AppStore" :
            (AppEdition.isBlackBerryBuild() ? "BlackBerry AppWorld" : "Google Play");
    }

    /**
     * Short lowercase id; sendFeedbackEmail appends it to the email subject, giving "-google" on a
     * Google Play build.
     */
    public static String getStoreId() {
        return AppEdition.isAmazonBuild() ? "amazon" :
            (AppEdition.isBlackBerryBuild() ? "blackberry" : "google");
    }

    /**
     * Only the Amazon check is made here, so a BlackBerry build gets the Google Play web URL.
     */
    public static String getStoreUrl() {
        if (AppEdition.isAmazonBuild()) {
            return "http://www.amazon.com/gp/mas/dl/android?p=" + AppEdition.getPackageName();
        } else {
            return "https://play.google.com/store/apps/details?id=" + AppEdition.getPackageName();
        }
    }

    /**
     * @param context
     * Opens this app's page in the store of this build
     */
    public static void openAppPage(Activity context) {
        openStore(context, AppEdition.getPackageName());
    }

    /**
     * @param context
     * Opens the Pro version's page in the store of this build
     */
    public static void openProPage(Activity context) {
        // Fixed Pro package name, so this opens the Pro listing even from the free build, while
        // openAppPage uses whichever package is running.
        openStore(context, "net.valratro.unitconverter.pro");
    }

    /**
     * @param context
     * @param packageName
     * Opens a package's page in the store of this build
     */
    private static void openStore(Activity context, String packageName) {
        if (AppEdition.isAmazonBuild()) {
            openAmazon(context, packageName);
        } else if (AppEdition.isBlackBerryBuild()) {
            openBlackberry(context, packageName);
        } else {
            openMarket(context, packageName);
        }
    }

    private static void openMarket(Activity context, String packageName) {
        try {
            Uri marketUri = Uri.parse("market://details?id=" + packageName);

            // Launch from an Activity's context
            context.startActivity(new Intent(Intent.ACTION_VIEW, marketUri));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, context.getString(R.string.phrase_app_not_found));
        }
    }

    private static void openBlackberry(Activity context, String packageName) {
        throw new UnsupportedOperationException("Blackberry store not supported yet");
    }

    /**
     * Uses an http link rather than a custom scheme, so a browser can open it when no store app
     * claims it.
     */
    private static void openAmazon(Activity context, String packageName) {
        try {
            Uri amazonUri = Uri.parse("http://www.amazon.com/gp/mas/dl/android?p=" + packageName);

            // Launch from an Activity's context
            context.startActivity(new Intent(Intent.ACTION_VIEW, amazonUri));
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast(context, context.getString(R.string.phrase_app_not_found));
        }
    }

}
