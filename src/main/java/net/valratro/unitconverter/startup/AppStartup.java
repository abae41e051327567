package net.valratro.unitconverter.startup;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

/**
 * Startup tasks and usage tracking. The analytics service behind the tracking can't be had in this
 * build: this is a plain stand-in for it that logs each call and sends nothing.
 */
public class AppStartup {
    private static final String TAG = "AppStartup";
    private static AppStartup instance;
    private final Context context;

    private AppStartup(Context context) {
        this.context = context;
    }

    /**
     * The application context is kept, so the single instance never holds an activity. Creating it
     * is not synchronized.
     */
    public static AppStartup getInstance(Context context) {
        if (instance == null) {
            instance = new AppStartup(context.getApplicationContext());
        }
        return instance;
    }

    public void runStartupTasks() {
        Log.i(TAG, "startup: " + context.getPackageName());
    }

    public void activityStart(Activity activity) {
        Log.i(TAG, "activity start: " + activity.getClass().getSimpleName());
    }

    public void activityStop(Activity activity) {
        Log.i(TAG, "activity stop: " + activity.getClass().getSimpleName());
    }

    /**
     * Null arguments appear in the log as "null".
     */
    public void trackEvent(String category, String action, String label) {
        Log.i(TAG, "event: " + category + ", " + action + ", " + label);
    }
}
