package com.peldanix.chat.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;

import java.util.Locale;

/**
 * The application: keeps its context for the utils, counts the started activities to tell whether
 * the app is visible, and applies the saved language at start.
 */
public class MyApp extends Application implements Application.ActivityLifecycleCallbacks {
    public static final Companion Companion = new Companion();
    private static Context context;
    private static int startedActivities;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        registerActivityLifecycleCallbacks(this);
        Companion.setLocale(this, SharedPreferencesManager.getLanguage());
    }

    public static Context getContext() {
        return context;
    }

    /** True while one of the app's activities is started. */
    public static boolean isAppVisible() {
        return startedActivities > 0;
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Saves the language and applies it to the context's configuration. */
        public void setLocale(Context context, String language) {
            SharedPreferencesManager.setLanguage(language);
            Resources resources = context.getResources();
            Configuration config = resources.getConfiguration();
            config.setLocale(new Locale(language));
            resources.updateConfiguration(config, resources.getDisplayMetrics());
        }
    }
}
