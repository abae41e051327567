package net.valratro.unitconverter;

/**
 * This build's edition, in the manner of a build config: the free edition for Google Play.
 */
public class AppEdition {

    /** The package that the manifest declares; the content provider's authority starts with it. */
    private static final String PACKAGE_NAME = "appinventor.ai_danialgoodwin.ConvertUnits";
    /** Kept equal to the manifest's versionName. */
    private static final String VERSION_NAME = "10.5";
    /**
     * The flags are fixed for this build. The free flag decides whether the category list shows
     * the developer message and blocks collapsed categories.
     */
    private static final boolean FREE_VERSION = true;
    private static final boolean DEBUG_BUILD = false;
    private static final boolean AMAZON_BUILD = false;
    private static final boolean BLACKBERRY_BUILD = false;

    public static boolean isFreeVersion() {
        return FREE_VERSION;
    }

    public static boolean isDebugBuild() {
        return DEBUG_BUILD;
    }

    public static boolean isAmazonBuild() {
        return AMAZON_BUILD;
    }

    public static boolean isBlackBerryBuild() {
        return BLACKBERRY_BUILD;
    }

    public static String getPackageName() {
        return PACKAGE_NAME;
    }

    public static String getVersionName() {
        return VERSION_NAME;
    }
}
