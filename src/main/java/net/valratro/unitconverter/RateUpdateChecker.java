package net.valratro.unitconverter;

import android.content.Context;

import net.valratro.unitconverter.settingspage.AppPreferences;
import net.valratro.util.DateUtils;

/**
 * Decides whether rate and share prompts apply, based on stored dates.
 */
public class RateUpdateChecker {
    private static RateUpdateChecker instance;
    private Context context;
    private AppPreferences settings;


    private RateUpdateChecker(Context context) {
        this.context = context;
        settings = AppPreferences.getInstance(context);
    }

    public static RateUpdateChecker getInstance(Context context) {
        if (instance == null) {
            // The application context is kept so the singleton outlives any activity.
            instance = new RateUpdateChecker(context.getApplicationContext());
        }

        return instance;
    }


    /**
     * @return True if no date of the last app rating is stored
     */
    public boolean hasNotRated() {
        // Expects the stored date to be non-null; empty means never rated.
        return settings.getDateLastRatedApp().isEmpty();
    }

    /**
     * @return True if no date of the last app share is stored or it is more than 60 days ago
     */
    public boolean isShareDue() {
        // The empty check comes first; an unparseable date counts as zero days, which is not
        // stale.
        return settings.getDateLastSharedApp().isEmpty() ||
                DateUtils.daysSince(settings.getDateLastSharedApp()) > 60;
    }

} // RateUpdateChecker
